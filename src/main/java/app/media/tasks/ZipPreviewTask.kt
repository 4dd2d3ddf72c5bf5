/*
 * Records previewFile's path for zipUrl, then reloads the views waiting on that zip URL. The
 * waiting views sit in Request.pendingViews under the zip URL as references that may have been
 * cleared. All access happens under that map's lock, and the entry is removed after success or
 * failure alike.
 */
package app.media.tasks

import android.content.Context
import android.graphics.drawable.Drawable
import com.lib.request.PrefUtils
import com.lib.request.R
import com.lib.request.Request
import java.io.File

class ZipPreviewTask(
        val zipUrl: String,
        val previewFile: File,
        val context: Context,
        val sizeMode: Int) : Runnable {

    /**
     * Always null; it is passed as the last argument to Request.loadFile.
     */
    val tag: Drawable? = null

    override fun run() {
        // Any exception from saving the path becomes a failed result instead of escaping run.
        val result = runCatching {
            PrefUtils.savePreviewPath(zipUrl, previewFile.path)
            true
        }
        if (result.isSuccess) {
            synchronized(Request.pendingViews) {
                // Reload every view still waiting for this zip whose tagged file now exists
                Request.pendingViews[zipUrl]?.forEach {
                    it.get()?.apply {
                        // Views whose error-url tag no longer equals zipUrl are skipped.
                        if (getTag(R.id.request_picture_url_error) == zipUrl) {
                            val loadTag = getTag(R.id.request_picture_file_error)
                            if (loadTag is String) {
                                // The base path is everything before the first dot of the
                                // file name, so "/cache/pic.png" gives "/cache/pic". With no dot,
                                // or a dot at index 0, the view is skipped.
                                val dotIndex = loadTag.indexOf(".", loadTag.lastIndexOf('/'))
                                if (dotIndex > 0) {
                                    val pathBase = loadTag.subSequence(0, dotIndex).toString()
                                    // Candidates are tried in the order .png, .jpg, .jpeg, .svg,
                                    // .9.png; the first existing file is loaded, and if none
                                    // exists the view is left as it is.
                                    var file = File("$pathBase.png")
                                    if (!file.exists()) {
                                        file = File("$pathBase.jpg")
                                    }
                                    if (!file.exists()) {
                                        file = File("$pathBase.jpeg")
                                    }
                                    if (!file.exists()) {
                                        file = File("$pathBase.svg")
                                    }
                                    if (!file.exists()) {
                                        file = File("$pathBase.9.png")
                                    }
                                    if (file.exists()) {
                                        Request.loadFile(this@ZipPreviewTask.context, this, file, sizeMode, this@ZipPreviewTask.tag)
                                    }
                                }
                            }
                        }
                    }
                }
                // Removed after the loop, so the entry goes away even when no view was reloaded.
                Request.pendingViews.remove(zipUrl)
            }
        }
        // On failure no view is reloaded, but the entry is still dropped so it does not linger.
        result.exceptionOrNull()?.apply {
            synchronized(Request.pendingViews) {
                Request.pendingViews.remove(zipUrl)
            }
        }
    }
}
