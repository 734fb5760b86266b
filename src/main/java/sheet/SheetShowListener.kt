package sheet

/** The text-size sheet's name for the show listener that keeps a bottom sheet from being dragged away. */
internal typealias SheetShowListener = app.design3.BottomSheetExpander
