package bottombar;

/** The actions of the wallpaper picker's bottom bar. */
public enum ActionType {
    INFORMATION,
    EDIT,
    CUSTOMIZE,
    DOWNLOAD,
    APPLY
}
