/*
 * Runnable that does one of two jobs, chosen by the constructor used. The file-and-response
 * constructor (type 0) writes a download response body to a file. The list constructor (type 1)
 * refills the callback list from the beans and, only while the RecyclerView is attached, hides the
 * given view and refreshes the adapter.
 */
package app.media.tasks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lib.request.Request
import com.lib.request.util.DownloadParser
import net.DownloadBody
import java.io.File
import java.io.Serializable
import retrofit2.Response

class CallbackListTask private constructor(
        val taskType: Int,
        val callbacks: ArrayList<Any>,
        val beans: Serializable,
        val payload: Any,
        val callbackOrView: Any) : Runnable {

    constructor(
            file: File,
            response: Response<*>,
            callbacks: ArrayList<Any>,
            callbackOrView: Request.DownloadCallback) : this(0, callbacks, file, response, callbackOrView)

    constructor(
            callbacks: ArrayList<Any>,
            beans: ArrayList<Any>,
            recycler: RecyclerView,
            view: View) : this(1, callbacks, beans, recycler, view)

    override fun run() {
        when (taskType) {
            // runCatching swallows any failure here, including a wrong cast or a null body, so a
            // failed write ends the task quietly.
            0 -> runCatching {
                DownloadParser.writeBody(
                        beans as File,
                        (payload as Response<*>).body() as DownloadBody,
                        callbacks)
            }
            else -> {
                // The list keeps its identity and only its contents are replaced.
                callbacks.clear()
                callbacks.addAll(beans as ArrayList<Any>)
                (payload as RecyclerView).apply {
                    if (isAttachedToWindow) {
                        (callbackOrView as View).visibility = View.GONE
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
