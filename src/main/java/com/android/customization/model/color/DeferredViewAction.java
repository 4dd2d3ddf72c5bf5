package com.android.customization.model.color;

import android.view.View;

import com.android.billingclient.api.r;
import com.google.android.material.internal.ViewUtils;

/**
 * Deferred action that delivers flag to a target chosen by kind.
 */
public final class DeferredViewAction implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DeferredViewAction(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // kind selects which deferred action runs on the target.
        switch (this.kind) {
            case 0:
                Object source = this.target;
                ((ColorSectionController) ((ColorSectionCallback) ((r) source).b).controller).optionState.getLiveData().setValue(this.flag);
                return;
            // Every kind other than 0 treats target as a View: Material's deferred show-keyboard,
            // whose flag (the window-insets way of newer Material) 1.3.0 does not have.
            default:
                ViewUtils.requestFocusAndShowKeyboard((View) this.target);
                return;
        }
    }
}
