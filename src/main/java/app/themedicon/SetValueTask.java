/*
 * Runnable that writes a fixed boolean into the LiveData held by the model of the
 * ThemedIconSection behind a DelegatingCallback; LiveData.setValue must be called on the main
 * thread.
 */
package app.themedicon;

import app.theme.ui.DelegatingCallback;

public final class SetValueTask implements Runnable {

    public final DelegatingCallback callback;
    public final boolean value;

    public SetValueTask(DelegatingCallback delegatingCallback, boolean value) {
        this.callback = delegatingCallback;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((ThemedIconSection) this.callback.getTarget()).model.getLiveData().setValue(this.value);
    }
}
