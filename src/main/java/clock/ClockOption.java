/*
 * A clock face with a title, a preview and a thumbnail asset; the id goes to ClockFace, and
 * toString gives the title, so list text shows it.
 */
package clock;

import asset.UriAsset;
import faces.ClockFace;

/**
 * A clock face that a clock provider offers.
 */
public class ClockOption extends ClockFace {
    public final String title;
    public final UriAsset preview;
    public final UriAsset thumbnail;

    public ClockOption(String title, String id, UriAsset preview, UriAsset thumbnail) {
        super(id);
        this.title = title;
        this.preview = preview;
        this.thumbnail = thumbnail;
    }

    @Override
    public String toString() {
        return title;
    }
}
