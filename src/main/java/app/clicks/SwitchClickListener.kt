/*
 * One View.OnClickListener serves many screens. The constructor stores an untyped owner in ctx and
 * an integer kind, and onClick casts ctx to the type that kind expects before running that
 * screen's action. The actions include toggling a switch, advancing or saving a custom theme,
 * saving notification toolbar tabs, flipping like state with a stored count, clearing a search,
 * requesting a wallpaper destination and opening store tabs. No state is kept between clicks, so
 * every value read or changed belongs to the owner. If kind and ctx do not match, the cast throws
 * ClassCastException.
 */
package app.clicks

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View

import com.android.customization.picker.theme.CustomThemeActivity
import com.android.customization.picker.theme.CustomThemeComponentFragment
import com.android.customization.picker.theme.CustomThemeNameFragment
import com.android.customization.picker.theme.CustomThemeStepFragment
import com.android.customization.picker.theme.ThemeDialogListener
import com.android.customization.picker.themedicon.ThemedIconSectionView
import com.android.wallpaper.model.LiveWallpaperInfo
import com.android.wallpaper.widget.PreviewPager
import com.example.search.CardManager
import com.example.search.SearchActivity
import com.welrovan.os14.launcher.hide.HideAppsShowActivity
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity
import com.welrovan.theme.ThemeLikeUtil
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.welrovan.theme.store.view.WallpaperFeedView
import com.umeng.analytics.MobclickAgent
import com.videoclip.MainActivity
import com.weather.widget.LiuDigtalClock

import wallpaperpreview.WallpaperPreviewFragment
import wallpaperpreview.LiveWallpaperPreviewFragment
import wallpaperpreview.OptionDialogFragment

import themebundle.ThemeBundle

// kind selects which click action runs
class SwitchClickListener(
    @JvmField val ctx: Any?,
    @JvmField val kind: Int) : View.OnClickListener {

    /**
     * The clicked view v is passed on only for kind 3, and every other branch ignores it.
     */
    override fun onClick(v: View?) {
        when(kind){
            0 -> (ctx as ThemedIconSectionView).switchView.toggle()
            1 -> {
                val activity = ctx as CustomThemeActivity
                // The current step fragment picks the path. A component step applies its choices
                // and advances, and a name step builds the theme. Any other fragment, or a null
                // lookup, reaches the IllegalStateException.
                val step = activity.supportFragmentManager.findFragmentById(2131362744) as CustomThemeStepFragment?
                if (step is CustomThemeComponentFragment) {
                    val state = activity.customThemeState
                    // The choices are written into the shared builder before navigating, so later
                    // steps and the final build see them.
                    step.componentController.applyTo(state.builder)
                    activity.navigateToStep(activity.currentStep + 1)
                } else {
                    if (step !is CustomThemeNameFragment) {
                        throw IllegalStateException("Unknown CustomThemeStepFragment")
                    }
                    val state = activity.customThemeState
                    val originalTheme = state.originalTheme
                    val id = originalTheme.id
                    val title = step.nameField.text.toString()
                    val builder = state.builder
                    // The builder takes the original theme's id and the typed title before build,
                    // so the built theme carries both.
                    builder.id = id
                    builder.title = title
                    val theme = builder.build()
                    // Look for an existing theme equivalent to the new one
                    var existing: ThemeBundle? = null
                    // The search is skipped when the new theme is equivalent to the original, and
                    // a null theme list also skips it. In both cases existing stays null and the
                    // theme is applied directly. Otherwise the first equivalent bundle in list
                    // order wins.
                    if (!originalTheme.isEquivalent(theme)) {
                        val themes = activity.themeManager.themeProvider.themes
                        if (themes != null) {
                            for (item in themes) {
                                val bundle = item as ThemeBundle
                                if (bundle.isEquivalent(theme)) {
                                    existing = bundle
                                    break
                                }
                            }
                        }
                    }
                    // When a match exists, the custom theme is not applied here. The positive
                    // button hands the existing bundle to ThemeDialogListener with kind 0, and the
                    // negative button only closes the dialog.
                    if (existing != null) {
                        val dialogBuilder = AlertDialog.Builder(activity)
                        val existingTitle = existing.title
                        dialogBuilder.setTitle(activity.getString(2131953841, existingTitle))
                            .setMessage(activity.getString(2131953840, existingTitle))
                            .setPositiveButton(activity.getString(2131953839, existingTitle),
                                ThemeDialogListener(0, activity, existing))
                            .setNegativeButton(2131952848, null).create().show()
                    } else {
                        activity.applyCustomTheme(theme)
                    }
                }
            }
            2 -> HideAppsShowActivity.handleButtonClick(ctx as HideAppsShowActivity)
            3 -> LiuDigtalClock.handleClick(ctx as LiuDigtalClock, v)
            4 -> {
                val activity = ctx as NotificationToolbarMoreActivity
                val sb = StringBuffer()
                // The tab values are joined in a fixed order (all apps, wifi, data, battery,
                // boost), each followed by ";", so the string ends with a separator. A missing key
                // appends the text "null", because StringBuffer.append writes null that way.
                sb.append(activity.tabValues["TAB_ALL_APPS"] as String?).append(";")
                sb.append(activity.tabValues["TAB_WIFI"] as String?).append(";")
                sb.append(activity.tabValues["TAB_DATA"] as String?).append(";")
                sb.append(activity.tabValues["TAB_BATTERY"] as String?).append(";")
                sb.append(activity.tabValues["TAB_BOOST"] as String?).append(";")
                SettingData.setNotificationToolbarMore(
                    activity.hostActivity, sb.toString())
                SettingData.getCommonEnableNotificationToolbar(activity.hostActivity)
                // The host screen closes only after the tab string has been saved.
                activity.hostActivity.finish()
            }
            5 -> (ctx as MainActivity).launchRequest(1001)
            6 -> {
                val activity = ctx as ThemeDetailActivity
                // The count, icon and stored lists follow the old liked state, and the flag flips
                // last. For example, a liked theme with count 10 becomes 9, gets the unliked icon,
                // is removed from the liked list and is stored as not liked.
                if (activity.getThemeBean().isLiked) {
                    activity.getThemeBean().likeCount--
                    activity.getDetailBinding().likeIcon.setImageResource(2131231932)
                    ThemeLikeUtil.removeLikedTheme(activity, activity.getThemeBean())
                    ThemeLikeUtil.setThemeLiked(activity, activity.getThemeBean().name, false)
                } else {
                    activity.getThemeBean().likeCount++
                    activity.getDetailBinding().likeIcon.setImageResource(2131231933)
                    ThemeLikeUtil.addLikedTheme(activity, activity.getThemeBean())
                    ThemeLikeUtil.setThemeLiked(activity, activity.getThemeBean().name, true)
                }
                ThemeLikeUtil.saveLikeCount(activity, activity.getThemeBean().likeCount, activity.getThemeBean().name)
                activity.getDetailBinding().likeCountText.text = activity.getThemeBean().likeCount.toString()
                activity.getThemeBean().isLiked = !activity.getThemeBean().isLiked
            }
            7 -> {
                val activity = ctx as ThemePreviewActivity
                // Unlike kind 6, the flag flips first, so the branch tests the new state. For
                // example, an unliked theme with count 4 becomes liked with count 5, and the new
                // flag is stored after the count.
                activity.getCurrentTheme().isLiked = !activity.getCurrentTheme().isLiked
                if (activity.getCurrentTheme().isLiked) {
                    activity.getCurrentTheme().likeCount++
                    activity.getPreviewBinding().likeIcon.setImageResource(2131231933)
                    ThemeLikeUtil.addLikedTheme(activity, activity.getCurrentTheme())
                } else {
                    activity.getCurrentTheme().likeCount--
                    activity.getPreviewBinding().likeIcon.setImageResource(2131231932)
                    ThemeLikeUtil.removeLikedTheme(activity, activity.getCurrentTheme())
                }
                ThemeLikeUtil.saveLikeCount(activity, activity.getCurrentTheme().likeCount, activity.getCurrentTheme().name)
                ThemeLikeUtil.setThemeLiked(activity, activity.getCurrentTheme().name, activity.getCurrentTheme().isLiked)
                activity.getPreviewBinding().likeCountText.text = activity.getCurrentTheme().likeCount.toString()
            }
            8 -> {
                val activity = ctx as ThemeSearchMainActivity
                val text = activity.getSearchBinding().searchInput.text
                // The first press clears non-empty text and shows the history instead of the
                // results. A press on empty text closes the screen.
                if (text.length > 0) {
                    activity.getSearchBinding().searchInput.setText("")
                    activity.getSearchBinding().searchResults.visibility = View.GONE
                    activity.getSearchBinding().searchHistory.visibility = View.VISIBLE
                } else {
                    activity.finish()
                }
            }
            9 -> {
                val fragment = ctx as WallpaperPreviewFragment
                val info = fragment.wallpaperInfo
                // The last argument tells the setter whether the previewed wallpaper is a live
                // wallpaper.
                fragment.wallpaperSetter.requestDestination(fragment.activity, fragment.fragmentManager, fragment, info is LiveWallpaperInfo)
            }
            10 -> {
                val fragment = ctx as LiveWallpaperPreviewFragment
                fragment.wallpaperSetter.requestDestination(fragment.activity, fragment.fragmentManager, fragment, fragment.wallpaperInfo is LiveWallpaperInfo)
            }
            11 -> {
                val dialog = ctx as OptionDialogFragment
                // The flag is set before the listener call and dismiss, so it already reads true
                // during both.
                dialog.optionChosen = true
                // This handler always reports option 1.
                dialog.listener.onOptionSelected(1)
                dialog.dismiss()
            }
            12 -> {
                val activity = ctx as SearchActivity
                val intent = Intent(activity, CardManager::class.java)
                intent.putStringArrayListExtra("list", activity.cardList)
                // Request code 1 is the one this activity's result handling sees when the card
                // manager returns. The current card list travels under the key "list".
                activity.startActivityForResult(intent, 1)
                // It also records an analytics event for the card manager being opened.
                MobclickAgent.onEvent(activity.appContext, "search_homepage_cardmanage")
            }
            // Kind 13 works with any Activity, not just one screen type.
            13 -> (ctx as Activity).onBackPressed()
            14 -> {
                val viewPager = (ctx as PreviewPager).viewPager
                // The page index goes up by one, and the true flag animates the move.
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            }
            15 -> {
                val view = ctx as LiveWallpaperFeedView
                // The store opens on its live wallpaper tab, using the feed view's own context.
                KKStoreTabHostActivity.openTab("LIVE_WALLPAPER", view.context, false, 0)
            }
            16 -> {
                val context = ctx as Context
                // Here ctx itself must be a Context, with no view in between.
                KKStoreTabHostActivity.openTab("THEME", context, false, 0)
            }
            else -> {
                // Every kind not matched above, including negative numbers and any value above 16,
                // lands here and expects a WallpaperFeedView.
                val view = ctx as WallpaperFeedView
                KKStoreTabHostActivity.openTab("WALLPAPER", view.context, false, 0)
            }
        }
    }
}
