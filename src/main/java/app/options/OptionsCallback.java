package app.options;

import com.android.customization.model.color.ColorOption;

import java.util.List;

/** Told the colour options once they are loaded, or why they could not be. */
public interface OptionsCallback {
    void onOptionsLoaded(List<ColorOption> options);

    void onError(Throwable error);
}
