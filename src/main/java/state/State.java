package state;

/**
 * A state that a StateFactory hands out.
 */
public class State {
}
