package viewlookup

/** The view lookup of the view bindings (findChildViewById) under the name OrderHistoryFragment imports. */
typealias ViewLookup = app.view.ViewLookup
