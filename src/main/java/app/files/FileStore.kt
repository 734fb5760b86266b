package app.files

import java.io.File

/** The app's folder under which the image cache keeps one subfolder per cache directory name. */
class FileStore(private val rootDir: File) {

    /** The folder [dirName], made when missing. */
    fun dir(dirName: String): File = File(rootDir, dirName).apply { if (!exists()) mkdirs() }

    /** The cached file [fileName] of [dirName], or null when it is gone. */
    fun cachedFile(dirName: String, fileName: String): File? = File(File(rootDir, dirName), fileName).takeIf { it.exists() }
}
