package app.launchercore;

/** What the launcher keeps between the screens it opens. */
public class LauncherState {
}
