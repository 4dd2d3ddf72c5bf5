package com.bumptech.glide;

/** A reusable key that a pool's queue holds until it is asked for. */
public final class PoolKey {
}
