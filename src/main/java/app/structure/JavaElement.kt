package app.structure

/** kotlin-reflect's JavaElement (the marker of a Java declaration), which app.annotations.JavaElementSource wraps. */
typealias JavaElement = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
