package state;

public final class StateDefaults {
    public static final State DEFAULT = new State();
    /** The state of a task that has not run yet. */
    public static final State INITIAL = new State();
}
