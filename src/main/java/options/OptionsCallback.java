package options;

import callbacks.OptionsListener;

import java.util.List;

/** Told the grid options once they are loaded, or why they could not be. */
public interface OptionsCallback extends OptionsListener {
    void bindGridOptions(List options);

    /** The loaded options are the grid's. */
    default void onOptionsLoaded(List<?> options) {
        bindGridOptions(options);
    }

    void onError(Throwable error);
}
