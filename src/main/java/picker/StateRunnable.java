package picker;

import app.adapters.WrapperDelegate;

import sections.SettingSection;

/**
 * Tells an option's listener whether the option is on, on its view's thread: kind 0 for an image
 * option (ImageLoadState), kind 1 for a settings section.
 */
public final class StateRunnable implements Runnable {
    private final WrapperDelegate delegate;
    private final boolean enabled;
    private final int kind;

    public StateRunnable(WrapperDelegate delegate, boolean enabled, int kind) {
        this.delegate = delegate;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void run() {
        StateListener listener = kind == 0 ? ((ImageLoadState) delegate.holder).listener : ((SettingSection) delegate.holder).listener;
        listener.onStateChanged(enabled);
    }
}
