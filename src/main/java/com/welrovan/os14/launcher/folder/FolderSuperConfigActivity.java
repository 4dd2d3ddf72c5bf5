/*
 * Runs the settings screen for one expanded folder. It looks up the folder by the id that start()
 * put in the intent, shows the folder in a FolderSuperLayout, and offers a radio group to choose
 * between opening the folder by swipe or by tap. swipeOpenGesture holds the current choice: it
 * starts from what the layout read out of preferences and is written back under the folder's key
 * in onPause, where any FolderSuperLayout listening for that key picks it up. While the screen
 * lives, a repeating animator slides a demo arrow to and fro.
 */
package com.welrovan.os14.launcher.folder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.welrovan.os14.launcher.FolderInfo;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigMainLayoutBinding;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionSwipeActionBinding;

import app.folderconfig.FlipAnimListener;
import app.folderconfig.FolderConfigCheckListener;
import kotlin.jvm.internal.Ref;

/**
 * The settings of an expanded (super) folder over a preview of it: whether a swipe or a tap on
 * the last cell opens the folder. An arrow swipes to and fro to show the gesture.
 */
public class FolderSuperConfigActivity extends AppCompatActivity {
    public FolderSuperLayout folderSuperLayout;
    public boolean swipeOpenGesture;
    private FolderInfo mInfo;
    private ValueAnimator mSwipeDemo;

    public static void start(Context context, FolderInfo info) {
        context.startActivity(new Intent(context, FolderSuperConfigActivity.class).putExtra("folder_id", info.id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FolderSuperConfigMainLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.folder_super_config_main_layout);
        synchronized (LauncherModel.sBgLock) {
            // The folder map is read under the model's lock. A missing extra falls back to the id
            // -1.
            mInfo = LauncherModel.sBgDataModel.folders.get(getIntent().getLongExtra("folder_id", -1));
        }
        folderSuperLayout = binding.folderSuperLayout;
        folderSuperLayout.setFolder(mInfo);
        // This must follow setFolder, which is what loads swiperOpen from preferences.
        swipeOpenGesture = folderSuperLayout.swiperOpen;
        FolderSuperConfigSectionSwipeActionBinding swipe = binding.swipeAction;
        swipe.swipeGestureRadio.check(swipeOpenGesture ? R.id.openGestureRadio : R.id.clickOpenRadio);
        swipe.swipeGestureRadio.setOnCheckedChangeListener(new FolderConfigCheckListener(this));

        // This is 48 dp in pixels; at density 2 it is 96 px, and the arrow slides from 0 to that
        // offset.
        float dist = 48 * getResources().getDisplayMetrics().density;
        mSwipeDemo = ValueAnimator.ofFloat(0f, 1f);
        mSwipeDemo.setDuration(800);
        mSwipeDemo.setRepeatCount(ValueAnimator.INFINITE);
        // With INFINITE repeats, REVERSE makes the arrow run 800 ms out and then 800 ms back, over
        // and over.
        mSwipeDemo.setRepeatMode(ValueAnimator.REVERSE);
        mSwipeDemo.addUpdateListener(animation -> swipe.swipeArrow.setTranslationX((float) animation.getAnimatedValue() * dist));
        mSwipeDemo.addUpdateListener(new FlipAnimListener(dist, swipe.swipeArrow, new Ref.FloatRef()));
        mSwipeDemo.start();
    }

    /** Keeps the gesture, which the launcher's folder then takes. */
    @Override
    protected void onPause() {
        super.onPause();
        FolderSuperLayout.prefs(this).edit().putBoolean(FolderSuperLayout.swipeOpenKey(mInfo), swipeOpenGesture).apply();
    }

    @Override
    protected void onDestroy() {
        // The animator never ends by itself, so it is cancelled here to stop its updates to the
        // arrow.
        mSwipeDemo.cancel();
        super.onDestroy();
    }
}
