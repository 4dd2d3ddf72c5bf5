/*
 * Abstract binding type for the download progress dialog content, with no view fields; its
 * constructor forwards the component and root to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout download_progress_content_dialog.
 */
public abstract class DownloadProgressContentDialogBinding extends LayoutBinding {

    protected DownloadProgressContentDialogBinding(Object component, View root) {
        super(component, root);
    }
}
