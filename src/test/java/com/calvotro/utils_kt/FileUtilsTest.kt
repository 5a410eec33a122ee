/*
 * Checks FileUtils.checkFileExist, given a context, a base name and an extension, on two storage
 * paths. On the default SDK it must find a row saved in MediaStore Downloads. With SDK_INT forced
 * to Android 9 it must find a real file in the public Downloads folder. The first test also counts
 * MediaStore rows before and after the lookups, which shows the check only reads.
 */
package com.calvotro.utils_kt

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Counts every row on the external volume; the count taken before the lookups must equal the
     * one taken after them.
     */
    private fun mediaRows(): Int =
        context.contentResolver
            .query(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), null, null, null, null)!!
            .use { it.count }

    @Test
    fun findsAFileSavedThroughMediaStore() {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "report.pdf")
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/")
        }
        // Inserts a Downloads row named report.pdf, which the lookup below must find from the name
        // report and the extension pdf.
        context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        val rows = mediaRows()

        assertTrue(FileUtils.checkFileExist(context, "report", "pdf"))
        assertFalse(FileUtils.checkFileExist(context, "missing", "pdf"))
        assertEquals(rows, mediaRows())
    }

    @Test
    fun findsAFileInThePublicDirectoryBeforeAndroid10() {
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static final field, so it is swapped through reflection; the finally block
        // restores the saved level so that later tests see the real one.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            dir.mkdirs()
            File(dir, "report.pdf").writeText("pdf")

            assertTrue(FileUtils.checkFileExist(context, "report", "pdf"))
            assertFalse(FileUtils.checkFileExist(context, "missing", "pdf"))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
