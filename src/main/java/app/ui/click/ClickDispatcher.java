/*
 * Routes a click to one of many unrelated actions across launcher screens, widgets, dialogs and
 * settings, chosen by a number fixed when the listener is built. Each instance pairs that action
 * number with a target object. onClick switches on the number, casts the target to the one type
 * that branch expects, and then works only through that object's fields and helpers. The two final
 * fields are the only state, so one instance always runs the same branch against the same object.
 * A caller must pair each action number with a target of the matching type, or the cast throws
 * ClassCastException when the click arrives.
 */
package app.ui.click;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.service.notification.StatusBarNotification;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import actions.ActionView;

import pellanor.TaggedCallback;

import colordialog.ColorPickerDialogListener;

import colorpicker.ColorPickerConfirmListener;
import colorpicker.ColorPickerFragment;
import colorpicker.ColorSwatchDrawable;

import com.android.billingclient.api.r;
import com.android.colorpicker.ColorPickerLayout;
import com.android.colorpicker.ColorPickerView;
import com.android.colorpicker.ui.ColorPickerPalette;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.example.search.SearchActivity;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.ad.billing.UpgradePrimeDialogActivity;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.HelpActivity;
import com.welrovan.os14.widget.SamsungWeatherClockView;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.welrovan.os14.widget.search.SelectSearchStyleActivity;
import com.welrovan.theme.R;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.midelor.wallpaperwall.WallpaperWallGuideActivity;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.tortadex.edit.EditActivity;
import com.tortadex.edit.MediaPickerDialog;
import com.material.widget.FloatingActionMenu;
import com.material.widget.MenuItemRunnable;
import com.tcg.libgdxwallpaper.MainActivity;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.WeatherTask;
import com.weather.widget.WidgetWeatherActivity;

import controlpanel.IntentClickItemView;
import controlpanel.IntentClickView;
import controlpanel.PanelHolder;

import dialogs.OkClickListener;

import effectcolor.EffectColorPickerFragment;

import fabmenu.MenuIconAnimation;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;

import musicplayer.MusicControlView;

import notificationactions.NotificationActionListener;

import notifications.NotificationAdapter;
import notifications.NotificationGroup;
import notifications.NotificationViewHolder;

import preferences.PrefsHelper;

import searchwidget.SearchWidgetConfig;

import services.MusicNotificationListenerService;

import themesort.SortChoiceAdapter;
import themesort.SortChoiceListener;

import widgetviews.WeatherWidgetView;

/**
 * Implements View.OnClickListener, so an instance is attached with setOnClickListener and its
 * onClick runs on the thread that delivers view events, the main thread.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values 0 to 22 each have their own case. Any other
     * value, negatives included, falls to the default branch, which expects a
     * SelectSearchStyleActivity target.
     */
    public final int action;
    /**
     * Held as Object and cast only inside onClick, so a wrong type is not caught at construction
     * but only at the first click. The listener keeps a strong reference to it for as long as the
     * view holds the listener.
     */
    public final Object target;

    /**
     * Parameters come as target then action, the reverse of the field order. Nothing checks that
     * the two belong together.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Every branch ends in a return, so exactly one action runs per click. The clicked view v is
     * read only by the default branch, which uses its id.
     */
    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (action) {
            // Starts the location setting with the widget's config, then records the widget as
            // pending in WidgetWeatherActivity. The clock widget branch further down does these
            // two steps in the opposite order and passes a Context instead of a config.
            case 0:
                WeatherWidgetView weatherWidgetView = (WeatherWidgetView) target;
                WidgetWeatherActivity.startLocationSetting(WeatherWidgetView.getConfig(weatherWidgetView));
                WidgetWeatherActivity.setPendingView(weatherWidgetView);
                return;
            // Flips the shape switch held in the activity's view binding. The clicked view itself
            // is not inspected.
            case 1:
                ((IconShapeSettingActivity) target).binding.shapeSwitch.toggle();
                return;
            case 2:
                // The dialog is added through the activity's support fragment manager under the
                // tag "bottomCfg", which is the name findFragmentByTag would use to look it up
                // again.
                new MediaPickerDialog().show(((EditActivity) target).getSupportFragmentManager(), "bottomCfg");
                return;
            case 3:
                // Toggles the menu. An open menu closes through close(). Otherwise the steps below
                // open it directly on the menu's fields rather than through a single open method.
                FloatingActionMenu floatingActionMenu = (FloatingActionMenu) target;
                if (floatingActionMenu.opened) {
                    floatingActionMenu.close();
                    return;
                }
                if (floatingActionMenu.opened) {
                    return;
                }
                // Marking the menu open before any animation runs means a second click, even while
                // items are still appearing, takes the close branch above.
                floatingActionMenu.opened = true;
                MenuIconAnimation iconAnimation = floatingActionMenu.iconAnimation;
                // One animator is reused for every open. Cancelling it first stops a run in
                // progress. Its float range, duration and interpolator are then replaced before it
                // starts again, rotating the icon from fromRotation to toRotation over
                // animationDuration.
                r animatorHolder = iconAnimation.animatorHolder;
                ((ValueAnimator) ((TaggedCallback) animatorHolder.b).value).cancel();
                ((ValueAnimator) ((TaggedCallback) animatorHolder.b).value).setFloatValues(iconAnimation.fromRotation, iconAnimation.toRotation);
                ((ValueAnimator) ((TaggedCallback) animatorHolder.b).value).setDuration(floatingActionMenu.animationDuration);
                ((ValueAnimator) ((TaggedCallback) animatorHolder.b).value).setInterpolator(iconAnimation.interpolator);
                ((ValueAnimator) ((TaggedCallback) animatorHolder.b).value).start();
                // Show the menu items one after another, skipping the menu button itself
                int delayIndex = 0;
                // Children are walked from index buttonCount - 1 down to 0, so the highest-index
                // item appears first and each later item waits itemDelay longer. For example,
                // itemDelay 50 with three items besides the menu button posts them at 0, 50 and
                // 100 ms. Skipping the menu button does not advance delayIndex.
                for (int childIndex = floatingActionMenu.buttonCount - 1; childIndex >= 0; childIndex--) {
                    View child = floatingActionMenu.getChildAt(childIndex);
                    if (child != floatingActionMenu.menuButton) {
                        floatingActionMenu.uiHandler.postDelayed(new MenuItemRunnable(0, child), floatingActionMenu.itemDelay * delayIndex);
                        delayIndex++;
                    }
                }
                // Focus moves to the menu once the item posts are queued, before any of them has
                // run, since even the zero-delay post runs later on the handler.
                floatingActionMenu.requestFocus();
                return;
            case 4:
                // Maps the clicked row's adapter position onto the adapter's lists and passes the
                // matching notification to dismissBadge. Positions below 1 are ignored. Positions
                // 1 to notifications.size() are single notifications, the row after them matches
                // nothing, and the rows after that are groups, with the expanded group's items
                // placed right after its head row.
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) target;
                if (notificationViewHolder.getAdapterPosition() >= 1) {
                    try {
                        int adapterPosition = notificationViewHolder.getAdapterPosition();
                        // Single notifications sit at positions 1 to size, so position p maps to
                        // index p - 1. With three singles, position 3 dismisses the badge of
                        // notifications.get(2).
                        if (adapterPosition <= notificationViewHolder.adapter.notifications.size()) {
                            NotificationAdapter singleAdapter = notificationViewHolder.adapter;
                            NotificationActionListener singleListener = singleAdapter.listener;
                            if (singleListener != null) {
                                singleListener.dismissBadge((StatusBarNotification) singleAdapter.notifications.get(adapterPosition - 1));
                            }
                        } else {
                            NotificationAdapter expandAdapter = notificationViewHolder.adapter;
                            // The expanded layout applies only when a group is marked expanded and
                            // that index exists in groups. Otherwise the collapsed mapping after
                            // this block treats every row as a group head.
                            if (expandAdapter.expandedGroup != -1) {
                                if (expandAdapter.groups.size() > notificationViewHolder.adapter.expandedGroup) {
                                    // Rows after the single notifications: two extra rows, the groups up to the
                                    // expanded one, its children, then the remaining groups
                                    int groupsStart = notificationViewHolder.adapter.notifications.size() + 2;
                                    NotificationAdapter rangeAdapter = notificationViewHolder.adapter;
                                    int expandedIndex = rangeAdapter.expandedGroup;
                                    // This is the last position that shows an item of the expanded
                                    // group. With three singles (groupsStart 5), expandedGroup 1
                                    // and two items in that group, it is 2 + 1 + 5 = 8.
                                    int childrenEnd = ((NotificationGroup) rangeAdapter.groups.get(expandedIndex)).items.size() + (expandedIndex + groupsStart);
                                    // Rows up to groupsStart + expandedIndex are the group heads
                                    // before the expanded group plus that group's own head. In the
                                    // example above, positions 5 and 6 give group indices 0 and 1,
                                    // and each head dismisses its group's first item.
                                    if (adapterPosition <= groupsStart + expandedIndex) {
                                        int headGroupIndex = adapterPosition - notificationViewHolder.adapter.notifications.size() - 1 - 1;
                                        NotificationAdapter headAdapter = notificationViewHolder.adapter;
                                        NotificationActionListener headListener = headAdapter.listener;
                                        if (headListener != null) {
                                            headListener.dismissBadge((StatusBarNotification) ((NotificationGroup) headAdapter.groups.get(headGroupIndex)).items.get(0));
                                        }
                                    } else if (adapterPosition <= childrenEnd) {
                                        // Positions between the expanded head and childrenEnd are
                                        // its items. In the example, positions 7 and 8 give
                                        // offsets 2 and 3, and subtracting expandedGroup + 1
                                        // yields item indices 0 and 1.
                                        int childOffset = adapterPosition - notificationViewHolder.adapter.notifications.size() - 1 - 1;
                                        NotificationAdapter childAdapter = notificationViewHolder.adapter;
                                        int openGroupIndex = childAdapter.expandedGroup;
                                        int childItemIndex = childOffset - openGroupIndex - 1;
                                        NotificationActionListener childListener = childAdapter.listener;
                                        if (childListener != null) {
                                            childListener.dismissBadge((StatusBarNotification) ((NotificationGroup) childAdapter.groups.get(openGroupIndex)).items.get(childItemIndex));
                                        }
                                    } else {
                                        int tailOffset = adapterPosition - notificationViewHolder.adapter.notifications.size() - 1 - 1;
                                        NotificationAdapter tailAdapter = notificationViewHolder.adapter;
                                        // Rows after the expanded items are the remaining groups.
                                        // Taking the expanded group's item count off the offset
                                        // gives the group index, so position 9 in the example has
                                        // offset 4 and maps to group 2.
                                        int tailGroupIndex = tailOffset - ((NotificationGroup) tailAdapter.groups.get(tailAdapter.expandedGroup)).items.size();
                                        NotificationAdapter tailListenerAdapter = notificationViewHolder.adapter;
                                        NotificationActionListener tailListener = tailListenerAdapter.listener;
                                        if (tailListener != null) {
                                            tailListener.dismissBadge((StatusBarNotification) ((NotificationGroup) tailListenerAdapter.groups.get(tailGroupIndex)).items.get(0));
                                        }
                                    }
                                    return;
                                }
                            }
                            // Without a usable expanded group, each row after the two extra rows
                            // is one group head. With three singles, position 5 maps to group 0
                            // and position 6 to group 1, while position 4 gives index -1, whose
                            // lookup throws and lands in the catch below.
                            int collapsedGroupIndex = adapterPosition - notificationViewHolder.adapter.notifications.size() - 1 - 1;
                            NotificationAdapter collapsedAdapter = notificationViewHolder.adapter;
                            NotificationActionListener collapsedListener = collapsedAdapter.listener;
                            if (collapsedListener != null) {
                                collapsedListener.dismissBadge((StatusBarNotification) ((NotificationGroup) collapsedAdapter.groups.get(collapsedGroupIndex)).items.get(0));
                            }
                        }
                        return;
                    } catch (Exception e) {
                        // Any exception in the mapping, such as an index outside a list after the
                        // data changed, is only printed, and the click then has no effect.
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 5:
                // With no callback on the view nothing happens. The callback's value is cast to
                // the ControlCenterPanel whose context and music service are used.
                MusicControlView musicControlView = (MusicControlView) target;
                TaggedCallback musicCallback = musicControlView.callback;
                if (musicCallback != null) {
                    int buttonType = musicControlView.buttonType;
                    ControlCenterPanel controlCenterPanel = (ControlCenterPanel) musicCallback.value;
                    // Notification access is checked on every click. Without it, any button only
                    // requests access. With it, only button type 3 acts here, sending a media-next
                    // key event through the listener service.
                    if (!ControlCenterPanel.hasNotificationAccess(controlCenterPanel.hostContext)) {
                        ControlCenterPanel.requestNotificationAccess(controlCenterPanel);
                    } else if (buttonType == 3) {
                        MusicNotificationListenerService musicNotificationListenerService = controlCenterPanel.musicService;
                        // The panel's service field may be null, and then the next-track press is
                        // dropped without feedback.
                        if (musicNotificationListenerService != null) {
                            musicNotificationListenerService.sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT);
                        }
                    }
                }
                return;
            case 6:
                MainActivity mainActivity = (MainActivity) target;
                // A live wallpaper that is already set is not applied again. The toast uses the
                // long duration.
                if (mainActivity.isLiveWallpaperSet()) {
                    Toast.makeText(mainActivity, 2131953540, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // The flag is set before applyWallpaper runs, so anything that reads it during
                    // that call already sees true.
                    mainActivity.applyingWallpaper = true;
                    MainActivity.applyWallpaper(mainActivity);
                    return;
                }
            case 7:
                // Builds and shows a custom color picker dialog for the palette's owning fragment,
                // starting from the fragment's selected color and alpha setting.
                ColorPickerFragment colorPickerFragment = ((ColorPickerPalette) target).pickerDialog;
                // Inflating with a null parent gives the layout no parent layout parameters; the
                // dialog's setView places it later.
                ColorPickerLayout colorPickerLayout = (ColorPickerLayout) ((LayoutInflater) colorPickerFragment.getActivity().getSystemService("layout_inflater")).inflate(2131558499, null);
                boolean showAlpha = colorPickerFragment.showAlpha;
                ColorPickerView colorPickerView = colorPickerLayout.colorPickerView;
                // Cached alpha drawing objects are cleared and a layout is requested only when the
                // slider setting changes. If the view already matches the fragment, it is left
                // untouched.
                if (colorPickerView.alphaSliderEnabled != showAlpha) {
                    colorPickerView.alphaSliderEnabled = showAlpha;
                    colorPickerView.alphaPatternBitmap = null;
                    colorPickerView.alphaShader = null;
                    colorPickerView.alphaRect = null;
                    colorPickerView.requestLayout();
                }
                // The hex field allows 9 characters when the alpha slider is on and 7 when it is
                // off. It is set after the slider update above so that it follows the new setting,
                // and the text is then refreshed from the view's current color.
                if (colorPickerLayout.hexInputEnabled) {
                    if (colorPickerLayout.colorPickerView.alphaSliderEnabled) {
                        colorPickerLayout.hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    } else {
                        colorPickerLayout.hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    }
                    colorPickerLayout.updateHexText(colorPickerLayout.colorPickerView.getColor());
                }
                // With alpha shown, the selected color is used exactly as stored. The picker view
                // and the preview swatch each receive it only if present.
                if (colorPickerFragment.showAlpha) {
                    colorPickerLayout.currentColor = colorPickerFragment.selectedColor;
                    ColorPickerView alphaColorView = colorPickerLayout.colorPickerView;
                    if (alphaColorView != null) {
                        alphaColorView.setColor(colorPickerLayout.currentColor, false);
                    }
                    ColorSwatchDrawable alphaPreview = colorPickerLayout.previewDrawable;
                    if (alphaPreview != null) {
                        int alphaPreviewColor = colorPickerLayout.currentColor;
                        alphaPreview.color = alphaPreviewColor;
                        alphaPreview.paint.setColor(alphaPreviewColor);
                        alphaPreview.invalidateSelf();
                    }
                } else {
                    // Drop the alpha digits and use the color fully opaque
                    String hexString = Integer.toHexString(colorPickerFragment.selectedColor);
                    // toHexString drops leading zeros, so alpha takes two digits at length 8 and
                    // one digit at length 7, and none below: then the colour's zeros are put
                    // back. For example, 0x80FF0000 becomes "80ff0000", then "ff0000", then
                    // "#ffff0000". 0x0AFF0000 becomes "aff0000", then "ff0000"; 0x000000FF
                    // becomes "ff", then "0000ff".
                    if (hexString.length() == 7) {
                        // A 7-digit string carries a single alpha digit, so removing the first
                        // character leaves the six colour digits.
                        hexString = hexString.substring(1);
                    } else if (hexString.length() == 8) {
                        hexString = hexString.substring(2);
                    } else if (hexString.length() < 6) {
                        // Left-pads with zeros to six digits. A six-digit string, as from
                        // 0x00FF0000, passes all three tests unchanged.
                        hexString = "000000".substring(hexString.length()) + hexString;
                    }
                    // Prefixing "ff" gives eight hex digits, so parseColor returns the same RGB
                    // with alpha 255.
                    int opaqueColor = Color.parseColor("#ff" + hexString);
                    colorPickerLayout.currentColor = opaqueColor;
                    ColorPickerView opaqueColorView = colorPickerLayout.colorPickerView;
                    if (opaqueColorView != null) {
                        opaqueColorView.setColor(opaqueColor, false);
                    }
                    ColorSwatchDrawable opaquePreview = colorPickerLayout.previewDrawable;
                    if (opaquePreview != null) {
                        int opaquePreviewColor = colorPickerLayout.currentColor;
                        opaquePreview.color = opaquePreviewColor;
                        opaquePreview.paint.setColor(opaquePreviewColor);
                        opaquePreview.invalidateSelf();
                    }
                }
                // The hex text is refreshed again with the final color, because the earlier
                // refresh used the view's color before the fragment's selection was applied.
                colorPickerLayout.updateHexText(colorPickerLayout.currentColor);
                MaterialDialog materialDialog = new MaterialDialog(colorPickerFragment.getActivity());
                materialDialog.setView(colorPickerLayout);
                // The dialog object is created and handed to its own positive-button listener,
                // together with the fragment and the picker layout, before show() is called.
                materialDialog.setPositiveButton(2131952120, new ColorPickerConfirmListener(colorPickerFragment, colorPickerLayout, 0, materialDialog));
                materialDialog.show();
                // The tinted background is set after show(), replacing the background the dialog
                // had when it first appeared.
                Drawable drawable = colorPickerFragment.getResources().getDrawable(2131231137);
                // The background tint is opaque white normally and -13619152 (0xFF303030) in
                // night mode.
                drawable.setColorFilter(SettingData.getNightModeEnable(colorPickerFragment.getActivity()) ? -13619152 : Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                materialDialog.setBackground(drawable);
                return;
            case 8:
                // Shows a single-choice sort dialog for the theme store.
                ThemeTabActivity themeTabActivity = (ThemeTabActivity) target;
                // Reads a dialog style from the activity theme. Index 2 of the ThemeStoreDialog
                // attributes replaces the default style only when it is positive, and a failed
                // read keeps the default.
                TypedArray styledAttributes = themeTabActivity.getTheme().obtainStyledAttributes(R.styleable.ThemeStoreDialog);
                int resourceId = 2132018023;
                try {
                    int attrThemeId = styledAttributes.getInt(2, -1);
                    if (attrThemeId > 0) {
                        resourceId = attrThemeId;
                    }
                } catch (Exception ignored) {
                }
                // The TypedArray is recycled after the read whether or not it threw, since the
                // catch above swallows any exception.
                styledAttributes.recycle();
                // The builder gets the resolved style: the positive attribute value or else the
                // default id set above.
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(themeTabActivity, resourceId);
                materialAlertDialogBuilder.setTitle(2131953745);
                // The same four sort types go to the adapter and to the click listener, so a row
                // index means the same type in both. The names come from a string array in the
                // same order.
                int[] sortTypes = {0, 1, 2, 3};
                String[] sortNames = themeTabActivity.getResources().getStringArray(2130903110);
                // The marked choice is the last saved "theme_latest_sort" value from
                // "store_pref_file", or type 0 when none was saved.
                SortChoiceAdapter sortChoiceAdapter = new SortChoiceAdapter(themeTabActivity, sortTypes, themeTabActivity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).getInt("theme_latest_sort", 0), sortNames);
                ListView listView = new ListView(themeTabActivity);
                listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listView.setAdapter(sortChoiceAdapter);
                listView.setDividerHeight(0);
                materialAlertDialogBuilder.setView(listView);
                // The corner size is applied only when the builder's background is a
                // MaterialShapeDrawable. Any other background keeps its own shape.
                Drawable background = materialAlertDialogBuilder.getBackground();
                if (background instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) background).setCornerSize(themeTabActivity.getResources().getDimension(2131165387));
                }
                // The item listener needs the AlertDialog that show() returns, so it is attached
                // only after the dialog is on screen.
                AlertDialog sortDialog = materialAlertDialogBuilder.show();
                listView.setOnItemClickListener(new SortChoiceListener(themeTabActivity, sortTypes, sortDialog));
                return;
            case 9:
                // Starts cropping the activity's current crop source through its crop helper.
                WallpaperCropperActivity wallpaperCropperActivity = (WallpaperCropperActivity) target;
                wallpaperCropperActivity.cropHelper.startCrop(wallpaperCropperActivity.cropSource);
                return;
            case 10:
                UpgradePrimeDialogActivity upgradePrimeDialogActivity = (UpgradePrimeDialogActivity) target;
                // The no_show_popup_prime flag is written as true only when the box is checked,
                // and before the purchase starts. An unchecked box leaves any earlier stored value
                // as it is.
                if (upgradePrimeDialogActivity.noShowCheckBox.isChecked()) {
                    PrefsHelper.getInstance(upgradePrimeDialogActivity).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
                }
                // The purchase of "os14_prime_all" is requested whether or not the box was
                // checked.
                upgradePrimeDialogActivity.billingHelper.purchase("os14_prime_all");
                return;
            case 11:
                Intent previewIntent = new Intent();
                WallpaperWallGuideActivity wallpaperWallGuideActivity = (WallpaperWallGuideActivity) target;
                previewIntent.setComponent(new ComponentName(wallpaperWallGuideActivity, WallpaperWallPreviewActivity.class));
                // The preview starts in a new task. A failed start is ignored, and the guide
                // activity finishes either way.
                previewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    wallpaperWallGuideActivity.startActivity(previewIntent);
                } catch (Exception ignored) {
                }
                wallpaperWallGuideActivity.finish();
                return;
            case 12:
                EffectColorPickerFragment effectFragment = ((com.tortadex.ui.ColorPickerPalette) target).pickerDialog;
                // The effect layout is inflated with no parent, just as in the first palette case.
                com.tortadex.colorpicker.ColorPickerLayout effectPickerLayout = (com.tortadex.colorpicker.ColorPickerLayout) ((LayoutInflater) effectFragment.getActivity().getSystemService("layout_inflater")).inflate(R.layout.effect_color_picker, null);
                boolean effectShowAlpha = effectFragment.showAlpha;
                com.tortadex.colorpicker.ColorPickerView effectPickerView = effectPickerLayout.colorPickerView;
                // This is the same flow as the other palette case, using the tortadex picker
                // types and a MaterialAlertDialogBuilder dialog.
                if (effectPickerView.alphaSliderEnabled != effectShowAlpha) {
                    effectPickerView.alphaSliderEnabled = effectShowAlpha;
                    effectPickerView.alphaPatternBitmap = null;
                    effectPickerView.alphaShader = null;
                    effectPickerView.alphaRect = null;
                    effectPickerView.requestLayout();
                }
                if (effectPickerLayout.hexInputEnabled) {
                    if (effectPickerLayout.colorPickerView.alphaSliderEnabled) {
                        effectPickerLayout.hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    } else {
                        effectPickerLayout.hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    }
                    effectPickerLayout.updateHexText(effectPickerLayout.colorPickerView.getColor());
                }
                if (effectFragment.showAlpha) {
                    effectPickerLayout.currentColor = effectFragment.selectedColor;
                    com.tortadex.colorpicker.ColorPickerView effectAlphaView = effectPickerLayout.colorPickerView;
                    if (effectAlphaView != null) {
                        effectAlphaView.setColor(effectPickerLayout.currentColor, false);
                    }
                    ColorSwatchDrawable effectAlphaPreview = effectPickerLayout.previewDrawable;
                    if (effectAlphaPreview != null) {
                        int effectAlphaColor = effectPickerLayout.currentColor;
                        effectAlphaPreview.color = effectAlphaColor;
                        effectAlphaPreview.paint.setColor(effectAlphaColor);
                        effectAlphaPreview.invalidateSelf();
                    }
                } else {
                    // Drop the alpha digits and use the color fully opaque
                    String effectHexString = Integer.toHexString(effectFragment.selectedColor);
                    // Same trimming as the first palette case: lengths 7 and 8 lose their alpha
                    // digits, and shorter strings are left-padded to six.
                    if (effectHexString.length() == 7) {
                        effectHexString = effectHexString.substring(1);
                    } else if (effectHexString.length() == 8) {
                        effectHexString = effectHexString.substring(2);
                    } else if (effectHexString.length() < 6) {
                        effectHexString = "000000".substring(effectHexString.length()) + effectHexString;
                    }
                    // The "ff" prefix again forces alpha 255 while keeping the RGB digits.
                    int effectOpaqueColor = Color.parseColor("#ff" + effectHexString);
                    effectPickerLayout.currentColor = effectOpaqueColor;
                    com.tortadex.colorpicker.ColorPickerView effectOpaqueView = effectPickerLayout.colorPickerView;
                    if (effectOpaqueView != null) {
                        effectOpaqueView.setColor(effectOpaqueColor, false);
                    }
                    ColorSwatchDrawable effectOpaquePreview = effectPickerLayout.previewDrawable;
                    if (effectOpaquePreview != null) {
                        int effectPreviewColor = effectPickerLayout.currentColor;
                        effectOpaquePreview.color = effectPreviewColor;
                        effectOpaquePreview.paint.setColor(effectPreviewColor);
                        effectOpaquePreview.invalidateSelf();
                    }
                }
                effectPickerLayout.updateHexText(effectPickerLayout.currentColor);
                // The dialog style comes from WallpaperHelper.dialogTheme for the fragment's
                // activity.
                MaterialAlertDialogBuilder effectDialogBuilder = new MaterialAlertDialogBuilder(effectFragment.getActivity(), com.bumptech.glide.WallpaperHelper.dialogTheme(effectFragment.getActivity()));
                effectFragment.getResources().getColor(2131100845);
                // The negative button has no listener, so pressing it only dismisses the dialog.
                // Only the positive button hands the result to ColorPickerDialogListener.
                effectDialogBuilder.setView(effectPickerLayout).setPositiveButton(2131952120, new ColorPickerDialogListener(1, effectFragment, effectPickerLayout)).setNegativeButton(2131951841, null).show();
                return;
            case 13:
                // The context comes from a field of the teaching view, not from the clicked view,
                // and no intent flags are added before starting HelpActivity.
                Context teachingContext = ((TeachingView) target).context;
                Intent helpIntent = new Intent(teachingContext, HelpActivity.class);
                helpIntent.putExtra("show_or_hide_title", 101);
                helpIntent.putExtra("switch_webview_select", 201);
                teachingContext.startActivity(helpIntent);
                return;
            case 14:
                // This action only reports the "search_SE_toolbar" event to MobclickAgent under
                // the activity's context; it changes nothing on screen.
                MobclickAgent.onEvent(((SearchActivity) target).context, "search_SE_toolbar");
                return;
            case 15:
                // Starts the intent stored on the view when one is set. A null intent does
                // nothing. Any exception from startActivity, such as no matching activity, is
                // swallowed without feedback.
                IntentClickView intentClickView = (IntentClickView) target;
                if (intentClickView.intent != null) {
                    try {
                        intentClickView.getContext().startActivity(intentClickView.intent);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            case 16:
                // Same pattern as the previous case, for the item view's stored intent.
                IntentClickItemView intentClickItemView = (IntentClickItemView) target;
                if (intentClickItemView.intent != null) {
                    try {
                        intentClickItemView.getContext().startActivity(intentClickItemView.intent);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            // Hands the click to the panel's controller; what runs depends entirely on that
            // controller.
            case 17:
                ((PanelHolder) target).controller.performAction();
                return;
            case 18:
                // Refreshes the clock widget's weather, or asks for a location when nothing is
                // stored yet.
                SamsungWeatherClockView clockView = (SamsungWeatherClockView) target;
                Context clockContext = clockView.getContext();
                // The cached weather is reloaded from "widget_weather_preference" before the
                // network check, so the view receives the stored data even when the refresh stops
                // for lack of a network.
                clockView.weatherData = WidgetWeatherActivity.loadWeatherData(clockContext.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE), null);
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) clockContext.getSystemService("connectivity")).getActiveNetworkInfo();
                // No active network, or one that is not available, ends the click here with no
                // visible feedback.
                if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                    return;
                }
                if (clockView.weatherData != null) {
                    String query = com.bumptech.glide.WallpaperHelper.weatherQuery(clockView.weatherData);
                    AsyncTask previousTask = clockView.weatherTask;
                    if (previousTask != null) {
                        // The true argument, which lets cancel interrupt a running task, is passed
                        // only while the old task is not yet cancelled. An already cancelled task
                        // is cancelled again with false.
                        previousTask.cancel(!previousTask.isCancelled());
                    }
                    // A fresh WeatherTask is created for each refresh, since an AsyncTask can
                    // execute only once. The view keeps it so that the next click can cancel it.
                    clockView.weatherTask = new WeatherTask();
                    // The task holds the view only through a WeakReference, so a pending request
                    // does not keep the view from being garbage collected.
                    clockView.weatherTask.viewRef = new WeakReference<>(clockView);
                    clockView.weatherTask.requestType = 102;
                    clockView.weatherTask.execute(query);
                    // Spin the refresh icon while the weather is loading
                    clockView.refreshIcon.setPivotX(clockView.refreshIcon.getWidth() / 2.0f);
                    clockView.refreshIcon.setPivotY(clockView.refreshIcon.getWidth() / 2.0f);
                    // The spin of a refresh still running stops; the new one takes its place.
                    if (clockView.refreshAnimator != null) {
                        clockView.refreshAnimator.cancel();
                    }
                    clockView.refreshAnimator = ObjectAnimator.ofFloat(clockView.refreshIcon, View.ROTATION, 0.0f, 360.0f);
                    // The icon turns once every 600 ms for as long as the animator runs.
                    clockView.refreshAnimator.setDuration(600L).setRepeatCount(ValueAnimator.INFINITE);
                    clockView.refreshAnimator.start();
                    return;
                }
                // Without stored weather data, the view is recorded as pending before the location
                // setting starts.
                WidgetWeatherActivity.setPendingView(clockView);
                WidgetWeatherActivity.startLocationSetting(clockView.getContext());
                return;
            case 19:
                // Flips the switch by setting the opposite of its current state.
                SwitchCompat switchCompat = ((ClockSettingActivity) target).binding.wallpaperColorSwitch;
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            case 20:
                // Same stored-intent pattern as the control-panel views: null does nothing and
                // start failures are swallowed.
                ActionView actionView = (ActionView) target;
                Intent actionIntent = actionView.intent;
                if (actionIntent != null) {
                    try {
                        actionView.getContext().startActivity(actionIntent);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            case 21:
                // Shows an info dialog for the wallpaper file currently held by the picker.
                WallpaperPickerActivity wallpaperPickerActivity = (WallpaperPickerActivity) target;
                MaterialAlertDialogBuilder infoDialogBuilder = new MaterialAlertDialogBuilder(wallpaperPickerActivity, com.bumptech.glide.WallpaperHelper.dialogTheme(wallpaperPickerActivity));
                View infoView = LayoutInflater.from(infoDialogBuilder.getContext()).inflate(2131559260, null);
                TextView nameText = infoView.findViewById(2131362958);
                TextView dateText = infoView.findViewById(2131362957);
                TextView widthText = infoView.findViewById(2131362959);
                TextView heightText = infoView.findViewById(2131362954);
                TextView sizeText = infoView.findViewById(2131362956);
                TextView pathText = infoView.findViewById(2131362955);
                // The path text stays the literal "null" when no file is selected.
                String path = "null";
                if (wallpaperPickerActivity.currentFile != null) {
                    wallpaperPickerActivity.fileName = wallpaperPickerActivity.currentFile.getName();
                    // The date uses the device's default locale and time zone. lastModified() is
                    // boxed because format takes an Object.
                    wallpaperPickerActivity.fileDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(wallpaperPickerActivity.currentFile.lastModified()));
                    try {
                        // Size is in whole kilobytes by integer division. 1,536,000 bytes gives
                        // "1500", and anything under 1024 bytes gives "0".
                        wallpaperPickerActivity.fileSize = String.valueOf(wallpaperPickerActivity.currentFile.length() / 1024);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Read only the image bounds, without decoding the pixels
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // With inJustDecodeBounds, decodeFile returns no bitmap and only fills in the
                    // bounds. If the file cannot be decoded, outWidth and outHeight are -1.
                    BitmapFactory.decodeFile(wallpaperPickerActivity.currentFile.getAbsolutePath(), options);
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    // Name, date and size are shown from the fields just stored on the activity,
                    // so those values remain there after the dialog closes.
                    nameText.setText(wallpaperPickerActivity.fileName);
                    dateText.setText(wallpaperPickerActivity.fileDate);
                    widthText.setText(outWidth + "");
                    heightText.setText(outHeight + "");
                    sizeText.setText(wallpaperPickerActivity.fileSize + "kb");
                    path = wallpaperPickerActivity.currentFile.getPath();
                } else {
                    // Without a file every field reads the literal text "null". The dialog is
                    // still built but is not shown.
                    nameText.setText("null");
                    dateText.setText("null");
                    widthText.setText("null");
                    heightText.setText("null");
                    sizeText.setText("null");
                }
                pathText.setText(path);
                infoDialogBuilder.setTitle(2131952472);
                infoDialogBuilder.setView(infoView);
                infoDialogBuilder.setPositiveButton("OK", new OkClickListener());
                // Only a selected file opens the dialog. Otherwise the short toast below is shown
                // instead.
                if (wallpaperPickerActivity.currentFile != null) {
                    infoDialogBuilder.show();
                    // The corner radius is 24 dp converted with the system display density and
                    // truncated to int, for example 24 × 2.625 = 63 px.
                    Drawable infoBackground = infoDialogBuilder.getBackground();
                    if (infoBackground instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) infoBackground).setCornerSize((int) (Resources.getSystem().getDisplayMetrics().density * 24.0f));
                        return;
                    }
                    return;
                }
                Toast.makeText(wallpaperPickerActivity, wallpaperPickerActivity.getString(2131952465).toString(), Toast.LENGTH_SHORT).show();
                return;
            case 22:
                // Applies the search widget config using the context stored on that config.
                SearchWidgetConfig searchWidgetConfig = (SearchWidgetConfig) target;
                SearchWidgetConfig.applyConfig(searchWidgetConfig, searchWidgetConfig.context);
                return;
            default:
                // Stores the search style picked for a widget and asks the launcher to build it.
                SelectSearchStyleActivity selectSearchStyleActivity = (SelectSearchStyleActivity) target;
                int appWidgetId = selectSearchStyleActivity.appWidgetId;
                int id = v.getId();
                // The clicked view's id selects the style. Any id other than these two stores an
                // empty string.
                String style = id == 2131362602 ? "enhanced_style" : id == 2131362769 ? "google_style" : "";
                // The key is the widget id as a string. commit() writes synchronously, so the style
                // is stored before the broadcast is sent.
                selectSearchStyleActivity.getSharedPreferences("search_widget_pref", Context.MODE_MULTI_PROCESS).edit().putString("" + appWidgetId, style).commit();
                Intent createIntent = new Intent("action_create_search_widget_view");
                // The broadcast carries the widget id and the drop flag. setPackage limits
                // delivery to receivers in that one package.
                createIntent.putExtra("appWidgetId", selectSearchStyleActivity.appWidgetId);
                createIntent.putExtra("is_drop_widget", selectSearchStyleActivity.dropWidget);
                createIntent.setPackage("com.welrovan.os14.launcher");
                selectSearchStyleActivity.sendBroadcast(createIntent);
                // The activity finishes right after the broadcast is sent, without waiting for any
                // reply.
                selectSearchStyleActivity.finish();
                return;
        }
    }
}
