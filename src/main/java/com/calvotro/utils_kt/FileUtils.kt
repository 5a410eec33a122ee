/*
 * Checks whether a named file exists in a public shared-storage folder, through a MediaStore query
 * on Android 10 and later and a direct File check on older versions.
 */
package com.calvotro.utils_kt

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.IOException

object FileUtils {

    @SuppressLint("ObsoleteSdkInt")
    fun checkFileExist(
        context: Context,
        fileName: String,
        fileExt: String,
        environmentDirectory: String = Environment.DIRECTORY_DOWNLOADS,
        mimeType: String = "application/*"
    ): Boolean {
        return try {
            val outputPath: String
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // For fileName "report", fileExt "pdf" and the default directory, the query
                // matches "report.pdf" in RELATIVE_PATH "Download/"; the result is true only if a
                // row comes back, and a null cursor counts as not found.
                val resolver = context.contentResolver
                // The file is looked up by name and RELATIVE_PATH; nothing is inserted.
                resolver.query(
                    MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL),
                    arrayOf(MediaStore.MediaColumns._ID),
                    "${MediaStore.MediaColumns.DISPLAY_NAME} = ? AND " +
                            "${MediaStore.MediaColumns.RELATIVE_PATH} = ?",
                    arrayOf("$fileName.$fileExt", "$environmentDirectory/"),
                    null
                ).use { cursor -> return cursor != null && cursor.moveToFirst() }
            } else {

                // The older path builds the absolute file path under the public directory, which
                // File.exists() checks below.
                val outputDir: File = Environment.getExternalStoragePublicDirectory(
                    environmentDirectory
                )
                val file = File(outputDir, "$fileName.$fileExt")
                outputPath = file.absolutePath
            }

            val file = File(outputPath)
            file.exists()

        } catch (e: IOException) {

            // Only IOException is mapped to false; other exceptions reach the caller.
            false
        }
    }
}
