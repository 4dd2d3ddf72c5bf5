/*
 * Acts as one callback object for many listener interfaces and forwards each call to whatever
 * object is held in target, which each method casts to the type it needs. The constructors fill
 * mode and target as a pair: a hue table, a deque of pool keys, a UserManager, a marked buffered
 * stream, or any object passed in. A method called on an instance whose target has another type
 * fails on its cast, so each instance serves only the callbacks that match its target. onComplete
 * is the only method here that branches on mode. tryAcquire and release share this instance's
 * monitor, and pushNode replaces target with a new stack head.
 */
package app.theme.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.UserManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.f0
import com.android.billingclient.api.q_2
import com.android.customization.model.color.ColorBundleOption
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ColorPickBottomSheet
import com.android.customization.model.color.ColorPickListener
import com.android.customization.model.color.ColorPresetOption
import com.android.customization.model.color.ColorSectionController
import com.android.wallpaper.model.WallpaperInfo
import com.android.wallpaper.module.ThemeRegistry
import com.bumptech.glide.load.data.DataRewinder
import com.facebook.ads.internal.api.AdComponentFrameLayout
import com.facebook.ads.internal.api.AdComponentViewParentApi
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom
import com.welrovan.os14.widget.flip.FlipCallback
import com.welrovan.select.activities.SelectAppsActivity
import com.welrovan.theme.store.LiveWallpaperActivity
import com.welrovan.theme.store.MineTabActivity
import com.welrovan.theme.store.RippleView
import com.welrovan.theme.store.ThemeTabActivity
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity
import com.tortadex.PictureEffectSettingActivity
import com.tortadex.colorpicker.ColorChangeListener
import com.tortadex.preview.PreviewActivity
import com.tortadex.rgbLight.RGBLightSettingActivity
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import app.apps.AppEntry
import app.billing.BillingManager
import app.common.Lists
import app.core.ScoreInput
import app.decode.Availability
import app.download.ResultCallback
import app.effect.EffectListener
import app.factory.Element
import app.factory.ElementFactory
import app.launchercore.LauncherState
import app.launchercore.LauncherStates
import app.loader.DownloadListener
import app.loader.LoadListener
import app.core.TaskHandler
import app.options.OptionsCallback
import app.pages.PageCallback
import app.pages.PageData
import app.paging.PagingController
import app.pool.BufferPool
import app.result.SuccessCallback
import app.rgb.ColorSlot
import app.settings.ValueChangeListener
import app.sidebar.BackCallback
import app.stream.BufferedStream
import app.sync.LockEntry
import app.tasks.UiActionRunnable
import app.themedicon.ThemedIconSection
import app.themedicon.SetValueTask
import app.util.ValueSupplier
import app.wallpaper.WallpaperListFragment
import app.wrap.ElementWrapper

/**
 * Every override reads target fresh on each call, so reassigning target (as pushNode does)
 * redirects all later callbacks.
 */
open class DelegatingCallback : ColorPickListener, LoadListener, DataRewinder<Any>, ValueSupplier, AdComponentViewParentApi, FlipCallback, ValueChangeListener, ActivityResultCallback<Any?>, OptionsCallback, ColorChangeListener, BackCallback, q_2, DownloadListener, SuccessCallback, OnApplyWindowInsetsListener, PageCallback, EffectListener, ResultCallback, ElementFactory {
    // Selects which kind of object target holds and, for onComplete, which branch runs
    var mode: Int = 0
    /**
     * Untyped on purpose of the casts below; it may be null when built through the (mode, flag)
     * constructor or pushNode's empty stack.
     */
    var target: Any? = null

    /**
     * The table's thresholds rise from 0 to 360 in order, and lookup needs target to be this list.
     */
    constructor() {
        mode = 13
        // (threshold, value) pairs read by lookup()
        target = listOf(Pair(0, 120), Pair(21, 120), Pair(51, 20), Pair(121, 45), Pair(151, 20), Pair(191, 15), Pair(271, 20), Pair(321, 120), Pair(360, 120))
    }

    /**
     * Offers exactly size new PoolKey objects; with size 0 the deque stays empty.
     */
    constructor(size: Int) {
        mode = 3
        val buffer = ArrayDeque<Any>(size)
        var i = 0
        while (i < size) {
            buffer.offer(com.bumptech.glide.PoolKey())
            i++
        }
        target = buffer
    }

    /**
     * Sets only mode, leaving target null until a caller or another constructor assigns it.
     */
    constructor(mode: Int, flag: Byte) {
        this.mode = mode
    }

    /**
     * Delegates with mode 9 first, then stores the user service, so target is null until the
     * system service returns.
     */
    constructor(context: Context) : this(9, 0.toByte()) {
        target = context.getSystemService("user") as UserManager?
    }

    /**
     * The mark is set before anything is read, so every rewindAndGet returns the stream to its
     * start, provided no more than 5,242,880 bytes (5 MiB) were read since.
     */
    constructor(stream: InputStream, pool: BufferPool) {
        mode = 4
        val buffered = BufferedStream(stream, pool)
        target = buffered
        buffered.mark(5242880)
    }

    /**
     * General form used when a callback only needs a ready object and an explicit mode.
     */
    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    /**
     * The colour goes to the swatch, the activity's colour array, the live renderer and saved
     * preferences, in that order, so the preview and storage stay in step.
     */
    open override fun onColorChanged(color: Int) {
        val slot = target as ColorSlot
        (slot.preview as ImageView).setImageDrawable(ColorDrawable(color))
        val activity = slot.activity as RGBLightSettingActivity
        val colors = activity.colors
        val index = slot.index
        colors[index] = color
        // Slot 0 is mirrored into the last slot; with five colours, a change at index 0 writes
        // colors[0] and colors[4].
        if (index == 0) {
            colors[colors.size - 1] = color
        }
        activity.preview.getRenderer().setColors(activity.colors)
        RGBLightSettingActivity.saveColors(activity, RGBLightSettingActivity.PREFS, colors)
    }

    /**
     * Each ad-view method here forwards its arguments unchanged to a static AdComponentFrameLayout
     * helper, passing target as the layout.
     */
    open override fun addView(view: View) {
        AdComponentFrameLayout.`access$901`(target as AdComponentFrameLayout, view)
    }

    open override fun onStarted() {
    }

    /**
     * The action is deferred 500 ms on the sidebar's own message queue and runs UiActionRunnable
     * with code 9 against this instance.
     */
    open override fun back(str: String?) {
        (target as SidebarLayoutCustom).postDelayed(UiActionRunnable(this, 9), 500)
    }

    open override fun bringChildToFront(view: View) {
        AdComponentFrameLayout.`access$501`(target as AdComponentFrameLayout, view)
    }

    /**
     * Target must be the stream built by the (stream, pool) constructor.
     */
    open override fun cleanup() {
        (target as BufferedStream).release()
    }

    /**
     * Passes the score's value together with the (threshold, value) table from the no-argument
     * constructor to ColorHelper.rotateHue.
     */
    open override fun lookup(match: ScoreInput): Double {
        return com.bumptech.glide.ColorHelper.rotateHue(match.value, target as List<Pair<Int, Int>>)
    }

    /**
     * Reads b_4 from target and hands the billing result and list unchanged to
     * BillingManager.onPurchasesResult.
     */
    open override fun e(billingResult: com.android.billingclient.api.i?, list: MutableList<Any?>?) {
        BillingManager.onPurchasesResult((target as f0).b_4 as BillingManager, billingResult, list)
    }

    /**
     * Resets to the mark taken in the constructor and returns the same stream object, not a copy.
     */
    open override fun rewindAndGet(): Any {
        val stream = target as BufferedStream
        stream.reset()
        return stream
    }

    /**
     * A null or empty list leaves the feed as it was; otherwise the feed is replaced by at most 20
     * randomly chosen items.
     */
    open override fun onItemsLoaded(list: ArrayList<Any?>?, existing: ArrayList<Any?>?) {
        if (Lists.isNotEmpty(list)) {
            val feedView = target as LiveWallpaperFeedView
            feedView.items.clear()
            val items = feedView.items
            // Shuffling a copy keeps the caller's list in its original order.
            val shuffleList = list!!.toMutableList()
            Collections.shuffle(shuffleList)
            // With 35 loaded items 20 are shown; with 8, all 8 are shown.
            items.addAll(shuffleList.subList(0, Math.min(20, list.size)))
            if (items.size > 0) {
                // The loading view is hidden only once something is shown.
                feedView.binding.loadingView.visibility = View.GONE
            }
            feedView.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Target must be a Context; the cast yields null when no connectivity service is returned.
     */
    open override fun get(): Any? {
        return (target as Context).getSystemService("connectivity") as ConnectivityManager?
    }

    /**
     * Null text or text that is no int is refused (false); effectType is stored before preview
     * and summary are refreshed.
     */
    open override fun onValueChanged(value: String?): Boolean {
        // Example: "3" stores effect type 3 and refreshes; "abc" or null returns false before the
        // activity is touched.
        val effectiveType = value?.toIntOrNull() ?: return false
        val activity = target as PictureEffectSettingActivity
        activity.effectType = effectiveType
        activity.updatePreview()
        activity.updateSummary()
        return true
    }

    /**
     * The freshly created element from the wrapped factory is wrapped again with this instance,
     * the code 15 and false.
     */
    open override fun create(name: Int, fromCache: Boolean): Element {
        return ElementWrapper(this, (target as ElementFactory).create(name, fromCache), 15, false)
    }

    /**
     * The progress label is the empty string; only the number changes.
     */
    open override fun onProgress(progress: Int) {
        (target as PreviewActivity).downloadButton.showProgress("", progress)
    }

    /**
     * Makes the button clickable again and returns it to state 0 before the error toast, so the
     * user can retry.
     */
    open override fun onFailed() {
        val activity = target as PreviewActivity
        activity.downloadButton.isClickable = true
        activity.downloadButton.setState(0)
        Toast.makeText(activity, "error", Toast.LENGTH_LONG).show()
    }

    open override fun onItemsUpdated(list: ArrayList<Any?>?, existing: ArrayList<Any?>?) {
    }

    /**
     * With ten rows including the footer, row 9 is removed; nothing changes when there is no
     * paging state or no footer.
     */
    open override fun onLoadingFinished() {
        val pagingState = (target as PagingController).getPagingState()
        if (pagingState != null) {
            // Drop the trailing footer row once loading is done
            if (pagingState.hasFooter) {
                val adapter = pagingState.adapter
                adapter.notifyItemRemoved(adapter.itemCount - 1)
                pagingState.hasFooter = false
            }
        }
    }

    /**
     * Sorts the loaded options into preset, bundle and custom lists, stores them on the
     * controller, then rebuilds its active options before posting a UI refresh.
     */
    open override fun onOptionsLoaded(list: MutableList<ColorOption?>?) {
        Objects.toString(list)

        val presets = ArrayList<ColorOption?>()
        val bundles = ArrayList<ColorOption?>()
        val customs = ArrayList<ColorOption?>()
        val controller = target as ColorSectionController
        // The boolean resource decides whether the controller's default option leads the custom
        // list or the preset list.
        if (controller.context.getResources().getBoolean(2131034142)) {
            customs.add(controller.defaultOption)
        } else {
            presets.add(controller.defaultOption)
        }

        // A null list throws here; options of any other subclass are dropped.
        for (option in list!!) {
            if (option is ColorPresetOption) {
                presets.add(option)
                continue
            }

            if (option is ColorBundleOption) {
                bundles.add(option)
                continue
            }

            if (option is ColorCustomOption) {
                customs.add(option)
            }
        }

        controller.presetOptions = presets
        controller.bundleOptions = bundles
        controller.customOptions = customs
        controller.activeOptions.clear()
        val activeOptions = ArrayList<ColorOption?>()
        // This count caps how many options the first-use preselection may add.
        var activeCount = com.bumptech.glide.ColorHelper.colorCount(controller.context)
        val preferences = controller.context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE)
        var isFirstTime = preferences.getBoolean("first_set_color_section", true)
        // The flag is written synchronously so that any later call already sees false.
        if (isFirstTime) {
            preferences.edit().putBoolean("first_set_color_section", false).commit()
        }

        // On first use, preselect the leading preset and bundle options after the first entry
        if (isFirstTime && !controller.context.getResources().getBoolean(2131034142)) {
            // This branch runs only when the resource flag is false, so presets starts with the
            // default option and the copy is never empty.
            val preselectable = ArrayList(presets)
            preselectable.addAll(bundles)

            // Drops the default option. Example: activeCount 3, presets [default, P1], bundles
            // [B1, B2] gives [P1, B1, B2], and all three are preselected.
            preselectable.removeAt(0)

            var index = 0
            while (index < activeCount && index < preselectable.size) {
                val option = preselectable[index] as ColorOption
                activeOptions.add(option)
                ++index
            }
        }

        // Presets, bundles and customs that report themselves active on the colour manager are
        // then appended, in that order, after any preselected ones.
        val presetIterator = presets.iterator()
        while (presetIterator.hasNext()) {
            val preset = presetIterator.next() as ColorOption
            if (preset.isActive(controller.colorManager)) {
                activeOptions.add(preset)
            }
        }

        val bundleIterator = bundles.iterator()
        while (bundleIterator.hasNext()) {
            val bundle = bundleIterator.next() as ColorOption
            if (bundle.isActive(controller.colorManager)) {
                activeOptions.add(bundle)
            }
        }

        val customIterator = customs.iterator()
        while (customIterator.hasNext()) {
            val custom = customIterator.next() as ColorOption
            if (custom.isActive(controller.colorManager)) {
                activeOptions.add(custom)
            }
        }

        // If nothing is active, one fallback is chosen: the first custom option when the flag is
        // true, otherwise the first preset, or the first bundle when there are no presets.
        if (Lists.isEmpty(activeOptions)) {
            activeOptions.add(
                (if (controller.context.getResources()
                        .getBoolean(2131034142)
                ) customs.get(0) else if (presets.isEmpty()) bundles.get(0) else presets.get(0)) as ColorOption?
            )
        }

        // The controller's list was cleared earlier, so it now holds only this call's result
        // before UiActionRunnable code 3 is posted to the container.
        controller.activeOptions.addAll(activeOptions)
        controller.container.post(UiActionRunnable(this, 3))
    }

    /**
     * Marks the download done in the UI, shows the effect layers, then records the saved path and
     * stores the item, and also its favourite path when it is a favourite.
     */
    open override fun onDownloaded(list: ArrayList<Any?>?) {
        val activity = target as PreviewActivity
        activity.downloadButton.isClickable = true
        activity.downloadButton.setState(3)
        val item = activity.wallpaperItem
        val effectLayers = com.bumptech.glide.WallpaperHelper.effectLayers(activity, item.type, item.name)
        val multiLayer = com.bumptech.glide.WallpaperHelper.isLayered(effectLayers)
        activity.layerPreview?.setLayers(effectLayers)
        activity.effectView.applyLayers(if (multiLayer) null else effectLayers)
        activity.layerPreview?.setLayers(if (!multiLayer) null else effectLayers)
        activity.setLoading(false)
        activity.wallpaperItem.downloaded = true
        // The path is looked up by the wallpaper's name and set before saveDownload so the stored
        // record includes it.
        val savedPath = com.bumptech.glide.WallpaperHelper.downloadedWallpaperPath(activity, activity.wallpaperItem.name)
        activity.wallpaperItem.path = savedPath
        com.bumptech.glide.WallpaperHelper.saveDownload(activity, activity.wallpaperItem)
        if (com.bumptech.glide.LauncherHelper.isFavoriteWallpaper(activity, activity.wallpaperItem.name)) {
            com.bumptech.glide.WallpaperHelper.saveFavoritePath(activity, activity.wallpaperItem)
        }
    }

    open override fun onActivityResult(o: Any?) {
        val list = o as List<*>?
        val launcher = target as Launcher
        val state = LauncherStates.stateMap.get(launcher) as LauncherState?
    }

    /**
     * Without a display cutout the margins stay as they are; with one, the title bar and back
     * button are pushed down by the cutout's safe top inset.
     */
    open override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val displayCutout = insets.getDisplayCutout()
        if (displayCutout != null) {
            val safeInsetTop = displayCutout.getSafeInsetTop()
            val activity = target as WallpaperWallPreviewActivity
            (activity.binding.titleBar.getLayoutParams() as ViewGroup.MarginLayoutParams).topMargin =
                safeInsetTop
            (activity.binding.backButton.getLayoutParams() as ViewGroup.MarginLayoutParams).topMargin =
                safeInsetTop
        }
        // The insets are passed on unconsumed, so other views still receive them.
        return insets // Return insets
    }

    open override fun onAttachedToWindow() {
        AdComponentFrameLayout.`access$201`(target as AdComponentFrameLayout)
    }

    /**
     * Pure red 0xFFFF0000 gives hsv [0, 1, 1], so the hub view gets saturation 1 and the
     * saturation view all three values before both redraw.
     */
    open override fun onColorSelected(color: Int) {
        val hsv = floatArrayOf(0.0f, 0.0f, 0.0f)
        Color.colorToHSV(color, hsv) // Extract HSV values from color
        val colorHubView = (target as ColorPickBottomSheet).colorHubView
        colorHubView.saturation = hsv[1]
        val colorSatView = (target as ColorPickBottomSheet).satView
        colorSatView.hsv = hsv
        colorHubView.invalidate()
        (target as ColorPickBottomSheet).satView.invalidate()

        // The outside listener is told only after both views are updated, and only if one is set.
        val listener = (target as ColorPickBottomSheet).listener
        if (listener != null) {
            listener.onColorSelected(color)
        }
    }

    /**
     * Mode 16 opens the second live-wallpaper page, 17 opens the mine tab's recycler page, and any
     * other mode selects tab 1 of the theme tab activity.
     */
    open override fun onComplete(rippleView: RippleView?) {
        when (mode) {
            16 -> {
                val liveWallpaperActivity = target as LiveWallpaperActivity
                liveWallpaperActivity.binding.viewPager.setCurrentItem(1)
                liveWallpaperActivity.binding.tabBar.setCurrentTab(1)
            }

            17 -> {
                val mineTabActivity = target as MineTabActivity
                // Selects the downloads and favourites page by its index; a page missing from pages
                // gives -1.
                mineTabActivity.selectTab(mineTabActivity.pages.indexOf(mineTabActivity.recyclerPage))
            }

            else -> {
                val themeTab = target as ThemeTabActivity
                themeTab.selectTab(1)
            }
        }
    }

    open override fun onDetachedFromWindow() {
        AdComponentFrameLayout.`access$301`(target as AdComponentFrameLayout)
    }

    /**
     * A null throwable is ignored rather than logged.
     */
    open override fun onError(it: Throwable?) {
        if (it != null) {
            Log.e("ColorSectionController", "Error loading theme bundles", it)
        }
    }

    open override fun onMeasure(width: Int, height: Int) {
        AdComponentFrameLayout.`access$101`(target as AdComponentFrameLayout, width, height)
    }

    /**
     * Nothing is read or posted when the section has no callback; otherwise the availability
     * result is applied by SetValueTask on the view's thread.
     */
    open override fun onSuccess() {
        val section = target as ThemedIconSection
        if (section.callback != null) {
            val result = (ThemeRegistry.getInstance().getState(section.view.getContext()) as Availability).isAvailable()
            section.view.post(SetValueTask(this, result))
        }
    }

    open override fun onVisibilityChanged(changedView: View, visibility: Int) {
        AdComponentFrameLayout.`access$701`(
            target as AdComponentFrameLayout,
            changedView,
            visibility
        )
    }

    open override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        AdComponentFrameLayout.`access$601`(target as AdComponentFrameLayout, hasWindowFocus)
    }

    open override fun onCancelled() {

    }

    /**
     * With title "Apps", 12 entries and 3 selected, the title becomes "Apps (3/12)". A null app
     * list or an empty title leaves the text unchanged.
     */
    fun updateTitle() {
        if (SelectAppsActivity.apps == null) {
            return
        }
        val activity: SelectAppsActivity = target as SelectAppsActivity
        if (!TextUtils.isEmpty(activity.titleText)) {
            var count: Int = 0
            for (i in SelectAppsActivity.apps.indices) {
                if ((SelectAppsActivity.apps.get(i) as AppEntry)
                        .selected
                ) {
                    count++
                }
            }
            activity.titleTextView
                .setText(activity.titleText + " (" + count + "/" + SelectAppsActivity.apps.size + ")")
        }
    }

    /**
     * Hands the page to the paging controller with the flag true.
     */
    open override fun onPageLoaded(page: PageData?) {
        (target as PagingController).applyPage(page, true)
    }

    /**
     * Marks the fragment loaded and appends the wallpapers before redrawing.
     */
    fun addWallpapers(list: ArrayList<WallpaperInfo?>) {
        val fragment = target as WallpaperListFragment
        fragment.loaded = true

        fragment.progressBar?.hide()

        for (wallpaperInfo in list) fragment.wallpapers.add(wallpaperInfo)
        fragment.refreshViews()
        fragment.adapter?.notifyDataSetChanged()

        // An empty result closes the hosting activity, after the views were already refreshed.
        if (list.isEmpty()) {
            fragment.activity?.finish()
        }
    }

    /**
     * Same forwarding pattern as the other ad-view methods.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        AdComponentFrameLayout.`access$001`(target as AdComponentFrameLayout, params)
    }

    override fun setMeasuredDimension(width: Int, height: Int) {
        AdComponentFrameLayout.`access$401`(
            target as AdComponentFrameLayout,
            width,
            height
        )
    }

    // Makes entry the owner of the held entry unless another entry already owns it
    @Synchronized
    open fun tryAcquire(entry: LockEntry?): Boolean {
        // Ownership changes happen only while holding this instance's monitor, shared with
        // release.
        val holder = target as LockEntry
        val current = holder.owner
        // Re-acquiring by the current owner succeeds; any other owner causes a refusal. A null
        // entry succeeds only while there is no owner.
        if (current !== entry && current != null) {
            return false
        }
        holder.owner = entry
        (this as java.lang.Object).notifyAll()
        return true
    }

    @Synchronized
    open fun release(entry: LockEntry) {
        entry.finished = true
        val holder = target as LockEntry
        if (holder.owner === entry) {
            holder.owner = null
        }
        (this as java.lang.Object).notifyAll()
    }

    // Pushes handler onto the linked stack unless it is already in it; true when the stack was empty
    open fun pushNode(handler: TaskHandler): Boolean {
        // The walk compares by identity, so a handler already in the stack is not added twice and
        // the call returns false.
        var node = target as TaskHandler?
        var pushed = false
        while (true) {
            if (node != null) {
                if (node === handler) {
                    return false
                } else {
                    node = node.next
                }
            } else {
                val head = target as TaskHandler?
                pushed = head == null
                // Example: an empty stack plus A gives head A and true; pushing B then gives B
                // followed by A and false.
                handler.next = head
                target = handler
                return pushed
            }
        }
    }

    /**
     * The remaining addView overloads differ only in the helper called and the index, width or
     * params passed through.
     */
    open override fun addView(view: View, index: Int) {
        AdComponentFrameLayout.`access$1001`(target as AdComponentFrameLayout, view, index)
    }

    open override fun addView(view: View, index: Int, width: Int) {
        AdComponentFrameLayout.`access$1201`(target as AdComponentFrameLayout, view, index, width)
    }

    open override fun addView(view: View, index: Int, params: ViewGroup.LayoutParams) {
        AdComponentFrameLayout.`access$801`(target as AdComponentFrameLayout, view, index, params)
    }

    open override fun addView(view: View, params: ViewGroup.LayoutParams) {
        AdComponentFrameLayout.`access$1101`(target as AdComponentFrameLayout, view, params)
    }
}
