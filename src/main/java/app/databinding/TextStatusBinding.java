package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextStatusBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView valueView;

    public final TextView labelView;

    public final TextView hintView;

    public final TextView footerView;

    /**
     * Parameters map by position, not by name: definition fills valueView, phonetic fills
     * labelView, sample fills hintView.
     */
    public TextStatusBinding(final Object bc, final View root, final TextView title, final TextView subtitle, final TextView definition, final TextView phonetic, final TextView sample, final TextView footer) {
        // 0 means no observable local fields.
        super(bc, root, 0);
        this.titleView = title;
        this.subtitleView = subtitle;
        this.valueView = definition;
        this.labelView = phonetic;
        this.hintView = sample;
        this.footerView = footer;
    }
}
