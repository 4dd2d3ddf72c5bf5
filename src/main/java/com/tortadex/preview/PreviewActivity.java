package com.tortadex.preview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tortadex.wallpaper.WallpaperItem;

/**
 * Previews a wallpaper ("extra_wallpaper_item"): its effect or its layers, a download button, and
 * the progress while it loads; applying it needs a rewarded ad's reward.
 */
public class PreviewActivity extends Activity {
    public boolean rewardEarned;
    public WallpaperItem wallpaperItem;
    public DownloadButton downloadButton;
    public EffectView effectView;
    public LayerPreviewView layerPreview;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaperItem = (WallpaperItem) getIntent().getSerializableExtra("extra_wallpaper_item");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout stage = new FrameLayout(this);
        effectView = new EffectView(this);
        stage.addView(effectView);
        layerPreview = new LayerPreviewView(this);
        stage.addView(layerPreview);
        progress = new ProgressBar(this);
        progress.setVisibility(View.GONE);
        stage.addView(progress);
        root.addView(stage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        downloadButton = new DownloadButton(this);
        downloadButton.setState(DownloadButton.STATE_DOWNLOAD);
        root.addView(downloadButton);
        setContentView(root);
    }

    public void setLoading(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void applyReward() {
        setResult(RESULT_OK);
        finish();
    }
}
