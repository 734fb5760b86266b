package app.source

/** The source of a declaration, under the name app.annotations.JavaElementSource gives it: descriptors.ElementSource. */
typealias SourceElement = descriptors.ElementSource
