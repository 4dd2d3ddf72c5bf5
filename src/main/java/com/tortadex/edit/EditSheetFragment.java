/*
 * Shows a bottom sheet whose body is a single text label. Once the view exists, a UiUpdateTask
 * holding this fragment is posted to it, and sheetCallback dismisses the fragment when the sheet
 * reaches STATE_HIDDEN, so a swiped-away sheet does not leave the fragment open.
 */
package com.tortadex.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welrovan.os14.launcher.R;

import app.media.tasks.UiUpdateTask;

/**
 * The editor's sheet: half the screen high, closed when swiped away.
 */
public class EditSheetFragment extends BottomSheetDialogFragment {
    /**
     * Not set in this class; sheetCallback takes effect only once it is registered on a behavior.
     */
    public BottomSheetBehavior<?> behavior;
    public final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View sheet, int state) {
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View sheet, float offset) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(R.string.live_wallpaper_layers);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // post runs the task later on the main thread, after the current layout pass, once the
        // view is attached.
        view.post(new UiUpdateTask(this, view));
    }
}
