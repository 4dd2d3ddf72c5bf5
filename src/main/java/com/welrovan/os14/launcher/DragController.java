package com.welrovan.os14.launcher;

import java.util.ArrayList;

/**
 * Keeps the views that dragged items can be dropped on.
 */
public class DragController {
    final ArrayList<DropTarget> mDropTargets = new ArrayList<>();

    public void addDropTarget(DropTarget target) {
        mDropTargets.add(target);
    }

    public void removeDropTarget(DropTarget target) {
        mDropTargets.remove(target);
    }
}
