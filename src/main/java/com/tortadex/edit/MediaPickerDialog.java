/*
 * A bottom sheet with six options. Each picker option starts an activity for a result, so the host
 * activity receives the picked media under its own request code. The binding is created in
 * onCreateView and the dialog itself listens to every option, so onClick identifies the clicked
 * view by comparing it with the binding's fields.
 */
package com.tortadex.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.MediaPickerBinding;

public class MediaPickerDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    public MediaPickerBinding binding;

    @Nullable
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because onClick needs it to tell the clicked views apart.
        binding = DataBindingUtil.inflate(inflater, 2131558528, container, false,
                DataBindingUtil.getDefaultComponent());

        binding.imageView.setOnClickListener(this);
        binding.cancelView.setOnClickListener(this);

        binding.imagesView.setOnClickListener(this);
        binding.videoView.setOnClickListener(this);

        binding.folderView.setOnClickListener(this);
        binding.videoClipView.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public final void onClick(View v) {
        if (binding.imageView == v) {
            // The picker is launched from the host activity, not the fragment, so the activity's
            // onActivityResult receives the result under request code 230920.
            ComponentActivity activity = getActivity();
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            // Allows a single image, with cropping turned off.
            intent.putExtra("max_select_count", 1);
            intent.putExtra("extra_enable_crop", false);
            activity.startActivityForResult(intent, 230920);
        } else if (binding.cancelView == v) {
            // only closes the dialog
        } else if (binding.imagesView == v) {
            ComponentActivity activity = getActivity();
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            // Allows up to 100 images, with a select-all option and no fixed count.
            intent.putExtra("max_select_count", 100);
            intent.putExtra("extra_fixed_number", false);
            intent.putExtra("extra_show_select_all", true);
            intent.putExtra("extra_enable_crop", false);
            activity.startActivityForResult(intent, 31011);
        } else if (binding.videoView == v) {
            ComponentActivity activity = getActivity();
            Intent intent = new Intent(activity, VideoSelectorActivity.class);
            intent.putExtra("max_select_count", 1);
            // videoView and videoClipView open the same single-video picker. Only the request codes,
            // 31010 and 31030, let the host tell them apart.
            activity.startActivityForResult(intent, 31010);
        } else if (binding.folderView == v) {
            // Opens the system folder picker, whose result carries a tree URI for the chosen
            // directory.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            ((Activity) getContext()).startActivityForResult(intent, 31027);
        } else if (binding.videoClipView == v) {
            ComponentActivity activity = getActivity();
            Intent intent = new Intent(activity, VideoSelectorActivity.class);
            intent.putExtra("max_select_count", 1);
            activity.startActivityForResult(intent, 31030);
        }
        // Every branch, including cancelView and any unmatched view, closes the sheet after
        // starting its picker.
        dismiss();
    }
}
