package callbacks;

import java.util.List;

/**
 * Told of the options that a load found, or that it found none.
 */
public interface OptionsListener {
    void onOptionsLoaded(List<?> options);

    void onError(Throwable th);
}
