package com.calvotro.utils_kt

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.net.Uri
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
            // From Android 10 (Q) the check goes through MediaStore with RELATIVE_PATH. Older
            // versions build the public directory path directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                val contentValues = ContentValues()
                contentValues.apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, environmentDirectory)
                }

                // insert() adds a new MediaStore entry each time it is called. A null Uri makes
                // the function return false.
                val fileUri: Uri = resolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: return false

                outputPath = fileUri.path!!
            } else {

                val outputDir: File = Environment.getExternalStoragePublicDirectory(
                    environmentDirectory
                )
                // Only this branch appends the extension; the MediaStore branch uses fileName
                // alone.
                val file = File(outputDir, "$fileName.$fileExt")
                outputPath = file.absolutePath
            }

            val file = File(outputPath)
            file.exists()

        } catch (e: IOException) {

            // Only IOException is turned into false. Any other exception propagates to the caller.
            false
        }
    }
}
