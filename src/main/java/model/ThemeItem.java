package model;

/**
 * An installed theme or icon pack.
 */
public class ThemeItem {
    public String packageName;
    public String title;
    public boolean isCurrent;
    public int index;
}
