/*
 * Shows an online wallpaper's file name on a download button above a horizontal progress bar. A
 * tap downloads the file into WallpaperRepository.dir(), named by the url's last path segment.
 * Progress is posted to the view's thread, and completion is broadcast within the app.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.profileinstaller.ProgressRunnable;

import com.lib.request.Request;
import com.tortadex.views.DownloadProgressButton;

import java.io.File;

import themeutil.WallpaperRepository;

/**
 * An online wallpaper with its download button. The download goes to the downloaded wallpapers;
 * its progress shows on the button and the bar, and its end tells the lists of downloaded
 * wallpapers ("action_mine_data_change").
 */
public class WallpaperPreviewItemView extends LinearLayout {
    private final Binding binding;
    /**
     * Set by setUrl, which must run before the button is tapped, since download parses it.
     */
    private String url;

    public static final class Binding {
        public final ProgressBar progressBar;
        public final DownloadProgressButton downloadButton;

        Binding(ProgressBar progressBar, DownloadProgressButton downloadButton) {
            this.progressBar = progressBar;
            this.downloadButton = downloadButton;
        }
    }

    public WallpaperPreviewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The horizontal style gives a bar that shows a percentage rather than an endless spinner.
        binding = new Binding(new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal), new DownloadProgressButton(context, null));
        addView(binding.progressBar);
        addView(binding.downloadButton);
        binding.downloadButton.setOnClickListener(v -> download());
    }

    public Binding getBinding() {
        return binding;
    }

    public void setUrl(String url) {
        this.url = url;
        // A url ending in /walls/sea.jpg labels the button "sea.jpg".
        binding.downloadButton.setText(Uri.parse(url).getLastPathSegment());
    }

    private void download() {
        // The same last segment names the saved file, so two urls ending in the same segment write
        // to the same file.
        File file = new File(WallpaperRepository.dir(), Uri.parse(url).getLastPathSegment());
        Request.download(getContext(), url, file, new Request.DownloadCallback() {
            @Override
            public void onProgress(int percent) {
                // post runs the update on the view's thread, whichever thread the callback comes
                // on.
                post(new ProgressRunnable(binding.downloadButton, percent, WallpaperPreviewItemView.this, 1));
            }

            @Override
            public void onDownloaded(File file) {
                // setPackage limits delivery to receivers in this app.
                getContext().sendBroadcast(new Intent("action_mine_data_change").setPackage(getContext().getPackageName()));
            }
        });
    }
}
