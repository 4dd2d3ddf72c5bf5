package com.widgetbox.lib.framewidget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.launcher.folder.FrameWidgetAdapter;
import app.media.tasks.UiUpdateTask;

/**
 * The photo-frame widget's editor: a preview of the widget's photo over the list of frames, the
 * first entry being no frame. A tap on an entry shows and keeps it; Done saves the frame with the
 * photo ("photo_path") for the widget ("widget_id") and closes.
 */
public class FrameEditActivity extends AppCompatActivity {
    /** The list's entries: the name of "no frame", then a FrameWidgetBean for each frame. */
    public final ArrayList<Object> frameList = new ArrayList<>();
    public FrameWidgetBean selectedBean;
    /** The photos copied for the widget, in its own folder. */
    public final ArrayList<File> copyFiles = new ArrayList<>();
    public int widgetId;
    public String filePath;
    public final ArrayList<Uri> tempUris = new ArrayList<>();
    private final Frame frame = new Frame();
    private final Photo photo = new Photo();
    private final Binding binding = new Binding();
    private FrameEditor mEditor;
    private FrameView mFrameView;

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

    public static void start(Context context, int widgetId) {
        context.startActivity(new Intent(context, FrameEditActivity.class).putExtra("widget_id", widgetId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_edit_activity);
        widgetId = getIntent().getIntExtra("widget_id", -1);
        String path = getIntent().getStringExtra("photo_path");
        filePath = photo.path = path == null ? "" : path;
        File[] photos = new File(getFilesDir(), "frame_widget/" + widgetId).listFiles();
        if (photos != null) {
            Arrays.sort(photos);
            copyFiles.addAll(Arrays.asList(photos));
        }
        mFrameView = findViewById(R.id.frame_preview);
        mFrameView.setCopyFiles(copyFiles);
        mEditor = new FrameEditor(this, widgetId, mFrameView);

        SharedPreferences prefs = getSharedPreferences("widget_box_pref", MODE_PRIVATE);
        String kept = prefs.getString("frame_widget_" + widgetId + "_frame_name", null);
        frameList.add(getString(R.string.no_frame));
        String[] names = getResources().getStringArray(R.array.frame_names);
        for (int i = 0; i < names.length; i++) {
            FrameWidgetBean bean = new FrameWidgetBean(i, names[i]);
            frameList.add(bean);
            if (bean.name.equals(kept)) {
                selectedBean = bean;
                mEditor.frameBean = bean;
                mFrameView.setFrameType(bean.type);
            }
        }
        RecyclerView list = findViewById(R.id.frame_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new FrameWidgetAdapter(this));
        binding.loadingView = findViewById(R.id.frame_loading);
        findViewById(R.id.frame_done).setOnClickListener(v -> {
            binding.loadingView.setVisibility(View.VISIBLE);
            v.post(new UiUpdateTask(15, this, String.valueOf(widgetId)));
        });
    }

    public FrameEditor editor() {
        return mEditor;
    }

    public FrameView frameView() {
        return mFrameView;
    }

    /** The frame picked, or "no frame". */
    public Frame currentFrame() {
        frame.frame_name = mEditor.frameBean != null ? mEditor.frameBean.name : getString(R.string.no_frame);
        return frame;
    }

    public Photo photoInfo() {
        return photo;
    }

    public Binding binding() {
        return binding;
    }
}
