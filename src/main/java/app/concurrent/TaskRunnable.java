/*
 * Runnable that performs one of several unrelated jobs, chosen by kind, and casts owner and
 * payload to whatever that job needs. Kind 0 drains a LimitedDispatcher's queued tasks in batches
 * and re-dispatches itself. Kind 1 passes a billing result to the client's listener. Kind 2 starts
 * an activity. Kind 3 and every higher kind react to a finished LoadTask in the crop and picker
 * activities.
 */
package app.concurrent;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.a_2;
import com.android.wallpaperpicker.WallpaperCropActivity;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.google.android.gms.internal.play_billing.zzb;

import coroutinecontext.EmptyCoroutineContext;
import coroutines.CoroutineUtils;
import loading.LoadTask;

/**
 * kind chooses the work, and the types of owner and payload follow from it.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public Object payload;

    public TaskRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Runnable next;
        switch (this.kind) {
            case 0:
                // Runs queued tasks, handing the thread back after 16 of them if the dispatcher asks for it.
                int i = 0;
                LimitedDispatcher limited;
                // An exception from one task is routed to the coroutine exception handler, so the
                // loop keeps draining.
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        CoroutineUtils.handleException(EmptyCoroutineContext.INSTANCE, th);
                    }
                    limited = (LimitedDispatcher) this.owner;
                    next = limited.nextTask();
                    // An empty queue ends the run without any re-dispatch.
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                    i++;
                } while (i < 16 || !limited.delegate.isDispatchNeeded(limited));
                limited.delegate.dispatch(limited, this);
                return;
            case 1:
                a_2 client = (a_2) this.payload;
                BillingResult billingResult = (BillingResult) this.owner;
                // With no listener set, the result is only logged.
                if (client.d.b != null) {
                    client.d.b.f(billingResult, null);
                    return;
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 2:
                try {
                    ((Context) this.payload).startActivity((Intent) this.owner);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                // Status 2 enables the set button; any other status shows a long toast and
                // finishes the crop activity.
                if (((LoadTask) this.payload).status == 2) {
                    ((WallpaperCropActivity) this.owner).setButton.setEnabled(true);
                    return;
                } else {
                    Toast.makeText((WallpaperCropActivity) this.owner, 2131953874, Toast.LENGTH_LONG).show();
                    ((WallpaperCropActivity) this.owner).finish();
                    return;
                }
            default:
                // Any other status leaves the picker unchanged.
                if (((LoadTask) this.payload).status == 2) {
                    ((WallpaperPickerActivity) this.owner).setSetButtonEnabled(true);
                    return;
                }
                return;
        }
    }

    public TaskRunnable(Object payload, Object owner, int kind, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }
}
