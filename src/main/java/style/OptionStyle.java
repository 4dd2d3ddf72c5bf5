package style;

import com.welrovan.os14.launcher.R;

/**
 * How an option's tile looks: the layout that it binds to.
 */
public enum OptionStyle {
    SWATCH(R.layout.color_option_tile);

    public final int layout;

    OptionStyle(int layout) {
        this.layout = layout;
    }
}
