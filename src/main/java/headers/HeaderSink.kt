package headers

/** The header callback of ktor's mergeHeaders (app.assetview.ActionDispatcher kind 25): called with each header's name and value. */
typealias HeaderSink = (String, String) -> Unit
