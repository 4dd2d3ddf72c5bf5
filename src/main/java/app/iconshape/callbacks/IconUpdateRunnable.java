package app.iconshape.callbacks;

import apps.AppEntry;

/**
 * Shows one re-rendered icon in its place of the icon shape screen's preview.
 */
public final class IconUpdateRunnable implements Runnable {
    private final IconLoadTask task;
    private final AppEntry entry;
    private final int index;

    public IconUpdateRunnable(IconLoadTask task, AppEntry entry, int index) {
        this.task = task;
        this.entry = entry;
        this.index = index;
    }

    @Override
    public void run() {
        task.activity.previews.get(index).setImageBitmap(entry.icon);
    }
}
