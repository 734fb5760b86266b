package headerlists

/** ktor's header lists as mergeHeaders (app.assetview.ActionDispatcher kind 25) reads them: the date headers, each value passed on alone. */
object HeaderLists {
    val separateValueHeaders = setOf("Date", "Expires", "Last-Modified", "If-Modified-Since", "If-Unmodified-Since")
}
