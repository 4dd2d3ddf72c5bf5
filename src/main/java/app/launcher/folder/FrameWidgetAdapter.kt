/*
 * Shows the activity's frameList as plain text rows, reading the list on each call so counts and
 * rows follow its current contents; a row's click goes to FolderClickListener with its position
 * and this adapter.
 */
package app.launcher.folder

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.widgetbox.lib.framewidget.FrameEditActivity
import com.widgetbox.lib.framewidget.FrameWidgetBean

/** The frame editor's list: each entry by its name, the chosen one marked. */
class FrameWidgetAdapter(private val activity: FrameEditActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = activity.frameList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Padding values are raw pixels.
        view.setPadding(48, 16, 48, 16)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = activity.frameList[position]
        val chosen = activity.editor().frameBean
        (holder.itemView as TextView).text = if (item is FrameWidgetBean) item.name else item.toString()
        // Marked when it is the editor's chosen bean by identity; with no chosen bean, every entry
        // that is not a FrameWidgetBean is marked.
        holder.itemView.setBackgroundColor(if (item === chosen || (chosen == null && item !is FrameWidgetBean)) 0x332196F3 else 0)
        holder.itemView.setOnClickListener(FolderClickListener(activity, position, this, 0))
    }
}
