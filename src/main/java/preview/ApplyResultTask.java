package preview;

import pellanor.TaggedCallback;

import settings.OptionPanel;

/** On the panel's thread: shows whether its option is the applied one (mode 0 preview, 1 option). */
public final class ApplyResultTask implements Runnable {
    private final TaggedCallback callback;
    private final boolean applied;
    private final int mode;

    public ApplyResultTask(TaggedCallback callback, boolean applied, int mode) {
        this.callback = callback;
        this.applied = applied;
        this.mode = mode;
    }

    @Override
    public void run() {
        (mode == 0 ? ((PreviewPanel) callback.value).rootView : ((OptionPanel) callback.value).rootView).setActivated(applied);
    }
}
