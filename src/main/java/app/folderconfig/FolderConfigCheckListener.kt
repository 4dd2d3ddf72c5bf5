/*
 * Applies the gesture choice from a radio group to the folder config activity, then redraws its
 * layout.
 */
package app.folderconfig

import android.widget.RadioGroup
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity

class FolderConfigCheckListener(private val activity: FolderSuperConfigActivity) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any checked id other than openGestureRadio clears the flag.
        activity.swipeOpenGesture = checkedId == R.id.openGestureRadio
        activity.folderSuperLayout.swiperOpen = activity.swipeOpenGesture
        activity.folderSuperLayout.update()
    }
}
