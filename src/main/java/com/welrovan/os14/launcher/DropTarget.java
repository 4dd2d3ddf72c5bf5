package com.welrovan.os14.launcher;

/**
 * A view that items can be dropped on.
 */
public interface DropTarget {

    /** What is being dragged, or acted on from its menu. */
    class DragObject {
        public Object dragInfo;

        public DragObject(Object dragInfo) {
            this.dragInfo = dragInfo;
        }
    }
}
