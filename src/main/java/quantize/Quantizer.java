package quantize;

import java.util.List;

/** Reduces pixels to swatches. */
public interface Quantizer {
    List getItems();

    void tallyCounts(int totalItems, int[] pixels);
}
