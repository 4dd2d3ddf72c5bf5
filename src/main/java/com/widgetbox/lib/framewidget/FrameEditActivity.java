package com.widgetbox.lib.framewidget;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

import app.media.tasks.UiUpdateTask;

/**
 * The frame widget's editor: a tap on a frame saves it with the photo ("photo_path") for the
 * widget ("widget_id") and closes.
 */
public class FrameEditActivity extends AppCompatActivity {
    public int widgetId;
    public String filePath;
    public final ArrayList<Uri> tempUris = new ArrayList<>();
    private final Frame frame = new Frame();
    private final Photo photo = new Photo();
    private final Binding binding = new Binding();

    /** The frame picked. */
    public static final class Frame {
        public String frame_name = "";
    }

    /** The photo in the frame. */
    public static final class Photo {
        public String path = "";
    }

    public static final class Binding {
        public ProgressBar loadingView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getIntExtra("widget_id", 0);
        String path = getIntent().getStringExtra("photo_path");
        filePath = photo.path = path == null ? "" : path;
        String[] frames = getResources().getStringArray(R.array.frame_names);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, frames));
        list.setOnItemClickListener((parent, view, position, id) -> {
            frame.frame_name = frames[position];
            binding.loadingView.setVisibility(View.VISIBLE);
            list.post(new UiUpdateTask(15, this, String.valueOf(widgetId)));
        });
        FrameLayout root = new FrameLayout(this);
        root.addView(list);
        binding.loadingView = new ProgressBar(this);
        binding.loadingView.setVisibility(View.GONE);
        root.addView(binding.loadingView);
        setContentView(root);
    }

    public Frame currentFrame() {
        return frame;
    }

    public Photo photoInfo() {
        return photo;
    }

    public Binding binding() {
        return binding;
    }
}
