/*
 * Maps the launcher's built-in widget ids (8015–8104, 8080–8087 and -1000 to -1002) to preview
 * drawables, minimum cell spans, picker entries and live views. The integer id is the shared key
 * across all four tables. getKKWidgetInfo builds LauncherAppWidgetInfo entries whose spans come
 * from the companion's Point constants. getKKWidgetMinSpan and getPreviewImage look up the same
 * ids, and createView turns an id into a LauncherKKWidgetHostView. An id missing from a table gets
 * that table's fallback: 0, a 1x1 span or a null view.
 */
package com.welrovan.os14.launcher

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import colorpicker.ColorPickerHubSheet
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.launcher.widget.ComposeWidgetView
import com.welrovan.os14.widget.FreeStyleWrapView
import com.welrovan.os14.widget.clock.ClockDateView
import com.welrovan.os14.widget.clock.ClockView
import com.welrovan.os14.widget.flip.FlipWidgetView
import click.ClickHourView
import click.ClickLiteView
import click.ClickMatrixView
import click.ClickPlusView
import click.NoteWidgetView
import click.PhotoWidgetView
import widgetcolor.WidgetColorStore
import freestyle.FreeStyleStateHolder
import widgetviews.CalendarWidgetView
import widgetviews.DateWidgetView
import widgetviews.SmallAppsWidgetView
import widgetviews.AppsWidgetView
import widgetviews.MusicWidgetView
import widgetviews.SettingsPanelWidgetView
import widgetviews.FrameWidgetView
import widgetviews.ScheduleWidgetView
import widgetviews.ShortcutsWidgetView
import widgetviews.SwitchBarView
import widgetviews.SwitchWidgetView
import widgetviews.TodoWidgetView
import widgetviews.WeatherWidgetView
import battery.BatteryWidgetView
import clockwidget.AlarmWidgetView
import clockwidget.ClockWidgetHolder
import clockwidget.EventsWidgetView
import frame.RahmenWidgetView
import search.SearchWidgetView

/**
 * Holds the launcher that createView uses as its receiver; all lookup tables live in the companion
 * and need no instance.
 */
class LauncherKKWidgetHost(mLauncher: Launcher) {
    /**
     * Exposed as a plain field so Java callers read it without a getter; it is the same object
     * passed to the constructor.
     */
    @JvmField
    val mLauncher: Launcher = mLauncher
    /**
     * Span constants are Point(columns, rows) in grid cells. They are shared mutable Points, so
     * any code that changes x or y on one changes it for every widget using that constant.
     */
    companion object {
         /**
          * Private, read only by getKKWidgetMinSpan for id 8080.
          */
         private val MINSPAN_CLEANER_WIDGET: Point = Point(1, 1)
        /**
         * Used by getKKWidgetInfo as 8095's minimum span in the non-IOS catalogue.
         */
        @JvmField val MINSPAN_S8_WEATHER: Point = Point(2, 1)
        /**
         * Gives the 3x1 minimum applied to the list entry (8094 or 8103) at the end of
         * getKKWidgetInfo, and to 8094 in both getKKWidgetMinSpan and the non-IOS list.
         */
        @JvmField val MINSPAN_YAHOO_WEATHER: Point = Point(3, 1)
        /**
         * Private; getKKWidgetMinSpan returns it for 8083, 8095 and 8103.
         */
        private val MINSPAN_WEATHER_WIDGET: Point = Point(3, 1)
        /**
         * Private; used for 8081 both as its minimum span and in the catalogue, where 8081 still
         * starts at 4x1.
         */
        private val MINSPAN_GOOGLE_SEARCH_WIDGET: Point = Point(2, 1)
        /**
         * Returned by getKKWidgetMinSpan for 8089 only.
         */
        @JvmField val MINSPAN_SWITCH_WIDGET: Point = Point(3, 1)
         @JvmField val MINSPAN_DIGITAL_CLOCK_WIDGET: Point = Point(2, 1)
        /**
         * Returned for 8087, 8090, 8091 and 8092. It is a separate instance from the private 1x1
         * constant, so changing one does not affect the other.
         */
        @JvmField val MINSPAN_WIDGET: Point = Point(1, 1)
        /**
         * Same size as MINSPAN_2x2 but a distinct object, used only for 8096.
         */
        @JvmField val MINSPAN_BATTERY: Point = Point(2, 2)
         @JvmField val MINSPAN_2x2: Point = Point(2, 2)
        @JvmField val MINSPAN_4x1: Point = Point(4, 1)
        @JvmField val MINSPAN_4x2: Point = Point(4, 2)
        @JvmField val MINSPAN_4x3: Point = Point(4, 3)
        @JvmField val MINSPAN_4x4: Point = Point(4, 4)

        init {
            Point(3, 1)
        }

        // Returns the drawable resource id of the preview for a built-in widget, or 0.
        @JvmStatic
        fun getPreviewImage(launcherAppWidgetInfo: LauncherAppWidgetInfo): Int {
            // Only custom widgets are looked up, so any other type gets 0 even when its
            // appWidgetId matches an entry below.
            if (launcherAppWidgetInfo.itemType == LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET) {
                // Both paths below return the same kind of value. The four ids checked with if
                // statements behave exactly like extra branches of the when.
                val appWidgetId = launcherAppWidgetInfo.appWidgetId
                if (appWidgetId == 8080) return 2131233918
                if (appWidgetId == 8081) return 2131233948
                if (appWidgetId == 8083) return 2131233951
                if (appWidgetId == 8087) return 2131233945
                // The three negative ids have previews here but no case in getKKWidgetMinSpan, so
                // their minimum span comes out as the default 1x1.
                when (appWidgetId) {
                    -1002 -> return 2131233926
                    -1001 -> return 2131233949
                    -1000 -> return 2131233950
                    8015 -> return 2131233931
                    8016 -> return 2131233932
                    8017 -> return 2131233933
                    8018 -> return 2131233935
                    8019 -> return 2131233936
                    8020 -> return 2131233937
                    8021 -> return 2131233929
                    8022 -> return 2131233930
                    8023 -> return 2131233938
                    8024 -> return 2131233939
                    8025 -> return 2131233940
                    8026 -> return 2131233921
                    8027 -> return 2131233922
                    8028 -> return 2131233923
                    8029 -> return 2131232803
                    8030 -> return 2131231466
                    8031 -> return 2131233919
                    8032 -> return 2131232481
                    8089 -> return 2131233465
                    8090 -> return 2131231041
                    8091 -> return 2131233924
                    8092 -> return 2131233917
                    8093 -> return 2131233920
                    8094 -> return 2131233952
                    8095 -> return 2131233925
                    8096 -> return 2131233928
                    8097 -> return 2131233942
                    8098 -> return 2131233943
                    8099 -> return 2131233944
                    8100 -> return 2131233941
                    8101 -> return 2131233934
                    8102 -> return 2131233946
                    8103 -> return 2131233947
                    8104 -> return 2131233927
                }
            }
            // Also reached by a custom widget whose id has no branch above, for example 8088 or
            // any id above 8104.
            return 0
        }
        /**
         * Returns the smallest grid area a widget id may be resized to. For example, 8099 gives
         * the shared 4x4 constant and 8026 gives 2x2.
         */
        @JvmStatic
        fun getKKWidgetMinSpan(appWidgetId: Int): Point{
            // Any id not listed, such as -1000 or 8088, returns this fresh 1x1 Point. A matched id
            // returns a shared companion constant instead.
            var minSpan: Point = Point(1, 1)
            when (appWidgetId) {
                8080 -> minSpan = MINSPAN_CLEANER_WIDGET
                8081 -> minSpan = MINSPAN_GOOGLE_SEARCH_WIDGET
                8083, 8095, 8103 -> minSpan = MINSPAN_WEATHER_WIDGET
                8087, 8090, 8091, 8092 -> minSpan = MINSPAN_WIDGET
                // For these ids getKKWidgetInfo also starts the widget at its minimum, 2x2,
                // wherever it lists them.
                8015, 8017, 8018, 8021, 8023, 8026, 8097, 8100, 8101, 8102 -> minSpan = MINSPAN_2x2
                // Ids here need four columns and two rows. In the IOS catalogue, 8016, 8019, 8022,
                // 8024 and 8098 are also placed at exactly 4x2.
                8016, 8019, 8022, 8024, 8028, 8029, 8030, 8098 -> minSpan = MINSPAN_4x2
                8020, 8025, 8099 -> minSpan = MINSPAN_4x4
                8027, 8104 -> minSpan = MINSPAN_4x1
                8089 -> minSpan = MINSPAN_SWITCH_WIDGET
                8093 -> minSpan = MINSPAN_DIGITAL_CLOCK_WIDGET
                8094 -> minSpan = MINSPAN_YAHOO_WEATHER
                8096 -> minSpan = MINSPAN_BATTERY
            }
            return minSpan
        }
        @JvmStatic
        fun getKKWidgetInfo(): ArrayList<ItemInfo> {
            val kkWidgets: ArrayList<ItemInfo> = arrayListOf()
            // Declared without a value so each branch must assign it exactly once; the shared 3x1
            // setup after the if/else then applies to whichever entry was chosen.
            val listWidgetInfo: ItemInfo
            // The IOS catalogue adds 19 entries here plus the list entry 8094, giving 20. The
            // other branch adds 4 plus the list entry 8103, giving 5.
            if (Utilities.IS_IOS_LAUNCHER) {
                // Each entry sets both the starting span (spanX/spanY) and the minimum from a
                // constant. Here both are 2x2, so the widget cannot shrink below its starting
                // size.
                kkWidgets.add(LauncherAppWidgetInfo(8015, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8016, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 4
                    spanY = 2
                    minSpanX = MINSPAN_4x2.x
                    minSpanY = MINSPAN_4x2.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8017, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8097, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8098, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 4
                    spanY = 2
                    minSpanX = MINSPAN_4x2.x
                    minSpanY = MINSPAN_4x2.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8099, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 4
                    spanY = 4
                    minSpanX = MINSPAN_4x4.x
                    minSpanY = MINSPAN_4x4.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8102, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8023, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8024, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 4
                    spanY = 2
                    minSpanX = MINSPAN_4x2.x
                    minSpanY = MINSPAN_4x2.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8025, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 4
                    spanY = 4
                    minSpanX = MINSPAN_4x4.x
                    minSpanY = MINSPAN_4x4.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8021, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8022, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 4
                    spanY = 2
                    minSpanX = MINSPAN_4x2.x
                    minSpanY = MINSPAN_4x2.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8018, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8019, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 4
                    spanY = 2
                    minSpanX = MINSPAN_4x2.x
                    minSpanY = MINSPAN_4x2.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8020, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 4
                    spanY = 4
                    minSpanX = MINSPAN_4x4.x
                    minSpanY = MINSPAN_4x4.y
                })
                // Sizes come from MINSPAN_BATTERY, the same 2x2 that getKKWidgetMinSpan returns
                // for 8096.
                kkWidgets.add(LauncherAppWidgetInfo(8096, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_BATTERY.x
                    minSpanY = MINSPAN_BATTERY.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8104, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 4
                    spanY = 1
                    minSpanX = MINSPAN_4x1.x
                    minSpanY = MINSPAN_4x1.y
                })
                kkWidgets.add(LauncherAppWidgetInfo(8101, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                // Starts four columns wide, but the 2x1 minimum lets the widget be shrunk to half
                // that width.
                kkWidgets.add(LauncherAppWidgetInfo(8081, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 4
                    spanY = 1
                    minSpanX = MINSPAN_GOOGLE_SEARCH_WIDGET.x
                    minSpanY = MINSPAN_GOOGLE_SEARCH_WIDGET.y
                })
                // 8094 is not sized here; the apply after the if/else gives it 3x1.
                listWidgetInfo = LauncherAppWidgetInfo(8094, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET)
            } else {
                kkWidgets.add(LauncherAppWidgetInfo(8100, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })

                kkWidgets.add(LauncherAppWidgetInfo(8081, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 4
                    spanY = 1
                    minSpanX = MINSPAN_GOOGLE_SEARCH_WIDGET.x
                    minSpanY = MINSPAN_GOOGLE_SEARCH_WIDGET.y
                })

                // In this branch 8094 is a regular entry with its own 3x1 sizing, while 8103
                // becomes the list entry added last.
                kkWidgets.add(LauncherAppWidgetInfo(8094, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 3
                    spanY = 1
                    minSpanX = MINSPAN_YAHOO_WEATHER.x
                    minSpanY = MINSPAN_YAHOO_WEATHER.y
                })

                // The minimum here comes from the 2x1 constant, which matches the starting span,
                // so this entry cannot shrink.
                kkWidgets.add(LauncherAppWidgetInfo(8095, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET).apply {
                    spanX = 2
                    spanY = 1
                    minSpanX = MINSPAN_S8_WEATHER.x
                    minSpanY = MINSPAN_S8_WEATHER.y
                })
                listWidgetInfo = LauncherAppWidgetInfo(8103, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET)
            }
            // Runs after either branch. The list entry always starts at 3x1 with a 3x1 minimum,
            // whichever id it has.
            listWidgetInfo.apply {
                spanX = 3
                spanY = 1
                minSpanX = MINSPAN_YAHOO_WEATHER.x
                minSpanY = MINSPAN_YAHOO_WEATHER.y
            }
            // Added last, so the list entry is always the final item of the returned list.
            kkWidgets.add(listWidgetInfo)
            return kkWidgets
        }
    }
    /**
     * Returns the view that renders a built-in widget, or null for any id without a branch. The
     * Long widgetId is passed through unchanged to DateWidgetView. Most other views that take it
     * receive toInt(), which keeps only the low 32 bits.
     */
    fun createView(context: Context, appWidgetId:Int, appWidgetInfo:LauncherAppWidgetInfo?, widgetId: Long): LauncherKKWidgetHostView? {
        // Inside apply, this is the Launcher. The branches that pass this (8029–8032) therefore
        // receive the launcher, while the rest receive the context parameter.
        mLauncher.apply {
            when (appWidgetId) {
                8081 -> return SearchWidgetView(context)
                8087 -> return RahmenWidgetView(context, widgetId.toInt())
                8015 -> return ClockWidgetHolder(context)
                8016 -> return EventsWidgetView(context)
                8017 -> return AlarmWidgetView(context)
                8018 -> return WeatherWidgetView(context)
                8019 -> return CalendarWidgetView(context)
                8020 -> return ScheduleWidgetView(context)
                8021 -> return SmallAppsWidgetView(context)
                8022 -> return AppsWidgetView(context)
                // Three ids share one view class and differ only by widgetId. Their picker sizes
                // are 2x2, 4x2 and 4x4 in that order.
                8023, 8024, 8025 -> return DateWidgetView(context, widgetId)
                // The third argument selects the flip variant: 0, 1 and 2 for 8026, 8027 and 8028.
                // Any added variant needs its own id here.
                8026 -> return FlipWidgetView(context, widgetId.toInt(), 0)
                8027 -> return FlipWidgetView(context, widgetId.toInt(), 1)
                8028 -> return FlipWidgetView(context, widgetId.toInt(), 2)
                // Takes the launcher as context, while 8103 below builds the same view type from
                // the context parameter.
                8029 -> return ShortcutsWidgetView(this)
                8030 -> return FrameWidgetView(this, widgetId.toInt())
                8031 -> return  ClockDateView(this, null)
                8032 -> {
                    // The local Int widgetId declared next shadows the Long parameter for the rest
                    // of this branch.
                    val composeWidgetView = ComposeWidgetView(this, null)
                    val widgetId = widgetId.toInt()
                    composeWidgetView.widgetId = widgetId
                    (composeWidgetView.parent as ViewGroup?)?.setPadding(0, 0, 0, 0)
                    val colors = WidgetColorStore.colors
                    // The type is read from the widget's own view context keyed by widgetId. It
                    // must be set after widgetId so the view already carries its id.
                    composeWidgetView.updateType(ColorPickerHubSheet.typeFor(composeWidgetView.context, widgetId))
                    // With nothing saved the key is 0, so it matches whichever entry has id 0.
                    val key = composeWidgetView.context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).getInt("pref_widget_color$widgetId", 0)
                    // Colour entry saved for this widget, falling back to the second entry
                    var color: ArrayList<*>? = null
                    // Each entry's first element is cast to Int?. A null first element is skipped,
                    // a non-Int first element throws ClassCastException, and the first matching
                    // entry wins.
                    for (entry in colors) {
                        val id = entry[0] as Int? ?: continue
                        if (id == key){
                            color = entry
                            break
                        }
                    }
                    (color ?: colors[1]).size
                    composeWidgetView.widgetId = widgetId
                    composeWidgetView.updateType(ColorPickerHubSheet.typeFor(composeWidgetView.context, widgetId))
                    return composeWidgetView
                }
                8089 -> return  SwitchBarView(context, widgetId.toInt())
                8090 -> return ClockView(context, null)
                8091 -> {
                    // The wrapper's content is replaced with a state holder bound to this widget
                    // id.
                    val freeStyleWidgetView = FreeStyleWrapView(context, null)
                    val id = widgetId.toInt()
                    val oldView = freeStyleWidgetView.freeStyleView
                    // Removing any child the wrapper created itself keeps the wrapper from holding
                    // two content views after the new one is added.
                    if (oldView != null) {
                        freeStyleWidgetView.removeView(oldView)
                    }
                    // The holder is assigned before addView so freeStyleView and the actual child
                    // stay the same object.
                    freeStyleWidgetView.freeStyleView = FreeStyleStateHolder(freeStyleWidgetView.context, id)
                    freeStyleWidgetView.addView(freeStyleWidgetView.freeStyleView)
                    return freeStyleWidgetView
                }
                8093, 8101 -> return  MusicWidgetView(context)
                8094 -> {
                    // Here it is the desktop row count and this is the column count. With 4
                    // columns and 7 rows the entry becomes 4 wide and 2 tall. With 6 rows only
                    // spanX changes. If appWidgetInfo is null, neither span is written.
                    SettingData.getDesktopGridRow(context).let {
                        SettingData.getDesktopGridColumn(context).apply {
                            appWidgetInfo?.spanX =  this
                            if (it >= 7){
                                appWidgetInfo?.spanY =  2
                            }
                        }
                    }
                    return NoteWidgetView(context)
                }
                8095 -> return PhotoWidgetView(context)
                8096 -> return BatteryWidgetView(context)
                8097 -> {
                    // Any exception while building either view is printed and the method returns
                    // null for this id.
                    try {
                        // The lite view is used only when both launcher flags are false; with
                        // either flag set, ClickPlusView is built.
                        if (!Utilities.IS_IOS_LAUNCHER && !Utilities.IS_OS14_LAUNCHER) {
                            return ClickLiteView(context)
                        }
                        return ClickPlusView(context)
                    }catch (e: Exception){ e.printStackTrace() }
                    return null
                }
                8098 -> return ClickHourView(context)
                8099 -> return ClickMatrixView(context)
                8100 -> return SwitchWidgetView(context)
                8102 -> return TodoWidgetView(context, widgetId.toInt())
                8103 -> return ShortcutsWidgetView(context)
                8104 -> return SettingsPanelWidgetView(context)
            }
        }
        // Reached by every id without a branch, including 8080, 8083 and 8092, which do have a
        // minimum span and, except 8092, a preview. It is also reached when building the 8097 view
        // throws.
        return null
    }
}
