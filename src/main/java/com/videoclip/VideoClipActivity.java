package com.videoclip;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

import java.io.IOException;

import app.clicks.SwitchClickListener;
import app.tasks.UiActionRunnable;

/**
 * Clips the editor's video (the intent's data): two bars set where the clip starts and ends,
 * refreshClip shows the chosen range, another video can be picked through the clipper's request,
 * and done hands back the video's address with the range as its fragment ("t=start,end", seconds).
 */
public class VideoClipActivity extends MainActivity implements SeekBar.OnSeekBarChangeListener {
    public long clipStartMs;
    public long clipEndMs;
    public TextView rangeView;
    private SeekBar startBar;
    private SeekBar endBar;
    private Uri video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        rangeView = new TextView(this);
        layout.addView(rangeView);
        startBar = new SeekBar(this);
        layout.addView(startBar);
        endBar = new SeekBar(this);
        layout.addView(endBar);
        Button pick = new Button(this);
        pick.setText(R.string.media_video);
        pick.setOnClickListener(new SwitchClickListener(this, 5));
        layout.addView(pick);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().setData(video.buildUpon().encodedFragment("t=" + clipStartMs / 1000f + "," + clipEndMs / 1000f).build()));
            finish();
        });
        layout.addView(done);
        setContentView(layout);
        startBar.setOnSeekBarChangeListener(this);
        endBar.setOnSeekBarChangeListener(this);
        setVideo(getIntent().getData());
        refreshClip();
    }

    /** Takes uri as the video to clip, whole at first. */
    private void setVideo(Uri uri) {
        video = uri;
        String duration = null;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(this, uri);
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (IOException e) {
            // Only closing failed: the duration is read.
        }
        int length = duration == null ? 0 : Integer.parseInt(duration);
        startBar.setMax(length);
        endBar.setMax(length);
        startBar.setProgress(0);
        endBar.setProgress(length);
    }

    public void refreshClip() {
        rangeView.setText(clipStartMs / 1000 + " s - " + clipEndMs / 1000 + " s");
    }

    /** The video picked instead (request 1001) is clipped, whole at first. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setVideo(Uri.parse(data.getStringArrayListExtra("select_result").get(0)));
            new UiActionRunnable(this, 6).run();
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (bar == startBar) {
            clipStartMs = progress;
        } else {
            clipEndMs = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    /** A moved bar shows the new range and tells that the clip changed. */
    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        new UiActionRunnable(this, 6).run();
    }
}
