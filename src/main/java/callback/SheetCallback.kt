package callback

/** What the text-size sheet runs on confirm and when it goes (the designer's TextSizeAction is one). */
typealias SheetCallback = () -> Unit
