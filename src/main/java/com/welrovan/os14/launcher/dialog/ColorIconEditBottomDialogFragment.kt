/*
 * Shows a bottom sheet in which the user picks between a default icon set and a colourful set with
 * a hue and alpha picker, previews the choice on the hotseat and current workspace page, and saves
 * it on dismiss. The views and their ItemInfo tags are gathered once in onCreateDialog into shared
 * lists that every icon pass walks. Radio and picker changes call updateTheme, which reloads the
 * icons from the chosen IconCache on a single-thread dispatcher and remembers that cache in
 * selectedCache. onDismiss saves the remembered cache's package, points the model's cache at it
 * and runs one last icon pass.
 */
package com.welrovan.os14.launcher.dialog

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import app.iconedit.IconEditAnimListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.welrovan.os14.launcher.AppInfo
import com.welrovan.os14.launcher.BubbleTextView
import com.welrovan.os14.launcher.CellLayout
import com.welrovan.os14.launcher.FolderIcon
import com.welrovan.os14.launcher.FolderInfo
import com.welrovan.os14.launcher.IconCache
import com.welrovan.os14.launcher.ItemInfo
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.LauncherModel
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.ShortcutInfo
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.launcher.compat.UserHandleCompat
import com.welrovan.os14.launcher.databinding.ColorIconEditBottomLayoutBinding
import com.welrovan.os14.launcher.setting.data.SettingData
import app.tasks.BackgroundActionRunnable
import app.tasks.UiActionRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import palette.ThemeStyle

/**
 * Runs its coroutines on the main scope, though each icon pass is sent to iconDispatcher.
 */
class ColorIconEditBottomDialogFragment() :
    BottomSheetDialogFragment(),
    CoroutineScope by MainScope() {
    // A sheet that the fragment manager restores is made with no arguments and takes the launcher
    // it is attached to.
    lateinit var launcher: Launcher

    constructor(launcher: Launcher) : this() {
        this.launcher = launcher
    }

    /**
     * Takes the launcher from the host, so the host activity must be a Launcher or the cast
     * throws; this replaces any launcher given to the constructor.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        launcher = context as Launcher
    }

    interface ColorPickerHubCallback {
        fun onColorSelected(color: Int)
    }

    /**
     * Outside listener, told of each colour after the fragment has stored it and before the icons
     * are reloaded.
     */
    var colorCallback: ColorPickerHubCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setDimAmount(0f)

        // One cache for each radio choice; updateTheme picks between them by the checked button.
        defaultCache = IconCache(launcher, "com.one.s20.launcher.s8.unity")
        colorCache = IconCache(launcher, "com.welrovan.os14.launcher.wallpaper_adapter")

        // Cache Hotseat
        val hotseat = launcher.hotseat
        // These locals refer to the same fields as the workspace ones below, so both loops append
        // to one set of lists: items holds hotseat items first, then those of the current page
        // only.
        val hotseatBtvIcons = itemViews
        val hotseatFolderIcons = itemFolder
        val hotseatItems = items
        val itemViewMap = this.itemViewMap
        hotseat?.let { cl ->
            cl.curLayout.shortcutsAndWidgets.run {
                repeat(childCount) { i ->
                    getChildAt(i).let { itemView ->
                        if (itemView is BubbleTextView)
                            hotseatBtvIcons.add(itemView)
                        if (itemView is FolderIcon)
                            hotseatFolderIcons.add(itemView)
                        // Each child must carry an ItemInfo tag, or this cast throws and the
                        // dialog is not built.
                        hotseatItems.add(itemView.tag as ItemInfo)
                        itemViewMap[(itemView.tag as ItemInfo)] = itemView
                    }
                }
            }
        }

        // Cache Workspace Icon
        val workspaceBtvIcons = itemViews
        val workspaceFolderIcons = itemFolder
        val workspaceItems = items
        launcher.mWorkspace?.let { workspace ->
            workspace.getChildAt(workspace.currentPage).let { page ->
                // A sheet restored with the launcher is made before the pages are bound.
                val cellLayout = page as CellLayout? ?: return@let
                cellLayout.shortcutsAndWidgets.run {
                    repeat(childCount) { i ->
                        getChildAt(i).let { itemView ->
                            if (itemView is BubbleTextView)
                                workspaceBtvIcons.add(itemView)
                            if (itemView is FolderIcon)
                                workspaceFolderIcons.add(itemView)
                            workspaceItems.add(itemView.tag as ItemInfo)
                            itemViewMap[(itemView.tag as ItemInfo)] = itemView
                        }
                    }
                }
            }

        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.color_icon_edit_bottom_layout, container, false)
        binding = ColorIconEditBottomLayoutBinding.bind(view)
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.colorIconDialogHeigh).toInt()
        )
        // Starts showColorPick at the saved state, so the first radio change animates only if it
        // differs from what is shown.
        showColorPick = SettingData.getThemePackageName(launcher) == "com.welrovan.os14.launcher.wallpaper_adapter"
        if (showColorPick) {
            (binding.colorIconRadioGroup.layoutParams as ConstraintLayout.LayoutParams).verticalBias = 0f
            binding.colorPickerView.visibility = View.VISIBLE
            // The button is checked before the listener is set below, so this first check starts
            // no icon pass and selectedCache stays null.
            binding.colorfulIcon.isChecked = true
        } else
            binding.defaultIcon.isChecked = true
        binding.colorIconRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            onColorOptionSelected(this, checkedId)
        }
        // colorToHSV fills hsv as hue, saturation and value; the hue bar gets only the saturation,
        // the alpha bar the whole array, and both are redrawn before the colour is kept and the
        // icons reloaded. The alpha bar's callback below does the same steps.
        binding.hueSeekbar.colorCallback = object : ColorPickerHubCallback {
            override fun onColorSelected(color: Int) {
                val hsv = floatArrayOf(0f, 0f, 0f)
                Color.colorToHSV(color, hsv)
                binding.hueSeekbar.saturation = hsv[1]
                binding.alphaSeekbar.hsv = hsv
                binding.hueSeekbar.invalidate()
                binding.alphaSeekbar.invalidate()
                selectColor = color
                colorCallback?.onColorSelected(color)
                updateTheme()
            }
        }
        binding.alphaSeekbar.colorCallback = object : ColorPickerHubCallback {
            override fun onColorSelected(color: Int) {
                val hsv = floatArrayOf(0f, 0f, 0f)
                Color.colorToHSV(color, hsv)
                binding.hueSeekbar.saturation = hsv[1]
                binding.alphaSeekbar.hsv = hsv
                binding.hueSeekbar.invalidate()
                binding.alphaSeekbar.invalidate()
                selectColor = color
                colorCallback?.onColorSelected(color)
                updateTheme()
            }
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Puts the drag layer back to no background and its normal position and size over 200 ms.
        launcher.dragLayer?.let {
            it.background = null
            (it.parent as View).background = null
            it.animate().translationY(0f).scaleX(1f).scaleY(1f).setDuration(200)
                .start()
        }
        // selectedCache is set only inside updateTheme's pass, so a sheet closed without any
        // change saves nothing and reloads nothing.
        selectedCache?.let { cache ->
            SettingData.setThemePackageName(launcher, cache.mThemePkgName)
            SettingData.setThemeFileName(launcher, "")
            var useM3 = false
            cache.also {
                // Colour schemes are saved only for the colourful package, and only when the first
                // scheme slot is non-null.
                if (it.mThemePkgName == "com.welrovan.os14.launcher.wallpaper_adapter") {
                    cache.colorSchemes.also { schemes ->
                        if (schemes[0] != null) {
                            val sharedPreferences =
                                launcher.getSharedPreferences(
                                    "com.welrovan.os14.launcher.prefs",
                                    Context.MODE_PRIVATE
                                )
                            // Writes one JSON object per scheme, whose fg and bg values are
                            // strings of Gson JSON text; a JSONException drops the remaining keys
                            // of that object but still adds it. commit writes synchronously,
                            // before the model's cache is changed below.
                            sharedPreferences.edit()
                                .putString(
                                    "theme_customization_overlay_packages",
                                    cache.colorSchemes.let {
                                        JSONArray().also { jsonArray ->
                                            it.forEach { colorScheme ->
                                                jsonArray.put(JSONObject().also { json ->
                                                    try {
                                                        json.put(
                                                            "android.theme.customization.color_source",
                                                            "custom"
                                                        )
                                                        json.put(
                                                            "android.theme.customization.theme_style",
                                                            ThemeStyle.VIBRANT
                                                        )
                                                        json.put(
                                                            "fg",
                                                            Gson().toJson(colorScheme.fgIconColor)
                                                        )
                                                        json.put(
                                                            "bg",
                                                            Gson().toJson(colorScheme.bgIconColor)
                                                        )
                                                    } catch (e: JSONException) {
                                                    }
                                                })
                                            }
                                        }
                                    }.toString()
                                ).commit()
                            useM3 = true
                        }
                    }
                }
            }
            // Switches the model's shared cache to the chosen package and empties that cache's own
            // scheme list after the selected cache's schemes were saved above.
            launcher.model.mIconCache.run {
                setThemePackage(cache.mThemePkgName)
                flush()
                colorSchemes.clear()
                updateColorAdapter()
            }
            // Queued on iconDispatcher behind any preview pass still running, so the model's icons
            // set here are the last ones applied.
            launch(iconDispatcher) {
                items.forEach { applyIcon(it, launcher.model.mIconCache, useM3) }
            }.invokeOnCompletion {
                launcher.runOnUiThread {
                    UiActionRunnable(this, 13).run()
                    // Redraws every collected view, folders included.
                    itemViewMap.values.forEach { view -> view.invalidate() }
                }
            }
        }
    }

    lateinit var binding: ColorIconEditBottomLayoutBinding
    lateinit var defaultCache: IconCache
    lateinit var colorCache: IconCache
    /**
     * Last cache a preview pass used; onDismiss saves it.
     */
    var selectedCache: IconCache? = null
    // One icon pass at a time, in the order asked, so the pass at dismiss is the last to set the
    // icons.
    private val iconDispatcher = Dispatchers.IO.limitedParallelism(1)
    /**
     * Items walked by every icon pass, in the order onCreateDialog found them.
     */
    val items = ArrayList<ItemInfo>()
    private var showColorPick = false
    /**
     * Item to view map, used to redraw all views once the pass at dismiss ends.
     */
    val itemViewMap = HashMap<ItemInfo, View>()
    private val itemViews = ArrayList<BubbleTextView>()
    private val itemFolder = ArrayList<FolderIcon>()
    /**
     * Colour last reported by either seekbar.
     */
    var selectColor = 0xFFFF3B30.toInt()

    /**
     * Does nothing when the picker is already in the asked state. Otherwise it runs a 300 ms
     * animation from 0 to 1; the picker is made visible at the start when showing and hidden only
     * at the end when hiding, so it stays on screen while the animation runs.
     */
    private fun animeShowColorPick(newer: Boolean) {
        if (newer == showColorPick) return
        showColorPick = newer
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 300L
        animator.addUpdateListener(IconEditAnimListener(this, newer))
        animator.doOnEnd {
            if (!newer) binding.colorPickerView.visibility = View.GONE
        }
        animator.doOnStart {
            if (newer) binding.colorPickerView.visibility = View.VISIBLE
        }
        animator.start()
    }

    // Reloads the previewed icons in the background, then refreshes their views
    private fun updateTheme() {
        launch(iconDispatcher) {
            // Any choice but the default button, the custom one included, previews from
            // colorCache, and only that cache is passed as newCache.
            val cache = if (binding.defaultIcon.isChecked) defaultCache else colorCache
            selectedCache = cache
            items.forEach { applyIcon(it, cache, cache === colorCache) }
        }.invokeOnCompletion {
            // An exception from any item ends the whole pass; it is logged here and the views are
            // still redrawn.
            if (it != null)
                Log.e("ColorIconEditBottomDialogFragment", "updateTheme: ", it)
            launcher.runOnUiThread {
                BackgroundActionRunnable(this, 17).run()
                itemViews.forEach { view -> view.invalidate() }
                itemFolder.forEach { view -> view.invalidate() }
            }
        }
    }

    /**
     * Sets the icon of one item from the given cache; folders recurse into their contents with the
     * same cache and flag, and items of other types are left unchanged. A shortcut without a named
     * icon resource is looked up by its intent. Otherwise its drawable id is resolved in the
     * resource package; getResourcesForApplication throws if that package is not installed.
     */
    fun applyIcon(itemInfo: ItemInfo, cache: IconCache, newCache: Boolean) {
        if (itemInfo is ShortcutInfo) {
            val iconResource = itemInfo.iconResource
            itemInfo.mIcon = if (iconResource == null || TextUtils.isEmpty(iconResource.resourceName))
                cache.getIcon(itemInfo.intent, UserHandleCompat.myUserHandle())
            else {
                val res =
                    launcher.packageManager.getResourcesForApplication(iconResource.packageName)
                var id = res.getIdentifier(
                    iconResource.resourceName,
                    "drawable", iconResource.packageName
                )
                val entry = IconCache.CacheEntry()
                // For the new cache the name is stripped of the prefix and looked up in
                // wallAdapterResourceName. For example "com.welrovan.os14.launcher:drawable/foo"
                // becomes "foo", and a non-empty mapped name that resolves to an id above zero
                // replaces id and sets realMono. Names without that prefix are looked up
                // unchanged.
                if (newCache) {
                    val drawableName = iconResource.resourceName.replace(
                        "com.welrovan.os14.launcher:drawable/",
                        ""
                    )
                    LauncherModel.wallAdapterResourceName[drawableName]?.let {
                        if (it.isNotEmpty()) {
                            val alternateId = res.getIdentifier(
                                it, "drawable",
                                iconResource.packageName
                            )
                            if (alternateId > 0) {
                                id = alternateId
                                entry.realMono = true
                            }
                        }
                    }
                }
                // The block's result, entry.icon, becomes the shortcut's icon; with the new cache
                // it is whatever entry.icon holds after iconHandle.
                cache.getFullResIcon(id, iconResource.packageName).run {
                    entry.icon = if (this is BitmapDrawable) this.bitmap
                    else Utilities.createIconBitmap(launcher, this)
                    if (newCache)
                        cache.iconHandle(
                            ComponentName(
                                "com.welrovan.os14.launcher",
                                iconResource.resourceName
                            ), entry
                        )
                    else
                        entry.icon = Utilities.createIconBitmap(launcher, this)
                    entry.icon
                }
            }
        } else if (itemInfo is AppInfo) {
            val bitmap = cache.getIcon(itemInfo.intent, UserHandleCompat.myUserHandle())
            itemInfo.iconBitmap = bitmap
        } else if (itemInfo is FolderInfo) {
            itemInfo.contents.forEach { info -> applyIcon(info, cache, newCache) }
        }
    }

    companion object {
        /**
         * Default and custom hide the picker and colorful shows it; any other id leaves it as it
         * is. The icons are reloaded in every case.
         */
        fun onColorOptionSelected(fragment: ColorIconEditBottomDialogFragment, optionId: Int) {
            if (optionId == R.id.defaultIcon || optionId == R.id.custom) {
                fragment.animeShowColorPick(false)
            } else if (optionId == R.id.colorfulIcon) {
                fragment.animeShowColorPick(true)
            }
            fragment.updateTheme()
        }
    }
}
