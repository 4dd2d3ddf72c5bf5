package androidx.work.impl.background.systemjob;

import android.os.LocaleList;

import java.util.Locale;

public final class a_2 {

    /** The first of the locales. */
    public static Locale n(LocaleList locales) {
        return locales.get(0);
    }
}
