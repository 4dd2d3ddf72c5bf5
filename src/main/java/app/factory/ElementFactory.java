package app.factory;

/** Makes elements by their number, from the cache when asked to. */
public interface ElementFactory {
    Element create(int name, boolean fromCache);
}
