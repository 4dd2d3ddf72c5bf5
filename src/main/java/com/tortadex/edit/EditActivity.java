/*
 * Lays out a preview image and buttons for adding media, opening the layer dialog, picking a
 * folder and opening the layers sheet, along with a progress bar, a text list of live layers and a
 * colour picker fragment. Results come back in onActivityResult, where each picked URI appends one
 * BaseItem and one ConfigEntry, so the two lists stay the same length and index-aligned. The live
 * layers start as a single BackgroundItem.
 */
package com.tortadex.edit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;

import com.tortadex.BackgroundItem;
import com.tortadex.LiveEffectItem;
import com.videoclip.VideoClipActivity;
import com.welrovan.os14.launcher.R;

import coroutinecontext.EmptyCoroutineContext;

import java.util.ArrayList;

import app.concurrent.LimitedDispatcher;
import app.media.tasks.UiUpdateTask;

/**
 * The picture and live wallpaper editor: media picked through the media sheet become its layers,
 * which the layer list orders, sets and deletes; a parallax folder taken in from the device
 * becomes a live layer, shown in the layers' sheet.
 */
public class EditActivity extends AppCompatActivity {
    public ImageView contentLayout;
    public final ArrayList<BaseItem> items = new ArrayList<>();
    public final ArrayList<ConfigEntry> configs = new ArrayList<>();
    /**
     * applyEffectItems lists these one per line through each item's toString, which is its class's
     * simple name.
     */
    public ArrayList<LiveEffectItem> effectItems = new ArrayList<>();
    public boolean itemsChanged;
    private TextView layersView;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        effectItems.add(new BackgroundItem());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        contentLayout = new ImageView(this);
        layout.addView(contentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button media = new Button(this);
        media.setText(R.string.add_media);
        media.setOnClickListener(new app.ui.click.ClickDispatcher(this, 2));
        layout.addView(media);
        Button layers = new Button(this);
        layers.setText(R.string.layers);
        layers.setOnClickListener(v -> new ConfigEditDialog(this, new ArrayList(configs), items, configs).show());
        layout.addView(layers);
        Button importButton = new Button(this);
        importButton.setText(R.string.import_parallax);
        // Request 1 is the folder pick handled at the top of onActivityResult.
        importButton.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 1));
        layout.addView(importButton);
        Button sheetButton = new Button(this);
        sheetButton.setText(R.string.live_wallpaper_layers);
        sheetButton.setOnClickListener(v -> new EditSheetFragment().show(getSupportFragmentManager(), "sheet"));
        layout.addView(sheetButton);
        progress = new ProgressBar(this);
        progress.setVisibility(View.GONE);
        layout.addView(progress);
        layersView = new TextView(this);
        layout.addView(layersView);
        android.widget.FrameLayout effectColor = new android.widget.FrameLayout(this);
        // The container needs an id because the fragment transaction below places the fragment by
        // id.
        effectColor.setId(View.generateViewId());
        layout.addView(effectColor, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 96));
        getSupportFragmentManager().beginTransaction().add(effectColor.getId(), new effectcolor.EffectColorPickerFragment()).commit();
        setContentView(layout);
        // With only the starting BackgroundItem, the list reads "BackgroundItem".
        applyEffectItems(effectItems);
    }

    /** Shows the live layers. */
    public void applyEffectItems(ArrayList<LiveEffectItem> items) {
        // An empty list shows an empty string.
        layersView.setText(TextUtils.join("\n", items));
    }

    public void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A picked folder (request 1) is copied in off the main thread and becomes a parallax layer;
     * each picked picture, video or video clip becomes a layer, and a picked picture shows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no Intent, does nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            // The bar is shown before the work is queued, so the wait is visible at once.
            showProgress(true);
            // UiUpdateTask kind 4 receives this activity and the picked tree as a DocumentFile,
            // and it runs on the background dispatcher rather than the main thread.
            LimitedDispatcher.BACKGROUND.dispatch(EmptyCoroutineContext.INSTANCE, new UiUpdateTask(4, this, DocumentFile.fromTreeUri(this, data.getData())));
            return;
        }
        // A multi-select picker returns its URIs as the "select_result" list; otherwise the
        // Intent's single data URI is used.
        ArrayList<String> picked = data.getStringArrayListExtra("select_result");
        if (picked == null) {
            picked = new ArrayList<>();
            picked.add(data.getDataString());
        }
        if (requestCode == 31030) {
            // The video clip row's video is clipped first; the clip comes back as the layer.
            startActivityForResult(new Intent(this, VideoClipActivity.class).setData(Uri.parse(picked.get(0))), 31031);
            return;
        }
        // Three URIs under any other request code add three layers and three entries.
        for (String uri : picked) {
            items.add(new BaseItem(Uri.parse(uri)));
            configs.add(new ConfigEntry());
        }
        if (requestCode == 230920 || requestCode == 31011) {
            // Only the first URI is shown, so picking three pictures adds three layers but
            // displays only the first.
            contentLayout.setImageURI(Uri.parse(picked.get(0)));
        }
    }
}
