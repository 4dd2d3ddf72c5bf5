/*
 * Hands out a State for a given type and enabled flag.
 */
package state;

public interface StateFactory {
    State createState(int type, boolean enabled);
}
