package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.wallpaper.module.EventReceiver;
import com.android.wallpaper.module.PackageChangeCallback;
import com.android.wallpaper.module.PackageListener;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import packages.PackageTracker;
import thememodel.ThemeItem;

/**
 * The Mine themes page: the built-in theme, the installed theme packages and the downloaded themes,
 * with the applied one marked. A tap applies a theme and a long press removes it, both through the
 * broadcasts that this page's EventReceiver handles.
 */
public class MineThemeTabView extends TabView implements PackageListener {
    /** The action that a theme package's activity answers. */
    public static final String THEME_ACTION = "com.welrovan.os14.launcher.THEME";
    /** How a downloaded theme's package name begins; its folder's name follows. */
    static final String DOWNLOADED = "com.welrovan.theme.";
    public String currentTheme;
    public final Context themeContext;
    public List<ThemeItem> themes = new ArrayList<>();
    public final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return themes.size();
        }

        @Override
        public Object getItem(int position) {
            return themes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView : new TextView(themeContext);
            ThemeItem item = themes.get(position);
            String name = item.fileName != null ? item.fileName : item.packageName;
            view.setText(item.applied ? themeContext.getString(R.string.theme_applied, name) : name);
            view.setPadding(48, 32, 48, 32);
            return view;
        }
    };
    private final EventReceiver receiver = new EventReceiver(this, 2);
    private PackageTracker tracker;

    public MineThemeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        themeContext = context;
        currentTheme = SettingData.getThemePackageName(context);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            ThemeItem item = themes.get(position);
            context.sendBroadcast(new Intent(context.getPackageName() + ".ACTION_APPLY_THEME").setPackage(context.getPackageName())
                    .putExtra("EXTRA_THEME_PKG", item.packageName));
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            ThemeItem item = themes.get(position);
            context.sendBroadcast(new Intent("uninstall_theme").setPackage(context.getPackageName()).putExtra("uninstall_position", position)
                    .putExtra("uninstall_pkg", item.packageName).putExtra("uninstall_name", item.fileName));
            return true;
        });
        addView(list);
        reload();
    }

    /** Where downloaded themes lie, each as a folder and its zip. */
    public static File themesDir(Context context) {
        return new File(context.getExternalFilesDir(null), "themes");
    }

    /** The folder of the downloaded theme of the package name ("com.welrovan.theme.<folder>"), or null for another theme. */
    public static File themeDir(Context context, String packageName) {
        return packageName.startsWith(DOWNLOADED) ? new File(themesDir(context), packageName.substring(DOWNLOADED.length())) : null;
    }

    /** Lists the themes again and marks the applied one. */
    public void reload() {
        ArrayList<ThemeItem> list = new ArrayList<>();
        list.add(new ThemeItem("native", null, null));
        for (ResolveInfo info : themeContext.getPackageManager().queryIntentActivities(new Intent(THEME_ACTION), 0)) {
            list.add(new ThemeItem(info.activityInfo.packageName, null, null));
        }
        File[] downloaded = themesDir(themeContext).listFiles(File::isDirectory);
        if (downloaded != null) {
            for (File dir : downloaded) {
                list.add(new ThemeItem(DOWNLOADED + dir.getName(), dir.getParent() + File.separator, dir.getName()));
            }
        }
        for (ThemeItem item : list) {
            item.applied = currentTheme.equals(item.fileName) || currentTheme.equals(item.packageName);
        }
        themes = list;
        adapter.notifyDataSetChanged();
    }

    public void setCurrentTheme(String theme) {
        currentTheme = theme;
        SettingData.setThemePackageName(themeContext, theme);
    }

    /** As the Mine screen's page: the applied theme to mark, when one was applied. */
    @Override
    public void setPackageName(String packageName) {
        if (packageName != null) {
            currentTheme = packageName;
        }
    }

    @Override
    public void refreshAdapter() {
        reload();
    }

    /** Goes back to the built-in theme. */
    public void resetTheme(int reason) {
        setCurrentTheme("native");
    }

    /** A theme package came or went. */
    @Override
    public void onPackageEvent(int code, String packageName) {
        reload();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter("uninstall_theme");
        filter.addAction(themeContext.getPackageName() + ".ACTION_APPLY_THEME");
        ContextCompat.registerReceiver(themeContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        tracker = new PackageTracker(themeContext);
        tracker.getCallbacks().add(new PackageChangeCallback(themeContext, THEME_ACTION, this));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        themeContext.unregisterReceiver(receiver);
        tracker.release(themeContext);
    }
}
