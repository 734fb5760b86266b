package dialog

/**
 * The bottom sheet dialog that lets touches outside the sheet through to the activity (built with
 * the context and the activity): the text-size sheet's name for sheet.OutsideTouchBottomSheetDialog.
 */
typealias SheetDialog = sheet.OutsideTouchBottomSheetDialog
