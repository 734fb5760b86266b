package model

/** The answer AttributionReportContinuation kind 1 reads: one item with its texts and range. */
class DetailsResponse(val item: Item) {
    class Item(val id: String, val name: String?, val info: Info, val extra: Extra)
    class Info(val primaryText: String?, val secondaryText: String?, val tertiaryText: String?, val note: String?)
    class Extra(val start: String?, val end: String?)
}
