package dy

import java.io.File

/** kotlin.io's FilesKt under its decompiled name: `K(file)` is `File.deleteRecursively()`. */
object i_2 {
    @JvmStatic
    fun K(file: File): Boolean = file.deleteRecursively()
}
