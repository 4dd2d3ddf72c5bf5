/*
 * Runs an action chosen by kind, and kinds other than 11 do nothing. For kind 11 the delegate's
 * holder must be a VideoSelectorActivity, or the cast throws.
 */
package com.material.widget;

import android.app.Activity;
import android.content.Intent;

import app.adapters.WrapperDelegate;

import com.gallery.imageselector.VideoSelectorActivity;

/** Kind 11: the video picker hands the picked videos back as its result and closes. */
public final class DelegateRunnable implements Runnable {
    private final WrapperDelegate delegate;
    private final int kind;

    public DelegateRunnable(WrapperDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            VideoSelectorActivity selector = (VideoSelectorActivity) delegate.holder;
            // Uses the same "select_result" key as ImageSelectorActivity.done.
            selector.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", selector.mediaList));
            selector.finish();
        }
    }
}
