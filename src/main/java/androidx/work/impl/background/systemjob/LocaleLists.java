package androidx.work.impl.background.systemjob;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleLists {

    /** The first of the locales. */
    public static Locale first(LocaleList locales) {
        return locales.get(0);
    }
}
