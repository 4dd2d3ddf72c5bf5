package app.settings;

/** Told a setting's new value as text; answers whether the value is taken. */
public interface ValueChangeListener {
    boolean onValueChanged(String value);
}
