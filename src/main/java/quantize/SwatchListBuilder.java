/*
 * Wraps a swatch list in a SwatchList, passing the same list on without copying it.
 */
package quantize;

import java.util.List;

/** Builds a SwatchList. */
public class SwatchListBuilder {
    private final List swatches;

    public SwatchListBuilder(List swatches) {
        this.swatches = swatches;
    }

    public SwatchList build() {
        return new SwatchList(swatches);
    }
}
