package com.tortadex.preview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tortadex.wallpaper.WallpaperItem;

import app.adapters.WrapperDelegate;
import app.theme.ui.DelegatingCallback;

/**
 * Previews a wallpaper ("extra_wallpaper_item"): its effect or its layers, a download button, and
 * the progress while it loads; applying it needs a rewarded ad's reward. The layers sit in the
 * store's downloads, so the download completes at once; no ad SDK is served, so the rewarded ad
 * closes at once with no reward and editing stays locked.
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
        DelegatingCallback download = new DelegatingCallback(this, 0);
        downloadButton.setOnClickListener(v -> {
            downloadButton.setClickable(false);
            if (downloadButton.state == DownloadButton.STATE_DOWNLOADED) {
                new WrapperDelegate(this, 0).onAdClosed();
                return;
            }
            setLoading(true);
            download.onProgress(100);
            download.onDownloaded(null);
        });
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
