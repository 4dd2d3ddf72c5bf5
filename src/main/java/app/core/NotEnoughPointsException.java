package app.core;

/** A triangulation needs at least three points. */
public final class NotEnoughPointsException extends Exception {
}
