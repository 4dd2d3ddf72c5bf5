package state;

public final class StateDefaults {
    public static final State DEFAULT = new State();
}
