package registry;

/** Handles values of a registered type. */
public interface TypeHandler {
}
