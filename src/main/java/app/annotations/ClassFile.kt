/*
 * Pairs a JVM class with its header; equality, hash and string use only the class, never the
 * header.
 */
package app.annotations

import app.header.ClassHeader

public class ClassFile(
    private val jvmClass: Class<*>,
    private val header: ClassHeader,
) {
    public fun getClassFilePath(): String {
        // Example: a.b.C gives a/b/C.class.
        return jvmClass.name.replace('.', '/') + ".class"
    }

    override fun equals(other: Any?): Boolean =
        other is ClassFile && jvmClass == other.jvmClass

    override fun hashCode(): Int =
        jvmClass.hashCode()

    override fun toString(): String {
        return ClassFile::class.java.name + ": " + jvmClass
    }
}
