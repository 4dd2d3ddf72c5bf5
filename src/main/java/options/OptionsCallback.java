package options;

import java.util.List;

/** Told the grid options once they are loaded, or why they could not be. */
public interface OptionsCallback {
    void bindGridOptions(List options);

    void onError(Throwable error);
}
