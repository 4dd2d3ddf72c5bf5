/*
 * Builds a two-part screen: the downloaded themes (with an empty message laid over them) on top
 * and the online catalogue below, each taking half the height. It listens for broadcasts sent
 * inside the app when a theme is unpacked or uninstalled, from onCreate until onDestroy.
 */
package com.welrovan.theme.store;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.wallpaper.module.EventReceiver;

/**
 * The store's theme page: the themes there are, and below them the store's online ones. It lists
 * the themes again when one is downloaded or removed.
 */
public class NewThemeTabActivity extends AppCompatActivity {
    /**
     * Public, and the same adapter the theme list uses, so code holding the activity can reach the
     * list's data.
     */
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
        // A FrameLayout stacks the empty message on top of the theme list, and updateViews shows
        // or hides it.
        FrameLayout mine = new FrameLayout(this);
        mine.addView(themeView);
        mine.addView(emptyView);
        OnlineThemeView online = new OnlineThemeView(this, null);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 on both children splits the vertical space equally between them.
        root.addView(mine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(online, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateViews();
        online.reload();
        // This action is the one OnlineThemeView.unpack broadcasts after a zip is fully unpacked.
        IntentFilter filter = new IntentFilter(getPackageName() + ".action_theme_download_label");
        filter.addAction("com.welrovan.themeaction_uninstalled_theme");
        // RECEIVER_NOT_EXPORTED means broadcasts from other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void loadThemes() {
        themeView.reload();
    }

    /** Tells when no theme but the built-in one is there. */
    public void updateViews() {
        // With one theme in the list the message shows; with two or more it is hidden.
        emptyView.setVisibility(themeView.themes.size() > 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate.
        unregisterReceiver(receiver);
    }
}
