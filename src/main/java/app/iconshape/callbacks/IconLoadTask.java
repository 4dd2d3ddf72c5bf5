/*
 * Fills and refreshes the icon previews of the icon shape settings screen, with the action chosen
 * by the mode given at construction. Mode 0 resolves each entry of the static appList to its
 * launcher icon, appends the bitmap to the activity's loadedIcons and then asks the activity to
 * refresh its preview. Every other mode clears the renderer cache and brings IconShapeManager's
 * shared current shape and path in line with the picker setting. It then redraws each entry's icon
 * and hands it to the UI thread through IconUpdateRunnable.
 */
package app.iconshape.callbacks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import shapes.IconRenderer;
import shapes.IconShapeManager;
import shapes.RenderOptions;
import shapes.ShapeDescriptor;
import shapes.ShapeLayer;

import apps.AppEntry;

import com.android.wallpaper.module.PickerInjector;
import com.extra.iconshape.activity.IconShapeSettingActivity;

import graphics.svg.IconBitmapUtils;

import java.util.List;

/**
 * Runs one of two tasks for the icon shape screen: mode 0 loads every listed app's icon, and any
 * other mode re-renders the preview with the current shape.
 */
public final class IconLoadTask implements Runnable {
    /**
     * Selects the branch in run: 0 loads the icons, and any other value re-renders them.
     */
    public final int mode;
    public final IconShapeSettingActivity activity;

    public IconLoadTask(IconShapeSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        IconShapeSettingActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Load the launcher icon of every listed app, or fall back to its stored bitmap
                PackageManager pm = activity.getPackageManager();
                // Appends one bitmap per entry in list order, so position i of loadedIcons matches
                // appList entry i only when loadedIcons held nothing before this loop.
                for (int i = 0; i < IconShapeSettingActivity.appList.size(); i++) {
                    AppEntry info = IconShapeSettingActivity.appList.get(i);
                    List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(info.intent, 0);
                    // The first matching activity's icon is used. With no match, the entry's own
                    // stored icon is copied instead, so every entry still adds exactly one bitmap.
                    if (resolveInfoList.size() > 0) {
                        Drawable icon = resolveInfoList.get(0).loadIcon(pm);
                        activity.loadedIcons.add(IconBitmapUtils.drawableToBitmap(activity.getApplicationContext(), icon));
                    } else {
                        activity.loadedIcons.add(Bitmap.createBitmap(info.icon));
                    }
                }
                // Called once after the loop, so the preview sees the whole list.
                activity.updatePreview();
                break;
            default:
                // Re-render every preview icon with the currently selected shape
                activity.shapeChanged = true;
                activity.iconRenderer.getClass();
                // Emptied so that bitmaps rendered with the previous shape are not reused.
                IconRenderer.iconCache.clear();
                ShapeDescriptor selectedShape = PickerInjector.getIconShape(activity);
                // Compared by reference, so the path is rebuilt only when the picker returns a
                // different shape object. The path is written before the shape so that both change
                // together.
                if (IconShapeManager.currentShape != selectedShape) {
                    IconShapeManager.shapePath = IconShapeManager.createShapePath(selectedShape);
                    IconShapeManager.currentShape = selectedShape;
                }
                if (IconShapeSettingActivity.appList.size() > 0) {
                    for (int index = 0; index < IconShapeSettingActivity.appList.size(); index++) {
                        AppEntry entry = IconShapeSettingActivity.appList.get(index);
                        // Falls back to defaultIcons for indexes not yet loaded. For example, with
                        // 3 loaded icons, index 3 reads defaultIcons.get(3), so defaultIcons must
                        // be at least as long as appList.
                        Bitmap sourceBitmap = (activity.loadedIcons.size() > index ? activity.loadedIcons : activity.defaultIcons).get(index);
                        Bitmap newBitmap;
                        // With the shape option on, the source bitmap is rendered with the
                        // picker's shape. Otherwise the default icon is used unchanged, except
                        // when the running package matches the name checked below.
                        if (PickerInjector.isIconShapeUsed(activity.getApplicationContext())) {
                            IconRenderer renderer = activity.iconRenderer;
                            Context applicationContext = activity.getApplicationContext();
                            RenderOptions options = new RenderOptions(0);
                            renderer.getClass();
                            newBitmap = renderer.renderIcon("", "", sourceBitmap, PickerInjector.getIconShape(applicationContext), options, 1.0F, 0);
                            entry.icon = newBitmap;
                        } else {
                            newBitmap = activity.defaultIcons.get(index);
                            if ("com.color.launcher".equals(activity.getPackageName())) {
                                IconRenderer renderer = activity.iconRenderer;
                                activity.getApplicationContext();
                                ShapeDescriptor shape = ShapeDescriptor.defaultShape;
                                RenderOptions options = new RenderOptions(0);
                                renderer.getClass();
                                ShapeLayer[] layers = new ShapeLayer[1];
                                // Fills layers[0] from the bitmap. The following lines reset its
                                // flags, alpha and scale before the shape is applied.
                                IconRenderer.extractLayers(newBitmap, layers);
                                layers[0].flags = 0;
                                int applyFlag = !TextUtils.equals("", "com.android.vending") && !IconRenderer.excludedPackages.contains("") ? 0 : -1;
                                if (TextUtils.equals("com.whatsapp", "")) {
                                    ShapeLayer layer = layers[0];
                                    layers[0] = new ShapeLayer(layer.scale, layer.primaryColor, layer.secondaryColor, ShapeDescriptor.alternateShape, layer.border);
                                }
                                ShapeLayer layer = layers[0];
                                layer.alpha = 1.0f;
                                layer.scale *= 1.0f;
                                layer.flags = 0;
                                Bitmap shaped = IconShapeManager.applyShape(shape, newBitmap, IconRenderer.renderConfig, layer, applyFlag, options);
                                // A null result from applyShape keeps the unshaped bitmap.
                                if (shaped != null) {
                                    newBitmap = shaped;
                                }
                                // Records the bitmap in the renderer cache before the final
                                // renderIcon call with the default shape.
                                IconRenderer.iconCache.put(newBitmap, Boolean.TRUE);
                                newBitmap = renderer.renderIcon("", "", newBitmap, shape, options, 1.0F, 0);
                                entry.icon = newBitmap;
                            } else {
                                entry.icon = newBitmap;
                            }
                        }
                        // Each entry's icon is posted by index through runOnUiThread, so the view
                        // update runs on the UI thread.
                        activity.runOnUiThread(new IconUpdateRunnable(this, entry, index));
                    }
                    break;
                }
        }
    }
}
