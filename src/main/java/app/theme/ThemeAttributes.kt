package app.theme

/** The theme attributes the discount banner reads (sorted, as obtainStyledAttributes wants): index 1 is the primary colour. */
object ThemeAttributes {
    val attrs = intArrayOf(android.R.attr.textColorPrimary, android.R.attr.colorPrimary)
}
