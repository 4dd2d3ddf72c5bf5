/*
 * Runnable holding three untyped values and an action code, which is the third constructor
 * argument, between second and third. Each branch casts the three values to the types it needs, so
 * callers must pair them exactly. Branches refresh weather views, reload the compose widget list,
 * build a wallpaper bitmap, deliver options or pass native ad data on. Any action code other than
 * 0 to 4 reaches the weather branch at the end.
 */
package app.ui.click

import android.app.WallpaperManager
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.options.OptionsLoader
import asset.BitmapReceiver
import asset.BitmapDelivery
import asset.SystemWallpaperAsset
import callbacks.OptionsListener
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.o9_2
import com.welrovan.os14.launcher.widget.ComposeWidgetReqUtil
import com.welrovan.toolboxlib.views.ToolboxWeatherView
import com.weather.widget.WeatherInfo
import com.weather.widget.WeatherPlace
import kotlin.jvm.internal.Ref

class DeferredActionRunnable(
        val first : Any?,
        val second: Any?,
        val action: Int,
        val third : Any?) : Runnable {

    override fun run() {
        when (action) {
            ACTION_UPDATE_WEATHER_VIEW -> {
                val info = second as WeatherInfo?
                val place = third as WeatherPlace?
                val refresher = first as WeatherRefresher
                // Any exception from updateWeather is dropped.
                try {
                    refresher.updateWeather(info, place)
                } catch (ignored: Exception) {
                }
            }
            // Refills the list in place from the current widget types, then hides third and
            // refreshes the adapter only while the RecyclerView is attached.
            ACTION_REFRESH_WIDGET_LIST -> {
                (first as ArrayList<Any?>).apply {
                    clear()
                    addAll(ComposeWidgetReqUtil.composeWidgetTypes)
                }
                (second as RecyclerView).apply {
                    if (isAttachedToWindow) {
                        (third as View).visibility = View.GONE
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
            ACTION_BUILD_DRAWABLE -> {
                val asset = first as SystemWallpaperAsset
                val displaySize = asset.displaySize()
                val rect = second as Rect
                // Offsets are the share of free space on the left/top, centred when there is none
                val rightGap = displaySize.x - rect.right
                val horizontalAlignment = if (rect.left + rightGap == 0) .5f else rect.left / (rightGap + rect.left.toFloat())
                val bottomGap = displaySize.y - rect.bottom
                val verticalAlignment = if (rect.top + bottomGap == 0) .5f else rect.top / (bottomGap + rect.top.toFloat())
                // When isAtLeastO is true, the built-in wallpaper is fetched at the rect's size
                // with these alignments; otherwise the current wallpaper drawable is taken whole.
                val drawable = if (com.bumptech.glide.LauncherHelper.isAtLeastO()) {
                    WallpaperManager.getInstance(asset.context)
                            .getBuiltInDrawable(
                                    rect.width(),
                                    rect.height(),
                                    false,
                                    horizontalAlignment,
                                    verticalAlignment)
                } else {
                    WallpaperManager.getInstance(asset.context).drawable
                }
                // The drawable must be a BitmapDrawable or the cast throws; the receiver itself
                // may be null.
                BitmapDelivery.deliverBitmap(
                        third as BitmapReceiver?,
                        (drawable as BitmapDrawable).bitmap)
            }
            // With a null receiver nothing happens and the cache is kept. A non-empty list is
            // copied into cachedOptions before the receiver is told, and a null or empty list
            // calls onError(null) with the cache left untouched.
            ACTION_DELIVER_OPTIONS -> {
                val loader = first as OptionsLoader
                val receiver = second as OptionsListener?
                if (receiver != null) {
                    val list = third as List<*>?
                    if (!list.isNullOrEmpty()) {
                        loader.cachedOptions = ArrayList(list)
                        receiver.onOptionsLoaded(list)
                    } else
                        receiver.onError(null)
                }
            }
            ACTION_NOTIFY_AD_CONTAINER -> {
                val relay = first as o9_2
                val adData = second as AdapterNativeAdData
                val viewBinder = third as AdapterNativeAdViewBinder
                // All three casts are done before G is called.
                relay.G(
                        adData,
                        viewBinder)
            }
            else -> {
                val info = second as WeatherInfo?
                val view = first as ToolboxWeatherView
                // Because place is a Ref.ObjectRef, its element is read when the task runs, not
                // when it was built; any Throwable from the update is dropped.
                val place = third as Ref.ObjectRef<*>
                try {
                    view.updateWeather(info, place.element as WeatherPlace?)
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    /**
     * Action codes for run; any other value runs the else branch.
     */
    companion object {
        private const val ACTION_UPDATE_WEATHER_VIEW = 0
        private const val ACTION_REFRESH_WIDGET_LIST = 1
        private const val ACTION_BUILD_DRAWABLE      = 2
        private const val ACTION_DELIVER_OPTIONS     = 3
        private const val ACTION_NOTIFY_AD_CONTAINER = 4
    }
}
