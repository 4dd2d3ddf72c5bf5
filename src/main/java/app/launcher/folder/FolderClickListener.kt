/*
 * Handles item clicks for two different lists, chosen by type: type 0 selects a frame in the frame
 * editor and refreshes the editor, preview and list, while any other type forwards the click to
 * the Launcher that hosts a folder layout. Host and adapter are cast in each branch, so they must
 * match the type.
 */
package app.launcher.folder

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.folder.FolderSuperLayout
import com.widgetbox.lib.framewidget.FrameEditActivity
import com.widgetbox.lib.framewidget.FrameWidgetBean

class FolderClickListener(private val launcherHost: KeyEvent.Callback, private val position: Int, private val rvAdapter: RecyclerView.Adapter<*>, private val type: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> {
                    val activity = launcherHost as FrameEditActivity
                    val adapter = rvAdapter as FrameWidgetAdapter
                    val editor = activity.editor()
                    // position indexes frameList directly and must be in range.
                    val item = activity.frameList[position]
                    if (item is FrameWidgetBean) {
                        editor.frameBean = item
                        activity.selectedBean = activity.frameList[position] as FrameWidgetBean
                    } else {
                        // not a frame bean: clear the selection and fall back to type 17
                        editor.frameBean = null
                        editor.frameType = 17
                    }
                    activity.frameView().setCopyFiles(activity.copyFiles)
                    activity.editor().refresh("")
                    adapter.notifyDataSetChanged()
                }
                else -> {
                    val layout = launcherHost as FolderSuperLayout
                    val adapter = rvAdapter as FolderSuperLayout.SuperFolderRvAdapter
                    // When the context is not a Launcher, the click does nothing.
                    if (layout.context is Launcher) {
                        // With swipe opening off, the last item passes the layout's parent instead
                        // of the tapped view, e.g. at position 4 when itemCount is 5.
                        if (!layout.swiperOpen && position == adapter.itemCount - 1) {
                            (layout.context as Launcher).onClick(layout.parent as View)
                        } else {
                            (layout.context as Launcher).onClick(v)
                        }
                    }
                }
            }
        }
    }
