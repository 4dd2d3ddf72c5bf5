/*
 * Builds the icon shape screen: a preview row with the icons of up to four launcher apps, a switch
 * and a list with one sample per shape in IconShapeManager.config.shapes. Choosing a shape saves
 * its name under "icon_shape" in the SettingData.PREFS preferences, refreshes the list and posts
 * an IconLoadTask to the worker thread. appList, defaultIcons and previews are filled in the same
 * loop, so they share an index. The worker exists only from the end of onCreate until onDestroy
 * quits its looper.
 */
package com.extra.iconshape.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;

import com.android.wallpaper.module.PickerInjector;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ImageCheckAdapter;
import app.iconshape.callbacks.IconLoadTask;
import app.iconshape.callbacks.SettingsToggleListener;
import apps.AppEntry;
import graphics.svg.IconBitmapUtils;
import options.OptionItem;
import shapes.IconRenderer;
import shapes.IconShapeManager;
import shapes.ShapeDescriptor;

/**
 * The icon shape setting: a preview of a few apps' icons, the switch that gives icons a shape and
 * the list of shapes. Icons are loaded and shaped on the "icon-shape" thread.
 */
public class IconShapeSettingActivity extends Activity {
    /**
     * Static, so it lives beyond one activity; it is reset at the start of each onCreate and holds
     * at most four entries.
     */
    public static List<AppEntry> appList = new ArrayList<>();
    public final List<Bitmap> loadedIcons = new ArrayList<>();
    public final List<Bitmap> defaultIcons = new ArrayList<>();
    public final IconRenderer iconRenderer = new IconRenderer();
    public final List<ImageView> previews = new ArrayList<>();
    public boolean shapeChanged;
    /**
     * Keeps the switch where objects that are given this activity can reach it.
     */
    public final Binding binding = new Binding();

    /** The screen's bound views. */
    public static final class Binding {
        public Switch shapeSwitch;
    }
    /**
     * Created at the end of onCreate, so updatePreview must not run before then.
     */
    private Handler worker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.icon_shape_setting);
        PackageManager pm = getPackageManager();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(this);
        // Without this reset, a recreated activity would append to the list left by the previous
        // one.
        appList = new ArrayList<>();
        for (ResolveInfo app : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            // Checked before adding, so the loop adds at most four apps, and fewer if the device
            // has fewer launcher activities.
            if (appList.size() == 4) {
                break;
            }
            // The bitmap is made once and shared by the app entry, defaultIcons and the preview.
            Bitmap icon = IconBitmapUtils.drawableToBitmap(this, app.loadIcon(pm));
            appList.add(new AppEntry(new android.content.ComponentName(app.activityInfo.packageName, app.activityInfo.name),
                    Process.myUserHandle(), icon, app.loadLabel(pm)));
            defaultIcons.add(icon);
            ImageView preview = new ImageView(this);
            preview.setImageBitmap(icon);
            previews.add(preview);
            row.addView(preview);
        }
        layout.addView(row);
        Switch useShape = new Switch(this);
        useShape.setText(R.string.use_icon_shape);
        useShape.setChecked(PickerInjector.isIconShapeUsed(this));
        useShape.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        binding.shapeSwitch = useShape;
        // The switch takes no taps of its own; its row carries the click listener.
        useShape.setClickable(false);
        LinearLayout shapeRow = new LinearLayout(this);
        shapeRow.setOnClickListener(new app.ui.click.ClickDispatcher(this, 1));
        shapeRow.addView(useShape, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(shapeRow);
        ArrayList<OptionItem> options = new ArrayList<>();
        String[] labels = getResources().getStringArray(R.array.icon_shape_names);
        // labels[i] names shapes[i], so both arrays are read with the same index.
        ShapeDescriptor[] shapes = IconShapeManager.config.shapes;
        for (int i = 0; i < shapes.length; i++) {
            // Every sample starts as the same 48 by 48 bitmap filled with one color, so the
            // samples differ only in their shapes.
            Bitmap sample = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
            sample.eraseColor(0xFF607D8B);
            options.add(new OptionItem(new BitmapDrawable(getResources(), iconRenderer.renderIcon("", "", sample, shapes[i], null, 1.0F, 0)),
                    labels[i], shapes[i].name));
        }
        ImageCheckAdapter adapter = new ImageCheckAdapter(this, options, false);
        ListView list = new ListView(this);
        list.setId(R.id.icon_shape_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // apply writes in the background; the shape's name is stored, not its position in the
            // list.
            getSharedPreferences(SettingData.PREFS, MODE_PRIVATE).edit().putString("icon_shape", shapes[position].name).apply();
            adapter.notifyDataSetChanged();
            // Re-renders the previews on the worker thread with the new shape.
            updatePreview();
        });
        layout.addView(list);
        setContentView(layout);
        // The thread is started before getLooper, which waits until the started thread has its
        // looper.
        HandlerThread thread = new HandlerThread("icon-shape");
        thread.start();
        worker = new Handler(thread.getLooper());
        // The first icon load is posted only after the content view is set.
        worker.post(new IconLoadTask(this, 0));
    }

    /** Renders the preview's icons again with the current shape. */
    public void updatePreview() {
        worker.post(new IconLoadTask(this, 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quitSafely lets the messages that are already due run and then stops the thread; tasks
        // posted after this are dropped.
        worker.getLooper().quitSafely();
    }
}
