package stream;

import java.util.logging.Logger;

public final class Streams {
    public static final Logger logger = Logger.getLogger("stream");
}
