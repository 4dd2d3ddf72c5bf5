package quantize;

import java.util.List;

/** The swatches a quantizer found. */
public class SwatchList {
    public final List swatches;

    SwatchList(List swatches) {
        this.swatches = swatches;
    }
}
