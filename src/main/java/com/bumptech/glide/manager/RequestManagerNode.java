package com.bumptech.glide.manager;

/** A node of the tree of request managers, shown with its fragment. */
public interface RequestManagerNode {
}
