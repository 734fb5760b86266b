package app.design2

/** The kind of a design layer's error; a text that runs out of its layer's bounds is the one kind the designer reports. */
enum class ErrorKind {
    TEXT_OUT_OF_BOUNDS,
}
