package app.util;

/** Shared tables. */
public final class Util {
    /** The hex digits, in order. */
    public static final char[] chars = "0123456789abcdef".toCharArray();
}
