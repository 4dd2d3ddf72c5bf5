package com.tortadex.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;

import com.tortadex.BackgroundItem;
import com.tortadex.LiveEffectItem;
import com.welrovan.os14.launcher.R;

import coroutinecontext.EmptyCoroutineContext;

import java.util.ArrayList;

import app.concurrent.LimitedDispatcher;
import app.media.tasks.UiUpdateTask;

/**
 * The live wallpaper editor: its layers, a parallax folder taken in from the device, and the
 * layers' sheet.
 */
public class EditActivity extends AppCompatActivity {
    public ArrayList<LiveEffectItem> effectItems = new ArrayList<>();
    public boolean itemsChanged;
    private TextView layersView;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        effectItems.add(new BackgroundItem());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button importButton = new Button(this);
        importButton.setText(R.string.import_parallax);
        importButton.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 1));
        root.addView(importButton);
        Button sheetButton = new Button(this);
        sheetButton.setText(R.string.live_wallpaper_layers);
        sheetButton.setOnClickListener(v -> new EditSheetFragment().show(getSupportFragmentManager(), "sheet"));
        root.addView(sheetButton);
        progress = new ProgressBar(this);
        progress.setVisibility(View.GONE);
        root.addView(progress);
        layersView = new TextView(this);
        root.addView(layersView);
        setContentView(root);
        applyEffectItems(effectItems);
    }

    /** Shows the layers. */
    public void applyEffectItems(ArrayList<LiveEffectItem> items) {
        layersView.setText(TextUtils.join("\n", items));
    }

    public void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** A picked folder is copied in off the main thread and becomes a parallax layer. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            showProgress(true);
            LimitedDispatcher.BACKGROUND.dispatch(EmptyCoroutineContext.INSTANCE, new UiUpdateTask(4, this, DocumentFile.fromTreeUri(this, data.getData())));
        }
    }
}
