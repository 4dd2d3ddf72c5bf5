package clock;

import app.media.tasks.UiUpdateTask;
import callbacks.OptionsListener;

/**
 * Hands a clock provider's options (null when the load failed) to the holder on the main thread.
 */
public class OptionsResultTask implements Runnable {
    private final Object result;
    private final OptionsListener holder;

    public OptionsResultTask(ContentProviderClockProvider provider, Object result, int kind, OptionsListener holder) {
        this.result = result;
        this.holder = holder;
    }

    @Override
    public void run() {
        new UiUpdateTask(13, holder, result).run();
    }
}
