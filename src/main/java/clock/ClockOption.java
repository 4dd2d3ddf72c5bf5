package clock;

import asset.UriAsset;

/**
 * A clock face that a clock provider offers.
 */
public class ClockOption {
    public final String title;
    public final String id;
    public final UriAsset preview;
    public final UriAsset thumbnail;

    public ClockOption(String title, String id, UriAsset preview, UriAsset thumbnail) {
        this.title = title;
        this.id = id;
        this.preview = preview;
        this.thumbnail = thumbnail;
    }

    @Override
    public String toString() {
        return title;
    }
}
