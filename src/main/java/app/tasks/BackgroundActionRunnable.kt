/*
 * Runs a single deferred action chosen by kind, casting target to the type that action needs, so
 * one Runnable class can be posted for many unrelated objects. The branches share no state with
 * one another, and pairing a kind with the wrong target throws ClassCastException when the
 * runnable runs. The largest branch, kind 18, queries the calendar provider for the coming week
 * and swaps the result into the loader's event list under its lock. Other branches reattach views,
 * refresh controllers, register a power-save receiver, or post a clock tick only when the view's
 * centre is on screen.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.text.format.DateUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.window.area.WindowAreaPresentationSessionCallback
import androidx.window.embedding.EnabledListener
import calendar.CalendarEventItem
import calendar.CalendarEventsLoader
import clock.ClockWidgetHolder
import com.android.customization.model.mode.DarkModeSectionController
import com.google.android.material.timepicker.MaterialTimePicker
import com.ironsource.kc
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.welrovan.os14.launcher.BubbleTextView
import com.welrovan.os14.launcher.FolderIcon
import com.welrovan.os14.launcher.ShortcutInfo
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService
import com.welrovan.os14.widget.clock.ClockView
import com.tortadex.edit.EditActivity
import com.weather.widget.WidgetWeatherActivity
import content.ResolverQueries
import graphics.svg.DateChangeListener
import helper.PreviewSizeCheck
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import preview.WallpaperAnimator
import preview.WallpaperHolder
import preview.WallpaperPreviewFragment
import tasksheet.TaskSheetController
import util.ResourceUtils

/**
 * Runs one of several deferred actions on [target]; [kind] selects the action.
 */
class BackgroundActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // Any kind not matched by 0 to 20 falls to the last branch, which replays the service's
        // active notifications.
        when (kind) {
            0 -> {
                val testSuiteActivity = target as TestSuiteActivity
                // The swap happens only while the view returned by c() has no parent: the view
                // from d() is removed and c() is added to fill the container, then b() runs; if
                // c() is already attached the branch does nothing, so a second run adds nothing
                // twice.
                if (testSuiteActivity.mWebViewWrapper.c().parent == null) {
                    testSuiteActivity.mContainer.removeView(testSuiteActivity.mWebViewWrapper.d())
                    testSuiteActivity.mContainer.addView(testSuiteActivity.mWebViewWrapper.c(), RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                    testSuiteActivity.mWebViewWrapper.b()
                }
            }
            1 -> (target as Toolbar).invalidateMenu()
            2 -> (target as ContentLoadingProgressBar).show()
            // Kinds 3, 5 and 6 are the libraries' own deferred steps, which no public member does;
            // only the target's type is checked.
            3 -> target as ProcessLifecycleOwner
            // Ends the session with an IllegalArgumentException about an invalid token, so the
            // callback receives a failure rather than a plain close.
            4 -> (target as WindowAreaPresentationSessionCallback).onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
            5 -> target as View
            6 -> target as MaterialTimePicker
            7 -> return (target as EditActivity).contentLayout.setVisibility(View.VISIBLE)
            // The same Activity serves both as the Intent's context and as the one that starts
            // EditActivity.
            8 -> return (target as Activity).startActivity(Intent(target as Activity, EditActivity::class.java))
            // Runs the action button's click listener as though the user had tapped it.
            9 -> (target as WidgetWeatherActivity).actionButton.performClick()
            10 -> (target as TaskSheetController).apply { refresh() }
            11 -> (target as DateChangeListener).onDateChange()
            12 -> (target as DarkModeSectionController).apply {
                // Registers only while a context exists and the lifecycle is at least STARTED, so
                // a post that lands after the owner stopped registers nothing; UiActionRunnable
                // kind 10 unregisters the same receiver.
                if (context != null && lifecycle.currentState
                        .isAtLeast(Lifecycle.State.STARTED)) {
                    // Not exported, so other apps cannot deliver this broadcast to the receiver.
                    ContextCompat.registerReceiver(
                        context,
                        receiver,
                        IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"),
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                }
            }
            13 -> (target as kc).f = true
            14 -> {
                val wallpaperPresenter = (target as WallpaperHolder).presenter
                // loadCount counts loads still in flight, and only the decrement that reaches zero
                // clears the loading state: with three loads pending, the first two completions
                // leave it on and the third turns it off.
                if (wallpaperPresenter.loadCount.decrementAndGet() == 0) {
                    wallpaperPresenter.setLoading(false)
                }
            }
            15 -> {
                (target as WallpaperPreviewFragment).apply {
                    // Nothing happens when the fragment has no activity.
                    activity?.let { activity ->
                        if (holder.imageView != null) {
                            wallpaperColors().let { wallpaperColors ->
                                wallpaperInfo.getPreviewAsset(activity.applicationContext).into(activity, holder.imageView, (wallpaperColors.backgroundColor?.toInt()
                                    ?: ResourceUtils.getColorAttr(activity, android.R.attr.colorBackground)), fallbackColor)
                            }
                        }
                        // activity is read again here and the size check starts only if it is not
                        // finishing; it runs even when no image view exists.
                        wallpaperInfo.let { wallpaperInfo ->
                            this.activity?.takeUnless {
                                it.isFinishing
                            }?.let {
                                PreviewSizeCheck.start(it, wallpaperInfo.getPreviewAsset(it), EnabledListener(this, 12))
                            }
                        }
                    }
                }
            }
            16 -> (target as WallpaperAnimator).apply { setAnimating(true) }
            17 -> {
                (target as ColorIconEditBottomDialogFragment).apply {
                    // Each edited item's mapped view is redrawn with selectedCache, which must be
                    // set because !! throws otherwise. A shortcut is redrawn directly and a folder
                    // through each child in reading order; items with no mapped view, or of other
                    // view types, are skipped.
                    items.forEach { info ->
                        when (val view = itemViewMap[info]) {
                            is BubbleTextView -> {
                                view.applyFromShortcutInfo(
                                    info as ShortcutInfo,
                                    selectedCache!!
                                )
                            }
                            is FolderIcon -> {
                                view.folder?.itemsInReadingOrder?.forEach { folderView ->
                                    (folderView as BubbleTextView).applyFromShortcutInfo(
                                        folderView.tag as ShortcutInfo,
                                        selectedCache!!
                                    )
                                }
                                // The folder preview background is redrawn only when mInfo is
                                // present, but onItemsChanged runs either way.
                                view.mInfo?.let { view.setPreviewBackground(it, false) }
                                view.onItemsChanged()
                            }
                        }
                    }
                }
            }
            18 -> {
                // Loads up to five calendar events of the coming week, or a placeholder item when there are none.
                val eventsLoader = target as CalendarEventsLoader
                // Any exception ends the branch quietly, and because the swap into events comes
                // last, the previous events stay in place.
                try {
                    val list = ArrayList<CalendarEventItem>()
                    // The window runs from now to a week later; an event must both start and end
                    // inside it to match.
                    val selectionArgs = arrayOfNulls<String>(2)
                    // With now at T, the arguments become the strings for T and T + 604800000, one
                    // week in milliseconds.
                    val currentTimeMillis = System.currentTimeMillis()
                    selectionArgs[0] = "" + currentTimeMillis
                    selectionArgs[1] = "" + (currentTimeMillis + DateUtils.WEEK_IN_MILLIS)
                    val calendar = Calendar.getInstance()
                    calendar.time = Date()
                    calendar.set(Calendar.HOUR_OF_DAY, 8)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    // The read loop depends on this order, taking title, colour, start and end by
                    // index 0 to 3.
                    val projection = arrayOf("title", "calendar_color", "dtstart", "dtend")
                    var cursor: Cursor?
                    if (Utilities.ATLEAST_R) {
                        val contentResolver = eventsLoader.context.contentResolver
                        val bundle = Bundle()
                        bundle.putString("android:query-arg-sql-selection", "dtstart >= ? and dtend <= ? ")
                        bundle.putStringArray("android:query-arg-sql-selection-args", selectionArgs)
                        bundle.putString("android:query-arg-sql-sort-order", "dtstart")
                        cursor = ResolverQueries.query(
                            contentResolver,
                            CalendarContract.Events.CONTENT_URI.buildUpon().build(),
                            projection,
                            bundle
                        )
                        // On one device brand, an empty or null result from the standard events
                        // URI triggers a second query against that vendor's own calendar provider
                        // with the same Bundle, and the first cursor is closed before it is
                        // replaced.
                        if ("realme".equals(Build.BRAND, ignoreCase = true) && (cursor == null || cursor.count == 0)) {
                            cursor?.close()
                            cursor = ResolverQueries.query(
                                contentResolver,
                                Uri.parse("content://com.coloros.calendar/events").buildUpon().build(),
                                projection,
                                bundle
                            )
                        }
                    } else {
                        cursor = eventsLoader.context.contentResolver
                            .query(CalendarContract.Events.CONTENT_URI, projection, "dtstart >= ? and dtend <= ? ", selectionArgs, "dtstart")
                    }
                    if (cursor != null) {
                        // Times use 12-hour English form whatever the device locale, so an event
                        // from 9:30 to 10:00 reads "9:30 AM - 10:00 AM".
                        val format: DateFormat = SimpleDateFormat("h:mm a", Locale.ENGLISH)
                        while (cursor.moveToNext()) {
                            val title = cursor.getString(0)
                            val color = cursor.getString(1)
                            val start = cursor.getLong(2)
                            val end = cursor.getLong(3)
                            // Events of zero length, or lasting exactly a day, get no time range.
                            val timeRange = if (start != end && end - start != DateUtils.DAY_IN_MILLIS)
                                format.format(Date(start)) + " - " + format.format(Date(end)) else null
                            list.add(CalendarEventItem(title, timeRange, color))
                            // Rows arrive sorted by start, so stopping at five keeps the five
                            // earliest events in the window.
                            if (list.size >= 5) {
                                break
                            }
                        }
                        cursor.close()
                    }
                    // When there is no cursor or no row, a single item holding only a resource
                    // string is stored, so the list is never left empty.
                    if (list.size == 0) {
                        list.add(CalendarEventItem(eventsLoader.resources.getString(2131951829)))
                    }
                    // The list is built outside the lock and swapped in under it, so a reader that
                    // synchronises on events sees either the old list or the new one, never a
                    // half-filled one.
                    synchronized(eventsLoader.events) {
                        eventsLoader.events.clear()
                        eventsLoader.events.addAll(list)
                    }
                } catch (e: Exception) {
                }
            }
            19 -> (target as ClockView).run {
                // The tick is posted only when tickRunnable exists and the centre, which is the
                // window position plus half the size, lies in (0, screenWidth] by (0,
                // screenHeight]. For example, x 500 with width 200 gives a centre x of 600, which
                // ticks on a 1080-wide screen, while x -300 with the same width gives -200 and
                // does not.
                tickRunnable?.let {
                    val center = IntArray(2).also {
                        getLocationInWindow(it)
                        it[0] = it[0] + (width / 2)
                        it[1] = it[1] + (height / 2)
                    }
                    if (center[0] > 0 && center[0] <= screenWidth && center[1] > 0 && center[1] <= screenHeight) {
                        post(tickRunnable)
                    }
                }
            }
            // This uses the same on-screen centre test as kind 19, applied to the clock widget
            // holder and its own screen bounds.
            20 -> {
                val center = IntArray(2)
                (target as ClockWidgetHolder).run {
                    getLocationInWindow(center)
                    center[0] = center[0] + (width / 2)
                    center[1] = center[1] + (height / 2)
                    if (center[0] > 0 && center[0] <= screenWidth && center[1] > 0 && center[1] <= screenHeight) {
                        post(tickRunnable)
                    }
                    return
                }
            }
            else -> (target as ShowBadgeListenerService).run {
                // Every notification now active is passed through onNotificationPosted, so badge
                // state can be rebuilt from what is showing. A null array is skipped and any
                // exception is ignored.
                try {
                    activeNotifications?.forEach(
                        this::onNotificationPosted
                    )
                } catch (e: Exception) {
                }
            }
        }
    }
}
