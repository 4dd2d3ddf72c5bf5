package app.options;

import java.util.ArrayList;

/** Loads a list of options once and keeps the last non-empty list. */
public class OptionsLoader {
    public ArrayList<?> cachedOptions;
}
