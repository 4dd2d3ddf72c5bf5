package com.welrovan.theme.store;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.wallpaper.module.EventReceiver;

/**
 * The store's theme page. It lists the themes again when one is downloaded or removed.
 */
public class NewThemeTabActivity extends AppCompatActivity {
    public static int tabIndex;
    public BaseAdapter adapter;
    public MineThemeTabView themeView;
    private TextView emptyView;
    private final EventReceiver receiver = new EventReceiver(this, 4);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeView = new MineThemeTabView(this, null);
        adapter = themeView.adapter;
        emptyView = new TextView(this);
        emptyView.setText(R.string.no_downloaded_themes);
        FrameLayout root = new FrameLayout(this);
        root.addView(themeView);
        root.addView(emptyView);
        setContentView(root);
        updateViews();
        IntentFilter filter = new IntentFilter(getPackageName() + ".action_theme_download_label");
        filter.addAction("com.welrovan.themeaction_uninstalled_theme");
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void loadThemes() {
        themeView.reload();
    }

    /** Tells when no theme but the built-in one is there. */
    public void updateViews() {
        emptyView.setVisibility(themeView.themes.size() > 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
