package manager;

/**
 * Keeps and applies the options of a customization section.
 */
public interface OptionManager {
}
