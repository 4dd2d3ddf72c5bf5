/*
 * Runs a single UI action chosen by kind, casting target to the type that action needs, so one
 * Runnable class can be posted for many owners. The branches share no state, and kinds 3 and 9
 * first unwrap a DelegatingCallback to reach the real controller or layout. The longer branches
 * rebuild the colour section's tabs and pager, recompute the shared wallpaper colours before
 * refreshing the icon cache's colour adapter, and redraw every workspace icon before refreshing
 * all apps. Any kind above 14 binds four empty lists into the Launcher.
 */
package app.tasks

import android.app.WallpaperManager
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.window.extensions.core.util.function.Consumer
import app.theme.ui.DelegatingCallback
import app.ui.decor.WidgetPaddingHolder
import com.android.customization.model.color.ColorSectionController
import com.android.customization.model.color.DefaultTabSupplier
import com.android.customization.model.mode.DarkModeSectionController
import com.android.wallpaper.util.WallpaperColorWrap
import com.bumptech.glide.WallpaperHelper
import com.bumptech.glide.ColorHelper
import com.google.android.material.internal.ViewUtils
import com.ironsource.o9_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.welrovan.os14.launcher.BubbleTextView
import com.welrovan.os14.launcher.FolderIcon
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.LauncherAppState
import com.welrovan.os14.launcher.LauncherModel
import com.welrovan.os14.launcher.ShortcutInfo
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment
import com.welrovan.os14.launcher.graphics.PreviewSurfaceRenderer
import com.welrovan.os14.slidingmenu.BaseActivity
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom
import com.videoclip.VideoClipActivity
import graphics.WallpaperDrawables
import preview.WallpaperPresenter
import tasksheet.TaskSheetController

/**
 * Runs one of several UI actions on [target]; [kind] selects the action.
 */
class UiActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // Kinds above 14 fall to the last branch, which requires target to be a Launcher.
        when (kind) {
            0 -> (target as TestSuiteActivity).finish()
            1 -> (target as Toolbar).collapseActionView()
            // 0 is the inactive session state: the rear-display consumer ends its session and
            // tells its callback.
            2 -> (target as Consumer<Int>).accept(0)
            3 -> {
                ((target as DelegatingCallback).target as ColorSectionController).apply {
                    selectedTiles.run {
                        clear()
                        adapter.notifyDataSetChanged()
                    }
                    // While loading, tabs and pagers stay as they are, but the input lock and
                    // title update below still run.
                    if (!isLoading) {
                        // When ready, each tab strip that is empty gets only its own tab at index
                        // 0, and both pagers start on page 0.
                        if (isReady) {
                            pagerAdapter.notifyDataSetChanged()
                            tabs?.let {
                                if (it.tabCount == 0) {
                                    it.addTab(it.newTab().setText(2131953865), 0)
                                }
                            }
                            tabs2?.let {
                                if (it.tabCount == 0) {
                                    it.addTab(it.newTab().setText(2131953304), 0)
                                }
                            }
                            // With no items, the first tab is disabled and the method returns
                            // early, skipping the input lock and the title update.
                            if (items.isEmpty()) {
                                tabs.getTabAt(0)!!.view.isEnabled = false
                                pager.setCurrentItem(0, false)
                                return
                            }
                            pager.setCurrentItem(0, false)
                            pager2.setCurrentItem(0, false)
                        } else {
                            // When not ready, the single tab strip receives both tabs. With no
                            // items the pager goes to page 1; otherwise it goes to the page held
                            // by tabSupplier, or to the DefaultTabSupplier value when it holds
                            // none.
                            tabs?.let {
                                if (it.tabCount == 0) {
                                    it.addTab(it.newTab().setText(2131953865), 0)
                                    it.addTab(it.newTab().setText(2131953304), 1)
                                }
                            }
                            if (items.isEmpty()) {
                                tabs.getTabAt(0)!!.view.isEnabled = false
                                pager.setCurrentItem(1, false)
                                return
                            }
                            pager.setCurrentItem(
                                tabSupplier.orElseGet(
                                    DefaultTabSupplier(
                                        this
                                    )
                                ) as Int, false)
                        }
                    }
                    // Swiping between pages is switched off, so pages change only through calls
                    // such as setCurrentItem.
                    pager.setUserInputEnabled(false)
                    title?.let {
                        context.let {
                            // The title is rewritten only when colorCount reports more than one
                            // colour, formatted with the option count and a resource integer.
                            if (ColorHelper.colorCount(it) > 1) {
                                title.text = it.resources.getString(
                                    2131952391,
                                    mOptions.size,
                                    it.resources.getInteger(2131427414)
                                )
                            }
                        }
                    }
                }
            }
            4 -> {
                // Focuses the view and opens the soft keyboard for it.
                ViewUtils.requestFocusAndShowKeyboard(target as View)
                return
            }
            5 -> {
                (target as TaskSheetController).apply { refresh() }
                return
            }
            6 -> {
                (target as VideoClipActivity).apply {
                    refreshClip()
                    // The toast appears only after refreshClip has returned.
                    WallpaperHelper.showToast(this, getString(2131953785))
                }
                return
            }
            7 -> {
                (target as BaseActivity).apply {
                    val instance = WallpaperManager.getInstance(this)
                    instance.drawable?.let {
                        // The system colours are replaced only when the wallpaper drawable exists,
                        // so a null drawable keeps the previous value in the shared field.
                        WallpaperColorWrap.systemColors = WallpaperColorWrap.fromDrawable(
                            it
                        )
                    }
                    // The secondary colours are read only on Nougat and later, and likewise only
                    // when a secondary drawable exists.
                    if (Utilities.ATLEAST_NOUGAT) {
                        WallpaperDrawables.getSecondaryDrawable(instance)?.let {
                            WallpaperColorWrap.secondaryColors = WallpaperColorWrap.fromDrawable(
                                it
                            )
                        }
                    }
                    // The icon cache's colour adapter is refreshed after both colour fields are
                    // set, so it reads the new values.
                    LauncherAppState.getInstance(this).iconCache.updateColorAdapter()
                }
                return
            }
            // Clears only the top padding and keeps the left, right and bottom values.
            8 -> (target as WidgetPaddingHolder).view.setPadding(
                (target as WidgetPaddingHolder).view.paddingLeft,
                0,
                (target as WidgetPaddingHolder).view.paddingRight,
                (target as WidgetPaddingHolder).view.paddingBottom
            )
            9 -> ((target as DelegatingCallback).target as SidebarLayoutCustom).apply {
                // The placeholder is added only when it has no parent, and is then shown; the
                // progress bar is removed and set to null, so a later run skips that step.
                if (placeholder != null) {
                    if (placeholder.getParent() == null) {
                        addView(placeholder)
                    }
                    placeholder.visibility = View.VISIBLE
                }
                if (progressBar != null) {
                    removeView(progressBar)
                    progressBar = null
                }
            }
            10 -> (target as DarkModeSectionController).apply {
                // Unregisters only when both the context and the receiver exist; the matching
                // registration is BackgroundActionRunnable kind 12.
                if (context != null && receiver != null) {
                    context.unregisterReceiver(receiver)
                }
            }
            11 -> (target as o9_2).F()
            12 -> {
                val wallpaperPresenter = target as WallpaperPresenter
                // Loads the wallpaper's asset for the presenter's context and renders the result
                // in one step.
                wallpaperPresenter.render(
                    wallpaperPresenter.loader.load(
                        wallpaperPresenter.wallpaper.getAsset(wallpaperPresenter.context)
                    )
                )
                return
            }
            13 -> {
                (target as ColorIconEditBottomDialogFragment).apply {
                    // Every view in every workspace container is redrawn. Shortcuts use the
                    // model's mIconCache while folder contents use selectedCache, which must be
                    // set; folders then refresh their preview background when mInfo exists, and
                    // their item state.
                    launcher.mWorkspace.allShortcutAndWidgetContainers.forEach { container ->
                        container.children.forEach { view ->
                            when (view) {
                                is BubbleTextView -> {
                                    view.applyFromShortcutInfo(
                                        view.tag as ShortcutInfo,
                                        launcher.model.mIconCache
                                    )
                                }
                                is FolderIcon -> {
                                    view.folder?.itemsInReadingOrder?.forEach { folderView ->
                                        (folderView as BubbleTextView).applyFromShortcutInfo(
                                            folderView.tag as ShortcutInfo,
                                            selectedCache!!
                                        )
                                    }
                                    view.mInfo?.let { view.setPreviewBackground(it, false) }
                                    view.onItemsChanged()
                                }
                            }
                        }
                    }
                    // All apps is refreshed last, after the whole workspace has been redrawn.
                    launcher.refreshAllAppsView()
                }
                return
            }
            // Releases the preview renderer.
            14 -> (target as PreviewSurfaceRenderer).destroy()
            else -> return (target as LauncherModel.Callbacks).let { it as Launcher }.bindAppsAdded(
                ArrayList(),
                ArrayList(),
                ArrayList(),
                ArrayList()
            )
        }
    }
}
