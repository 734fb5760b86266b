package s0

/** foundation's text Handle: the cursor and the two selection ends (common.AppUtils.computeHandleOffset). */
enum class k0_2 { Cursor, SelectionStart, SelectionEnd }
