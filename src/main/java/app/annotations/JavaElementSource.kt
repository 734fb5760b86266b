/*
 * Wraps a JavaElement as a SourceElement whose only behavior here is a descriptive toString.
 */
package app.annotations

import app.source.SourceElement
import app.structure.JavaElement

class JavaElementSource(
    private val javaElement: JavaElement,
) : SourceElement {
    override fun toString(): String {
        return JavaElementSource::class.java.name + ": " + javaElement
    }
}
