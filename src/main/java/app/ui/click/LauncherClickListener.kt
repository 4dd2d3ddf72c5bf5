/*
 * On each click, casts the held context according to its action code: it must be a Launcher for
 * the search action and an Activity otherwise, or the click throws ClassCastException.
 */
package app.ui.click

import android.app.Activity
import android.content.Context
import android.view.View
import com.welrovan.os14.launcher.Launcher

class LauncherClickListener(
        val context: Context, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Action 0 opens the launcher search; any other action closes the activity
        when (action) {
            ACTION_SEARCH -> (context as Launcher).startSearch(null, false, null, true)
            else -> (context as Activity).finish()
        }
    }

    companion object {
        private const val ACTION_SEARCH = 0
    }
}
