package imageload;

import app.holder.MultiTypeHolder;

import preview.PreviewState;

/** On the view's thread: shows whether the option is on (mode 0 image page, 1 preview). */
public final class PostedCallback implements Runnable {
    private final MultiTypeHolder holder;
    private final boolean enabled;
    private final int mode;

    public PostedCallback(MultiTypeHolder holder, boolean enabled, int mode) {
        this.holder = holder;
        this.enabled = enabled;
        this.mode = mode;
    }

    @Override
    public void run() {
        (mode == 0 ? ((ImageLoadState) holder.holder).view : ((PreviewState) holder.holder).view).setActivated(enabled);
    }
}
