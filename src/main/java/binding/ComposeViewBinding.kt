package binding

/** The text-size sheet's name for its view binding (a LinearLayout root holding one ComposeView). */
typealias ComposeViewBinding = app.binding.LinearComposeBinding
