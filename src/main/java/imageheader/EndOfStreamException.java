package imageheader;

import java.io.IOException;

/** The header ended before what was asked could be read. */
public final class EndOfStreamException extends IOException {
}
