package thememodel;

/**
 * A theme in the store's lists: an installed theme package, or a downloaded theme whose files lie
 * in dirPath.
 */
public class ThemeItem {
    public final String packageName;
    public final String dirPath;
    public final String fileName;
    public boolean applied;

    public ThemeItem(String packageName, String dirPath, String fileName) {
        this.packageName = packageName;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
