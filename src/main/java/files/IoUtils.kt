/*
 * Provides filesystem helpers for extracting zip archives and saving HTTP response bodies to disk.
 * unzip streams entries one at a time and checks each target with ensureInsideDirectory before any
 * directory or file is created. downloadFile copies a response body into a cache folder in 16 KB
 * chunks and logs progress after each chunk.
 */
package files

import app.logging.Logger
import okhttp3.ResponseBody
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object IoUtils {
    /**
     * Canonical paths resolve '..' and symlinks before the comparison, and Path.startsWith matches
     * whole name components, so with destination /data/out an entry resolving to /data/out2/x is
     * rejected while /data/out/a/x passes.
     */
    fun ensureInsideDirectory(outputFile: File, destDirectory: String) {
        val canonicalParentPath = File(destDirectory).canonicalPath
        val canonicalDestinationPath = outputFile.canonicalPath

        if (!File(canonicalDestinationPath).toPath().startsWith(File(canonicalParentPath).toPath())) {
            throw Exception(
                String.format(
                    "Found Zip Path Traversal Vulnerability with %s",
                    canonicalParentPath
                )
            )
        }
    }

    /**
     * The caller owns the returned stream and must close it.
     */
    fun openZipStream(zipFilePath: String): ZipInputStream =
        ZipInputStream(BufferedInputStream(FileInputStream(File(zipFilePath))))

    fun unzip(zipFilePath: String, targetDirectory: String) {
        val archiveFile = File(zipFilePath)
        ZipInputStream(BufferedInputStream(FileInputStream(archiveFile))).use { zipIn ->
            val bufferSize = 16384
            val buffer = ByteArray(bufferSize)
            var entry: ZipEntry?
            while ((zipIn.nextEntry.also { entry = it }) != null) {
                val file = File(targetDirectory, entry!!.name)
                ensureInsideDirectory(file, targetDirectory)

                // A directory entry needs its own directory created and a file entry needs its
                // parent; the isDirectory check runs first because mkdirs returns false for a
                // directory that already exists.
                val dirWithParentFile: File = if (entry!!.isDirectory) file else file.parentFile
                if (!dirWithParentFile.isDirectory &&
                    !dirWithParentFile.mkdirs()
                ) {
                    throw FileNotFoundException("Failed to ensure directory: " + dirWithParentFile.absolutePath)
                }

                if (!entry!!.isDirectory) {
                    FileOutputStream(file).use { fos ->
                        var bytesIn: Int
                        // read returns -1 at the end of the current entry rather than the whole
                        // archive, so each file receives only its own bytes.
                        while (zipIn.read(buffer).also { bytesIn = it } != -1) {
                            fos.write(buffer, 0, bytesIn)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null body yields an empty file, and an existing file at the same path is overwritten
     * because FileOutputStream truncates it.
     */
    fun downloadFile(zipFileName: String, cacheFolderPath: String, body: ResponseBody?) {
        val path = File(cacheFolderPath)
        if (!path.exists()) {
            path.mkdirs()
        }
        val saveFilePath = "$cacheFolderPath/$zipFileName"
        val currentFile = File("$cacheFolderPath/$zipFileName")
        currentFile.createNewFile()
        val inputStream = body?.source()?.inputStream()
        var outputStream: FileOutputStream? = null
        try {
            val buffer = ByteArray(16384)
            var read: Int
            var downloaded: Long = 0
            // Used only in the progress message; OkHttp reports -1 when the length is unknown.
            val fileSize = body?.contentLength() ?: 0L
            outputStream = FileOutputStream(saveFilePath)
            while (
                (inputStream?.read(buffer) ?: -1)
                    .also { read = it } != -1
            ) {
                outputStream.write(buffer, 0, read)
                downloaded += read.toLong()
                Logger.log(
                    "File download: $downloaded of $fileSize"
                )
            }
            outputStream.flush()
        } finally {
            Logger.log("File downloaded successfully")
            inputStream?.close()
            outputStream?.close()
        }
    }
}
