package bottombar;

/** The actions of the picker's bottom bar. */
public enum ActionType {
    APPLY
}
