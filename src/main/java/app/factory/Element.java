package app.factory;

/** Something a factory makes. */
public interface Element {
}
