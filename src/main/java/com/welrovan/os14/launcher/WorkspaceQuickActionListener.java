/*
 * Dispatches the actions picked from a workspace item's quick-action menu to launcher operations,
 * one integer key per action, on the item captured in the fields. The listener is built with the
 * workspace, the item's model, its view and the drag object, and onActionClick switches on the
 * key. Some keys open system screens, dialogs or settings activities for apps, folders and
 * widgets. Others move, hide or break up items: they remove views from their CellLayout,
 * unregister their time-tick observers, add new shortcut views and fade them in. Key 120 replaces
 * the workspace's menu with a second one whose clicks route back into this same method.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.Preference;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.colorpicker.ColorPickerPreference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.os14.launcher.blur.LauncherRootBlurView;
import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.hideapps.App;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.theme.ThemeUtil;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.launcher.widget.ComposeWidgetReqUtil;
import com.welrovan.os14.launcher.widget.ComposeWidgetView;
import com.welrovan.os14.launcher.widget.QuickAction;
import com.welrovan.os14.widget.FreeStyleWrapView;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.welrovan.os14.widget.flip.FlipWidgetView;
import com.midelor.freestyle.FreeStyleSettingActivity;
import colorhub.ColorPickerHubSheet;
import framewidget.FrameWidgetView;
import freestyle.FreeStyleStateHolder;
import searchbar.SearchBarStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the context of one pressed item; the four final fields are set once by the constructor and
 * read on each click. One instance therefore serves every action from one menu, including the
 * second menu built by key 120.
 */
final class WorkspaceQuickActionListener implements QuickAction.onActionListener {
    /**
     * Workspace that owns the item; it also supplies the launcher (mLauncher), page and screen-id
     * lookups, the open folder and the quick-action menu field that key 120 replaces.
     */
    final Workspace outer;
    /**
     * Model of the pressed item; its runtime class picks the branch in several cases, and keys 114
     * to 117 cast it straight to ShortcutInfo, so those keys may be offered only for shortcut
     * items.
     */
    final ItemInfo info;
    /**
     * View drawn for the item; copied to v in onActionClick and used for folder previews, widget
     * views and FolderIcon actions.
     */
    final View view;
    /**
     * Drag state from the long press; the edit case reads its dragInfo, and the folder break-up
     * case checks it with DeleteDropTarget.isWorkspaceFolder.
     */
    final DropTarget.DragObject dragObject;

    
	/**
	 * Called by the menu with the chosen key; source is treated as the item's view on the
	 * workspace (hidden, resized or removed from its page), and arg must be a
	 * DropTarget.DragObject because it is cast at once, so another type throws ClassCastException.
	 * Keys with no case leave the switch without doing anything.
	 */
	@Override
	public final void onActionClick(final View source, int key ,Object arg) {
		final DropTarget.DragObject actionObject = (DropTarget.DragObject) arg;
		// Package name for keys 101, 103 and 106: an AppInfo or pending-add item gives it from
		// componentName, a ShortcutInfo from getPackageName, and any other type or any exception
		// leaves it null, which those keys treat as nothing to do.
		String pName = null;
		try {
			if (info instanceof AppInfo) {
				pName = info.componentName.getPackageName();
			} else if (info instanceof ShortcutInfo) {
				pName = ((ShortcutInfo) info).getPackageName();
			} else if (info instanceof PendingAddItemInfo) {
				pName = info.componentName.getPackageName();
			}
		} catch (Exception e) {
			// the package name stays null
		}
		// Final copies so the anonymous listeners below can capture these values.
		final String packagename = pName;
		final DropTarget.DragObject dragObject = this.dragObject;
		final View v = view;
		switch (key) {
			case 101: // app details
				if (packagename != null) {
					LauncherUtils.viewAppDetail(outer.mLauncher, packagename);
				}
				break;
			case 102: // shortcut guide
                // A shortcut that the launcher ranks by all-apps usage first gets a confirm
                // dialog, and only the confirm button shows the guide; cancel just closes the
                // dialog. Other items skip the dialog and see the guide at once below.
                if (info instanceof ShortcutInfo && outer.mLauncher.isAllAppsShortcutRank((ShortcutInfo) info)) {
                    final MaterialDialog dialog = new MaterialDialog(outer.mLauncher);
                    dialog.setTitle(R.string.shortcut_usage_reduce);
                    TextView content = new TextView(outer.mLauncher);
                    content.setText(outer.getResources().getString(R.string.shortcut_usage_reduce_tip));
                    content.setTextSize(18);
                    content.setPadding(20, 10, 10, 20);
                    content.setTextColor(Color.BLACK);
                    dialog.setContentView(content);
                    dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The item's view stays hidden while the guide is up; only a tap on
                            // the description makes it visible again.
                            source.setVisibility(View.GONE);
                            // One-element array so the inner listeners can change the flag; true
                            // means the guide closed without a tap on the description, in which
                            // case the dismiss handler runs the launcher's btnClick on the source.
                            final boolean[] isLongPress = {true};
                            // Popup width is 80% of the display width, for example 1080 px gives
                            // 864 px.
                            int width = (int) (outer.mLauncher.getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
                            final View shortcutGuideView = LayoutInflater.from(outer.mLauncher).inflate(R.layout.shortcut_guide_view, outer.mLauncher.mWorkspace, false);
                            TextView descTv = (TextView) shortcutGuideView.findViewById(R.id.description);
                            // Below Lollipop the guide background is tinted with the theme color
                            // in SRC_ATOP mode, which keeps the drawable's shape and replaces its
                            // color.
                            if (!Utilities.ATLEAST_LOLLIPOP) {
                                Drawable dw = shortcutGuideView.getBackground();
                                if (dw != null) {
                                    dw.setColorFilter(ThemeUtil.getColorAttr(outer.mLauncher), PorterDuff.Mode.SRC_ATOP);
                                }
                            }
                            // Focusable popup; with a background set and outside touch enabled, a
                            // tap outside the guide dismisses it.
                            final PopupWindow shortcutGuideViewWindow = new PopupWindow(shortcutGuideView, width, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                            shortcutGuideViewWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            shortcutGuideViewWindow.setAnimationStyle(R.style.cling_anim);
                            shortcutGuideViewWindow.setOutsideTouchable(true);
                            shortcutGuideViewWindow.setTouchable(true);

                            // Shown at the bottom of the workspace, raised 220 px above the bottom
                            // edge.
                            shortcutGuideViewWindow.showAtLocation(outer.mLauncher.mWorkspace, Gravity.BOTTOM, 0, 220);
                            // Every kind of dismissal runs this handler; clearing the flag after
                            // the first btnClick keeps it to one call per guide.
                            shortcutGuideViewWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    if (isLongPress[0]) {
                                        outer.mLauncher.btnClick(source, actionObject);
                                        isLongPress[0] = false;
                                    }
                                }
                            });
                            // Clearing the flag before dismissing keeps the dismiss handler from
                            // running btnClick, so a tap on the description simply restores the
                            // view.
                            descTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isLongPress[0] = false;
                                    source.setVisibility(View.VISIBLE);
                                    shortcutGuideViewWindow.dismiss();
                                }
                            });
                            // Closes the guide after 3000 ms when the user did nothing; the
                            // dismiss handler then runs btnClick with the flag still true.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shortcutGuideViewWindow.dismiss();
                                }
                            }, 3000);
                        }
                    });
                    dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    // Leaves the switch here; the guide appears later, from the dialog's confirm
                    // button.
                    break;
                }
                // Same guide flow as in the confirm handler above, for items that need no dialog.
                source.setVisibility(View.GONE);
                final boolean[] isLongPress = {true};
                int width = (int) (outer.mLauncher.getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
                final View shortcutGuideView = LayoutInflater.from(outer.mLauncher).inflate(R.layout.shortcut_guide_view, outer.mLauncher.mWorkspace, false);
                TextView descTv = (TextView) shortcutGuideView.findViewById(R.id.description);
                if (!Utilities.ATLEAST_LOLLIPOP) {
                    Drawable dw = shortcutGuideView.getBackground();
                    if (dw != null) {
                        dw.setColorFilter(ThemeUtil.getColorAttr(outer.mLauncher), PorterDuff.Mode.SRC_ATOP);
                    }
                }
                final PopupWindow shortcutGuideViewWindow = new PopupWindow(shortcutGuideView, width, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                shortcutGuideViewWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                shortcutGuideViewWindow.setAnimationStyle(R.style.cling_anim);
                shortcutGuideViewWindow.setOutsideTouchable(true);
                shortcutGuideViewWindow.setTouchable(true);

                // Placed like the guide in the dialog flow, at the bottom of the workspace and 220
                // px up.
                shortcutGuideViewWindow.showAtLocation(outer.mLauncher.mWorkspace, Gravity.BOTTOM, 0, 220);
                shortcutGuideViewWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (isLongPress[0]) {
                            outer.mLauncher.btnClick(source, actionObject);
                            isLongPress[0] = false;
                        }
                    }
                });
                descTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isLongPress[0] = false;
                        source.setVisibility(View.VISIBLE);
                        shortcutGuideViewWindow.dismiss();
                    }
                });
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shortcutGuideViewWindow.dismiss();
                    }
                }, 3000);
                break;
			case 103: // uninstall
				if (packagename != null) {
					LauncherUtils.uninstallApp(outer.mLauncher, packagename);
				}
				break;
			case 104: // widget resize
				// Only the two widget host view types get a resize frame, tied to the current drop
				// layout; other sources are ignored.
				if (source instanceof LauncherAppWidgetHostView) {
					outer.mLauncher.getDragLayer().addResizeFrame((LauncherAppWidgetHostView) source, outer.getCurrentDropLayout());
				} else if (source instanceof LauncherKKWidgetHostView) {
					outer.mLauncher.getDragLayer().addResizeFrame((LauncherKKWidgetHostView) source, outer.getCurrentDropLayout());
				}
				break;
            case 105: // edit info
                // 2: folder, -4: app library folder
                if (info.itemType == LauncherSettings.Favorites.ITEM_TYPE_FOLDER
                        || info.itemType == LauncherSettings.Favorites.ITEM_TYPE_APP_LIBRARY_FOLDER) {
                    // Folder edit: picks a bitmap to show in the edit icon dialog, using a custom
                    // folder icon as it is.
                    FolderInfo fInfo = (FolderInfo) info;
                    Bitmap icon = null;
                    if (fInfo.customIcon) {
                        icon = fInfo.bitmapIcon;
                    } else if (info.itemType == LauncherSettings.Favorites.ITEM_TYPE_FOLDER) {
                        Drawable d = null;
                        // The folder preview style setting selects the background drawable: values
                        // 1 to 5 each pick their own drawable, and any other value picks the
                        // default one.
                        int folderPreview = SettingData.getFolderPreviewStyle(outer.mLauncher);
                        switch (folderPreview) {
                            case 1:
                                d = outer.mLauncher.getResources().getDrawable(R.drawable.folder_rect);
                                break;
                            case 2:
                                d = outer.mLauncher.getResources().getDrawable(R.drawable.folder_noback);
                                break;
                            case 3:
                                d = outer.mLauncher.getResources().getDrawable(R.drawable.folder_full_test);
                                break;
                            case 4:
                                d = outer.mLauncher.getResources().getDrawable(R.drawable.folder_circle);
                                break;
                            case 5:
                                d = outer.mLauncher.getResources().getDrawable(R.drawable.folder_stack);
                                break;
                            default:
                                d = outer.mLauncher.getResources().getDrawable(R.drawable.folder_style_default);
                                break;
                        }
                        if (d != null) {
                            // The cast assumes each of these drawables is a BitmapDrawable; any
                            // other type throws ClassCastException.
                            icon = ((BitmapDrawable) d).getBitmap();
                        }
                        // The bitmap of the folder view's live preview and the background are
                        // passed to UIUtil.mergeBitmap, and the result replaces icon.
                        Drawable drawable = ((ImageView) v.findViewById(R.id.folder_preview)).getDrawable();
                        if (drawable != null) {
                            icon = UIUtil.mergeBitmap(((BitmapDrawable)drawable).getBitmap(), icon);
                        }
                    } else if (info.itemType == LauncherSettings.Favorites.ITEM_TYPE_APP_LIBRARY_FOLDER) {
                        // App library folders use the preview bitmap alone, with no background.
                        Drawable drawable = ((ImageView) v.findViewById(R.id.folder_preview)).getDrawable();
                        if (drawable != null) {
                            icon = ((BitmapDrawable)drawable).getBitmap();
                        }
                    }
                    // No dialog when no bitmap was found or it was recycled, since a recycled
                    // bitmap cannot be drawn.
                    if (icon != null && !icon.isRecycled()) {
                        outer.mLauncher.createEditItemInfo(v).showEditIconDialog(info, icon);
                    }
                } else if (info instanceof LauncherAppWidgetInfo) {
                    // Widgets are told apart by appWidgetId: 8032 with a ComposeWidgetView opens
                    // its selection dialog, 8030 opens the frame editor with the view's frameData
                    // (empty when the view is not a FrameWidgetView), 8081 starts
                    // SearchStyleActivity, and any other id does nothing.
                    int appWidgetId = ((LauncherAppWidgetInfo) info).appWidgetId;
                    if (appWidgetId == 8032) {
                        if (v instanceof ComposeWidgetView) {
                            ComposeWidgetReqUtil.showWidgetSelectDialog((ComposeWidgetView) v, outer.mLauncher, outer);
                        }
                        break;
                    }
                    if (appWidgetId == 8030) {
                        String frameData = v instanceof FrameWidgetView ? ((FrameWidgetView) v).frameData : "";
                        // The item id is narrowed to int for the editor call.
                        com.bumptech.glide.WallpaperHelper.editFrameWidget(outer.mLauncher, (int) info.id, frameData);
                        break;
                    }
                    if (appWidgetId != 8081) {
                        break;
                    }
                    outer.mLauncher.startActivity(new Intent(outer.mLauncher, SearchStyleActivity.class));
                } else {
                    // Any other item is edited through the drag object's dragInfo rather than
                    // info.
                    Bitmap icon = null, originalIcon = null;
                    ComponentName componentName = null;
                    ItemInfo dragInfo = (ItemInfo) dragObject.dragInfo;
                    if (dragInfo instanceof ShortcutInfo) {
                        ShortcutInfo shortcutInfo = (ShortcutInfo) dragInfo;
                        // The proposed new icon is found in order: a themed icon from the icon
                        // cache for the component, then an icon resource stored for this item id,
                        // then the item's current icon.
                        componentName = shortcutInfo.intent.getComponent();
                        originalIcon = shortcutInfo.getIcon(Workspace.getIconCache(outer));
                        icon = Workspace.getIconCache(outer).getThemeIconFromIconCache(componentName);
                        if (icon != null) {
                            icon = Utilities.createIconBitmap(outer.mLauncher, icon);
                        }

                        if (icon == null) {
                            String iconName = LauncherModel.queryMyWidgetIcon(outer.mLauncher, shortcutInfo.id);
                            if (!TextUtils.isEmpty(iconName)) {
                                // getIdentifier is called with a null type and package, so the
                                // stored name must be a full resource name in package:type/entry
                                // form; an unknown name gives 0.
                                int iconRes = outer.mLauncher.getResources().getIdentifier(iconName, null, null);
                                Drawable drawable = LauncherAppState.INSTANCE.getNoCreate().getIconCache().getFullResIcon(outer.mLauncher.getResources(), iconRes);
                                if (drawable != null && drawable instanceof BitmapDrawable) {
                                    Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
                                    icon = Utilities.createIconBitmap(outer.mLauncher, bitmap);
                                }
                            }
                        }
                        if (icon == null) {
                            icon = originalIcon;
                        }
                    }
                    // The editor opens only when an original icon was found, which only the
                    // shortcut branch sets; the last argument is true when the shortcut has no
                    // component.
                    if (originalIcon != null) {
                        EditInfoActivity.startEdit(outer.mLauncher, dragInfo.id, dragInfo.title.toString(), originalIcon,
                                icon, componentName, true, componentName==null);
                    }
                    // The drag info can be a widget even when info was not; id 8081 then starts
                    // SearchStyleActivity as in the widget branch above.
                    if (dragInfo instanceof LauncherAppWidgetInfo) {
                        if (((LauncherAppWidgetInfo) dragInfo).appWidgetId != 8081) {
                            break;
                        }
                        outer.mLauncher.startActivity(new Intent(outer.mLauncher, SearchStyleActivity.class));
                        break;
                    }
                }
				break;
			case 106: // share app
				if (packagename != null) {
					// Title comes from an AppInfo or ShortcutInfo; any other item type passes a
					// null title.
					CharSequence title = null;
					if (info instanceof AppInfo) {
						title = ((AppInfo) info).title;
					} else if (info instanceof ShortcutInfo) {
						title = ((ShortcutInfo) info).title;
					}
					LauncherUtils.shareApp(outer.mLauncher, title, packagename);
				}
				break;
			case 107: // dock gestures
                // The dock gestures dialog opens only while the dock is not locked.
                if (!com.android.wallpaper.module.PickerInjector.isDockLocked(outer.mLauncher)) {
                    outer.mLauncher.createDockGesturesInfo(info).showDockGesturesDialog();
                }
				break;
			case 108: // folder / widget settings
                // Folders open folder settings; anything else is cast to LauncherAppWidgetInfo, so
                // this key must be offered only for folders and widgets.
                if (actionObject.dragInfo instanceof FolderInfo) {
                    FolderInfo folderInfo = (FolderInfo) actionObject.dragInfo;
                    com.bumptech.glide.LauncherHelper.openFolderSettings(folderInfo, outer.mLauncher);
                    break;
                }
                LauncherAppWidgetInfo appWidgetInfo = (LauncherAppWidgetInfo) actionObject.dragInfo;
                if (appWidgetInfo != null) {
                    // For widget id 8091 the wrapped view's data is handed over through the static
                    // FreeStyleStateHolder.sWidgetData before the settings screen starts; a view
                    // that is not a FreeStyleWrapView throws, and the catch ends the case. Flip
                    // widget views show their own settings instead.
                    if (appWidgetInfo.appWidgetId == 8091) {
                        try {
                            FreeStyleStateHolder.sWidgetData = ((FreeStyleWrapView) v).widgetData;
                            FreeStyleSettingActivity.startSetting(outer.mLauncher, (int) appWidgetInfo.id);
                        } catch (Exception ex) {
                            break;
                        }
                    } else if (v instanceof FlipWidgetView) {
                        ((FlipWidgetView)v).showSetting();
                    }
				}
				break;

			case 109: // analog clock settings
				LauncherAppWidgetInfo clockWidgetInfo = (LauncherAppWidgetInfo) actionObject.dragInfo;
				// Only widget id 8090 opens ClockSettingActivity; any other id does nothing.
				if (clockWidgetInfo != null && clockWidgetInfo.appWidgetId == 8090) {
					ClockSettingActivity.startSetting(outer.mLauncher, 102, false, false);
				}
				break;

			case 110: // break up a workspace folder
				// The folder icon leaves its page first, then each shortcut inside becomes its own
				// desktop item, and the folder's model item is removed at the end.
				if (DeleteDropTarget.isWorkspaceFolder(dragObject)) {
					CellLayout layout = outer.getParentCellLayoutForView(source);
					if (layout != null) {
						layout.removeView(source);
						// A view removed from a page is also dropped from that screen's time-tick
						// observers; every removal in this listener makes both calls together.
						outer.removeTimeTickObserver(outer.getIdForScreen(layout), source);
					}
					FolderInfo folderInfo = (FolderInfo) info;
					ArrayList<ShortcutInfo> contents = folderInfo.contents;
					ArrayList<View> shortcutArrays = new ArrayList<>();
					// Screen id of the latest placement, -1 until one is made; after the loop it
					// picks the page to snap to.
					long lastScreenId = -1;
					for (ShortcutInfo shortcut : contents) {
						Workspace workspace = outer.mLauncher.mWorkspace;
						// Each shortcut starts its search at the page nearest the screen center,
						// or at the next page when that lookup returns -1.
						int page = workspace.getPageNearestToCenterOfScreen();
						CellLayout cellLayout = (CellLayout) workspace.getChildAt(page != -1 ? page : workspace.getNextPage());
						lastScreenId = workspace.getIdForScreen(cellLayout);
						// A negative screen id returns from onActionClick at once, skipping the
						// snap and removeItem steps below.
						if (lastScreenId < 0) {
							return;
						}
						int[] tempXY = new int[2];
						if (!cellLayout.getVacantCell(tempXY)) { // No vacant cell on this page
							int nextPage = workspace.getNextPage();
							// Next tries the page after the starting one, or index nextPage + 1
							// when page is -1; for example, a full page 2 leads to page 3.
							cellLayout = (CellLayout) workspace.getChildAt(page == -1 ? nextPage + 1: page + 1); // Try the following page
							if (cellLayout == null) { // no following page, add a new one
								// With no page there, an extra empty screen is added and committed
								// and the new child at that index is used; if adding fails a toast
								// is shown and the whole action ends.
								if (!workspace.addExtraEmptyScreen()) {
									Toast.makeText(outer.getContext(), "fail to add new screen!", Toast.LENGTH_SHORT).show();
									return;
								}
								workspace.commitExtraEmptyScreen();
								cellLayout = (CellLayout) workspace.getChildAt(page == -1 ? nextPage + 1: page + 1);
							}
							// Look for a page with a vacant cell
							while (!cellLayout.getVacantCell(tempXY)) {
								// Each pass advances page and checks the page after it; a null
								// child means there are no more pages, so a new screen is added
								// and the scan stops on it.
								page++;
								cellLayout = (CellLayout) workspace.getChildAt(page == -1 ? nextPage + 1: page + 1);
								if (cellLayout == null) {
									if (!workspace.addExtraEmptyScreen()) {
										Toast.makeText(outer.getContext(), "fail to add new screen!", Toast.LENGTH_SHORT).show();
										return;
									}
									workspace.commitExtraEmptyScreen();
									cellLayout = (CellLayout) workspace.getChildAt(page == -1 ? nextPage + 1: page + 1);
									break;
								}
							}
							// Screen id of the page finally chosen, stored with the new desktop
							// item.
							lastScreenId = workspace.getIdForScreen(cellLayout);

							// The shortcut is added to the desktop on the chosen screen and cell.
							View shortcutView = workspace.addApplicationShortcutWithReturn(shortcut, cellLayout,
									LauncherSettings.Favorites.CONTAINER_DESKTOP, lastScreenId, tempXY[0], tempXY[1]);
							// Collected so each new view can be animated below.
							shortcutArrays.add(shortcutView);
						} else { // Add the shortcut directly when this page has a free cell
							View shortcutView = workspace.addApplicationShortcutWithReturn(shortcut, cellLayout,
									LauncherSettings.Favorites.CONTAINER_DESKTOP, lastScreenId, tempXY[0], tempXY[1]);
							shortcutArrays.add(shortcutView);
						}
						// Show the animation
						for (View addedView : shortcutArrays) {
							try {
								AnimatorSet animationSet = LauncherAnimUtils.createAnimatorSet();
								List<Animator> animations = new ArrayList<>();

								// Views start fully transparent and at zero scale; the animator
								// takes alpha and both scales to 1 over 1000 ms with
								// SmoothPagedView's OvershootInterpolator.
								addedView.setAlpha(0);
								addedView.setScaleX(0);
								addedView.setScaleY(0);
								// Draw animation
								PropertyValuesHolder alphaAnimator = PropertyValuesHolder.ofFloat("alpha", 1.0f);
								PropertyValuesHolder scaleXAnimator = PropertyValuesHolder.ofFloat("scaleX", 1.0f);
								PropertyValuesHolder scaleYAnimator = PropertyValuesHolder.ofFloat("scaleY", 1.0f);
								ValueAnimator anim = LauncherAnimUtils.ofPropertyValuesHolder(addedView,
										alphaAnimator, scaleXAnimator, scaleYAnimator);
								anim.setDuration(1000);
								anim.setInterpolator(new SmoothPagedView.OvershootInterpolator());
								animations.add(anim);
								animationSet.playTogether(animations);
								animationSet.start();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					// Snaps to the page holding the last shortcut placed.
					if (lastScreenId != -1) { // snap to the page of the last added shortcut
						int pageIndex = outer.getPageIndexForScreenId(lastScreenId);
						outer.snapToPage(pageIndex);
					}
					// Deletes the folder's model item through the launcher, using the drag object.
					LauncherUtils.removeItem(outer.mLauncher, dragObject, info);
				}
				break;
			case 111: // overview mode
				// Any open folder is closed before entering overview mode; nothing happens when
				// the workspace is already in it.
				if (!outer.isInOverviewMode()) {
					outer.mLauncher.closeFolder();
					outer.enterOverviewMode(false);
				}
				break;
			case 112: // rename folder
				// The workspace blur is removed and the folder opened, which makes it the
				// workspace's open folder; its name field then gets the soft keyboard.
				if (v instanceof FolderIcon) {
					outer.mLauncher.removeBlurWorkspace();
					outer.mLauncher.openFolder((FolderIcon) v);
					outer.getOpenFolder().mFolderName.showSoftInputFromWindow(outer.mLauncher);
				}
				break;
			case 113: // parallel space tips
				outer.mLauncher.showParallelSpaceTipsDialog(outer.getContext(), info.title.toString());
				break;
			case 114: { // hide app
					// Hide app: info must be a ShortcutInfo. Its component is appended to the
					// hide-apps list that settings keep as JSON.
					ShortcutInfo si = (ShortcutInfo) info;
					if (si.intent.getComponent() != null) {
						String string = SettingData.getHideAppsJson(outer.getContext());
						Gson gson = new Gson();
						ArrayList<App> hideApps = null;
						// A parse error is caught and, like a null result, leads to a fresh empty
						// list, so the save below then writes only the new entry.
						try {
							hideApps = gson.fromJson(string,
                                    new TypeToken<ArrayList<App>>(){}.getType());
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (hideApps == null) {
							hideApps = new ArrayList<>();
						}
						App app = new App();
						// Each entry holds the flattened component string and the user handle's
						// hashCode, or 0 when the item has no user; there is no duplicate check,
						// so hiding the same app twice stores two entries.
						app.setComponentName(si.intent.getComponent().flattenToString());
						app.setUserHandle(info.user!=null ? info.user.hashCode() : 0);
						hideApps.add(app);
						String json = gson.toJson(hideApps);
						SettingData.setHideAppsJson(outer.getContext(), json, true);
					}
				
					// The item is removed through the launcher even when it has no component and
					// nothing was saved.
					LauncherUtils.removeItem(outer.mLauncher, actionObject, info);
					// remove the item from the app library
					if (Utilities.IS_OS14_LAUNCHER) {
                        if (outer.getOpenFolder() != null && outer.getOpenFolder().mInfo != null
                                && outer.getOpenFolder().isOSAppLibraryFolder) {
                            // Takes the item out of the open library folder's model and out of the
                            // database.
                            outer.getOpenFolder().mInfo.remove((ShortcutInfo) info, false);
                            LauncherModel.deleteItemFromDatabase(outer.mLauncher, (ShortcutInfo) info);
                            // -111: app library container
                            if (info.container == -111L) {
                                // Each app library shortcut with the same component is removed
                                // from its folder in sAppLibraryFolders and from the database; a
                                // folder left empty is dropped from the map and its contents
                                // deleted from the database.
                                ArrayList<ShortcutInfo> appLibInfos = LauncherModel.getAppLibraryShortcuts(outer.mLauncher);
                                for (ShortcutInfo appLibItem : appLibInfos) {
                                    if (((ShortcutInfo) info).intent != null
                                            && ((ShortcutInfo) info).intent.getComponent() != null
                                            && appLibItem.intent.getComponent().equals(((ShortcutInfo) info).intent.getComponent())) {
                                        FolderInfo folderInfo = LauncherModel.sAppLibraryFolders.get(appLibItem.container);
                                        if (folderInfo != null) {
                                            folderInfo.remove(appLibItem, false);
                                            if (folderInfo.contents.size() < 1) {
                                                LauncherModel.sAppLibraryFolders.remove(folderInfo.id);
                                                LauncherModel.deleteFolderContentsFromDatabase(outer.mLauncher, folderInfo);
                                            }
                                        }
                                        LauncherModel.deleteItemFromDatabase(outer.mLauncher, appLibItem);
                                    }
                                }
                            }
                            // remove items from BG data(the item is ShortcutInfo)
                            for (ItemInfo iInfo : (ArrayList<ItemInfo>) LauncherModel.sBgDataModel.workspaceItems.clone()) {
                                if (iInfo instanceof ShortcutInfo) {
                                    if (((ShortcutInfo) iInfo).intent != null && ((ShortcutInfo) iInfo).intent.getComponent() != null
                                            && ((ShortcutInfo) info).intent.getComponent() != null) {
                                        // Matching uses ComponentName.toShortString, so two
                                        // entries match when package and class names are equal.
                                        if (((ShortcutInfo) iInfo).intent.getComponent().toShortString()
                                                .equals(((ShortcutInfo) info).intent.getComponent().toShortString())) {
                                            View shortCutView = outer.mLauncher.mWorkspace.getViewForTag(iInfo);
                                            if (shortCutView != null) {
                                                CellLayout cellLayout = outer.mLauncher.mWorkspace.getParentCellLayoutForView(shortCutView);
                                                if (cellLayout != null) {
                                                    // A matching desktop shortcut loses its view from
                                                    // the page and its time-tick observer.
                                                    cellLayout.removeView(shortCutView);
                                                    outer.removeTimeTickObserver(outer.getIdForScreen(cellLayout), shortCutView);
                                                    // The scan goes on, so folders later in the list
                                                    // are checked too.
                                                    continue;
                                                }
                                            }
                                        }
                                    }
                                }
                                // if the item is (Workspace)FolderInfo
                                if (iInfo instanceof FolderInfo) {
                                    // Inside workspace folders only the first matching shortcut
                                    // per folder is removed, from both the folder and the
                                    // database.
                                    for (ShortcutInfo shortCutInfo : ((FolderInfo) iInfo).contents) {
                                        if (shortCutInfo.intent != null && shortCutInfo.intent.getComponent() != null
                                                && ((ShortcutInfo) info).intent.getComponent() != null
                                                && shortCutInfo.intent.getComponent().toShortString()
                                                .equals(((ShortcutInfo) info).intent.getComponent().toShortString())) {
                                            LauncherModel.deleteItemFromDatabase(outer.mLauncher, shortCutInfo);
                                            ((FolderInfo) iInfo).remove(shortCutInfo, false);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else if (((ShortcutInfo) info).intent.getComponent() != null) {
                            // With no open library folder, every app library shortcut with the
                            // item's component is deleted from the database and from its folder
                            // when that folder is in the map; empty folders are kept in this path.
                            ArrayList<ShortcutInfo> appLibInfos = LauncherModel.getAppLibraryShortcuts(outer.mLauncher);
                            HashMap<Long, FolderInfo> appLibFolders = LauncherModel.sAppLibraryFolders;
                            for (ShortcutInfo appLibInfo : appLibInfos) {
                                if (appLibInfo.intent.getComponent() != null
                                        && appLibInfo.intent.getComponent().toShortString().equals(((ShortcutInfo) info).intent.getComponent().toShortString())) {
                                    LauncherModel.deleteItemFromDatabase(outer.mLauncher, appLibInfo);
                                    if (appLibFolders.get(appLibInfo.container) != null) {
                                        appLibFolders.get(appLibInfo.container).remove(appLibInfo, false);
                                    }
                                }
                            }
                        }
                    }
                    // Finally the pressed view goes: from its page when it sits on one; otherwise,
                    // when an open folder holds just this one item, the folder is closed.
                    CellLayout cellLayout = outer.getParentCellLayoutForView(source);
                    if (cellLayout != null) {
                        cellLayout.removeView(source);
                        outer.removeTimeTickObserver(outer.getIdForScreen(cellLayout), source);
                    } else if (outer.getOpenFolder() != null) {
                        if (outer.getOpenFolder().mInfo.contents.size() == 1) {
                            outer.mLauncher.closeFolder();
                        }
                    }
					// The hide notice appears only while its setting is on.
					if (SettingData.getIsShowHideAppNotice(outer.getContext())) {
							outer.mLauncher.showIOSHideAppNotice();
						}
					break;
			}
			case 115: // move to the first page
			case 116: // move to the second page
				// Key 115 targets page index 0 and key 116 page index 1.
				int toPageIndex = key == 115 ? 0 : 1;
				CellLayout toPage = (CellLayout) outer.getChildAt(toPageIndex);
				if (toPage == null) {
					Toast.makeText(outer.getContext(), "Screen does not exist", Toast.LENGTH_SHORT).show();
				}
				long toPageScreenId = outer.getIdForScreen(toPage);
				if (toPageScreenId < 0) {
					return;
				}
				int[] tempXY = new int[2];
				// The first vacant cell of the target page goes into tempXY; without one only a
				// toast is shown and the item stays where it is.
				boolean findSpace = toPage.getVacantCell(tempXY);
				if (!findSpace) {
					Toast.makeText(outer.getContext(), "No free slot", Toast.LENGTH_SHORT).show();
				} else {
					// The item's current page comes from info.screenId; the source view is removed
					// there and, when it is a drop target, unregistered from the drag controller
					// before the model item is removed.
					CellLayout layout = (CellLayout) outer.getChildAt(outer.getPageIndexForScreenId(this.info.screenId));
					if (layout != null) {
						layout.removeView(source);
						outer.removeTimeTickObserver(outer.getIdForScreen(layout), source);
					}
					if (source instanceof DropTarget) {
						Workspace.getDragController(outer).removeDropTarget((DropTarget) source);
					}
					LauncherUtils.removeItem(outer.mLauncher, actionObject, info);
					// A copy of the shortcut is added as a new desktop item on the target page at
					// the vacant cell.
					ShortcutInfo si = new ShortcutInfo(outer.getContext(),
							(ShortcutInfo) info);
					// The copy's container is set to NO_ID before it is added to the desktop.
					si.container = ItemInfo.NO_ID;
					View favorite = outer.addApplicationShortcutWithReturn(si, toPage, LauncherSettings.Favorites.CONTAINER_DESKTOP, toPageScreenId,
							tempXY[0], tempXY[1]);
					AnimatorSet animationSet = LauncherAnimUtils
							.createAnimatorSet();
					List<Animator> animations = new ArrayList<>();
					favorite.setAlpha(0);
					favorite.setScaleX(0);
					favorite.setScaleY(0);
					// 绘制动画
					PropertyValuesHolder alphaAnimator = PropertyValuesHolder
							.ofFloat("alpha", 1.0f);
					PropertyValuesHolder scaleXAnimator = PropertyValuesHolder
							.ofFloat("scaleX", 1.0f);
					PropertyValuesHolder scaleYAnimator = PropertyValuesHolder
							.ofFloat("scaleY", 1.0f);
					ValueAnimator anim = LauncherAnimUtils
							.ofPropertyValuesHolder(favorite, alphaAnimator,
									scaleXAnimator, scaleYAnimator);
					anim.setDuration(1000);
					// The start delay grows by 50 ms for each page between the old page and the
					// target, plus 100 ms; for example, page 3 to page 0 gives 3*50+100 = 250 ms,
					// and page 0 to page 1 gives -50+100 = 50 ms.
					anim.setStartDelay((outer.getPageIndexForScreenId(this.info.screenId)-toPageIndex)*50 + 100);
					anim.setInterpolator(new SmoothPagedView.OvershootInterpolator());
					animations.add(anim);
					animationSet.playTogether(animations);
					animationSet.start();
					// Snaps to the target page so the fade-in can be seen.
					outer.snapToPage(toPageIndex);
				}
				break;
			case 117: // move to the last page
				// The target is the last child page; the copy is made from info before the old
				// view is removed.
				CellLayout newPage = (CellLayout) outer.getChildAt(outer.getChildCount() - 1);
				if (newPage == null) {
					Toast.makeText(outer.getContext(), "Screen does not exist", Toast.LENGTH_SHORT).show();
				}
				ShortcutInfo si = new ShortcutInfo(outer.getContext(), (ShortcutInfo) info);
				long newPageScreenId = outer.getIdForScreen(newPage);
				if (newPageScreenId < 0) {
					return;
				}
				int[] newPageXY = new int[2];
				boolean newPageHasSpace = newPage.getVacantCell(newPageXY);
				// When the last page has no vacant cell, an empty screen is appended and committed
				// and the copy goes on that new last page at the coordinates in newPageXY; if
				// adding fails, a toast is shown and nothing moves.
				if (!newPageHasSpace) {
					// add new screen
					if (!outer.addExtraEmptyScreen()) {
						Toast.makeText(outer.getContext(), "fail to add new screen!", Toast.LENGTH_SHORT).show();
						return;
					}
					outer.commitExtraEmptyScreen();
					newPage = (CellLayout) outer.getChildAt(outer.getChildCount() - 1);
					newPageScreenId = outer.getIdForScreen(newPage);
					outer.addApplicationShortcutWithReturn(si, newPage, LauncherSettings.Favorites.CONTAINER_DESKTOP, newPageScreenId,
							newPageXY[0], newPageXY[1]);
				} else {
					outer.addApplicationShortcutWithReturn(si, newPage, LauncherSettings.Favorites.CONTAINER_DESKTOP, newPageScreenId,
							newPageXY[0], newPageXY[1]);
				}
				// Unlike keys 115 and 116, the copy is added before the old view and model item
				// are removed, and no animation or snap follows.
				CellLayout oldPage = (CellLayout) outer.getChildAt(outer.getPageIndexForScreenId(this.info.screenId));
				if (oldPage != null) {
					oldPage.removeView(source);
					outer.removeTimeTickObserver(outer.getIdForScreen(oldPage), source);
				}
				
				if (source instanceof DropTarget) {
					Workspace.getDragController(outer).removeDropTarget((DropTarget) source);
				}
				LauncherUtils.removeItem(outer.mLauncher, actionObject, info);
				break;
            case 119: // locate the app in the app library
                outer.mLauncher.closeFolder();
                // Closes any open folder, then asks the launcher to locate the item's component
                // key, passing true.
                outer.mLauncher.positioningApp(true, info.toComponentKey());
                break;
            case 120: // sort desktop
                // 更新背景模糊
                LauncherRootBlurView blurView = outer.mQuickAction.getBlurView();
                ColorFilter filter = outer.mQuickAction.getColorFilter();
                outer.mQuickAction = new QuickAction(outer.getContext(), dragObject, Workspace.getAnchorRect(outer),
                        v, new QuickAction.onActionListener() {
                            @Override
                            public void onActionClick(View view, int actionKey, Object o) {
                                WorkspaceQuickActionListener.this.onActionClick(view, actionKey, o);
                            }
                        });
                outer.mQuickAction.addBlurView(blurView);
                // 设置背景亮度
                if (Utilities.isLiveWallpaper(outer.getContext())) {
                    outer.mQuickAction.updateBackgroundColor(false);
                } else {
                    outer.mQuickAction.updateBackgroundColor(true);
                }
                outer.mQuickAction.setColorFilter(filter);
                outer.mQuickAction.addItem(121, R.drawable.sortpuzzle_btn_bg, R.string.sorting_puzzle, false);
                outer.mQuickAction.addItem(122, R.drawable.recycle_btn_bg, R.string.recycle, false);
                outer.mQuickAction.show();
                break;
            case 123: // collapse folder
                ((FolderIcon) v).collapseFolder();
                break;
            case 124: // search bar color
                final FolderIcon folderIcon = (FolderIcon) v;
                    // Shows a color picker bound to the pref_search_bar_color key with alpha off
                    // and persistColor on; the change listener redraws the folder icon and returns
                    // false, which tells the preference framework not to store the value itself.
                    ColorPickerPreference colorPickerPreference = new ColorPickerPreference(outer.mLauncher);
                    String PREF_KEY_SEARCH_BAR_COLOR = "pref_search_bar_color";
                    colorPickerPreference.setKey(PREF_KEY_SEARCH_BAR_COLOR);
                    colorPickerPreference.alphaAllowed = false;
                    colorPickerPreference.persistColor = true;
                    colorPickerPreference.setColor(Color.TRANSPARENT);
                    colorPickerPreference.showPicker();
                    colorPickerPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                        @Override
                        public boolean onPreferenceChange(Preference preference, Object o) {
                            folderIcon.updateFolderIcon(true);
                            return false;
                        }
                    });
                break;
            case 125: // search bar style
                SearchBarStyle.showSearchBarStyleDialog((FolderIcon) v, outer.mLauncher, outer);
                break;
            case 126: // refresh widget
                // Refreshes the inner free-style view of a compose widget; other views, or a
                // compose widget with no inner view, do nothing.
                if (v instanceof ComposeWidgetView) {
                    ComposeWidgetView composeWidgetView = (ComposeWidgetView)v;
                    if (composeWidgetView.getFreeStyleWidgetView() != null) {
                        composeWidgetView.getFreeStyleWidgetView().refresh();
                    }
                }
                break;
            case 127: // search bar color picker
                // Each color chosen in the hub sheet makes the workspace reapply its folder
                // background color.
                ColorPickerHubSheet.showColorPickerHubSheet(outer.mLauncher, new ColorPickerHubSheet.onColorSelectHandler() {

                    @Override
                    public void onColorSelect(int type, int color) {
                        outer.mLauncher.getWorkspace().setFolderBgColor();
                    }
                });
                break;

		}
	}

    /**
     * Keeps the four values as given, with no null checks; info and dragObject are read by most
     * keys, so both must be set for the menu's actions to work.
     */
    public WorkspaceQuickActionListener(Workspace workspace, ItemInfo info, View view, DropTarget.DragObject dragObject) {
        outer = workspace;
        this.info = info;
        this.view = view;
        this.dragObject = dragObject;
    }
}
