package ui;

import android.app.Activity;

import app.core.TaskHandler;

/** On the UI thread, after the hot words were fetched: the search page refreshes. */
public final class UiTask implements Runnable {
    private final TaskHandler handler;

    public UiTask(TaskHandler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ((Activity) handler.owner).getWindow().getDecorView().invalidate();
    }
}
