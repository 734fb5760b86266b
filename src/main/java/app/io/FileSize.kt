package app.io

import java.io.File

/** The file's length in bytes; a missing file gives 0.0 (as oy.i0_2.getFileSizeBytes). */
fun File.getFileSizeBytes(): Double = if (exists()) length().toDouble() else 0.0
