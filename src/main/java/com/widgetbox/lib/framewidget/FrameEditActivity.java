package com.widgetbox.lib.framewidget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.launcher.folder.FrameWidgetAdapter;

/**
 * The photo-frame widget's editor: a preview of the widget's photo over the list of frames, the
 * first entry being no frame. A tap on an entry shows and keeps it.
 */
public class FrameEditActivity extends AppCompatActivity {
    /** The list's entries: the name of "no frame", then a FrameWidgetBean for each frame. */
    public final ArrayList<Object> frameList = new ArrayList<>();
    public FrameWidgetBean selectedBean;
    /** The photos copied for the widget, in its own folder. */
    public final ArrayList<File> copyFiles = new ArrayList<>();
    private FrameEditor mEditor;
    private FrameView mFrameView;

    public static void start(Context context, int widgetId) {
        context.startActivity(new Intent(context, FrameEditActivity.class).putExtra("id", widgetId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_edit_activity);
        int widgetId = getIntent().getIntExtra("id", -1);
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
    }

    public FrameEditor editor() {
        return mEditor;
    }

    public FrameView frameView() {
        return mFrameView;
    }
}
