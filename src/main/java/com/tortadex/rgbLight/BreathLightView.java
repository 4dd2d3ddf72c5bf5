package com.tortadex.rgbLight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Shows the breath-light effect. */
public class BreathLightView extends View {
    public BreathLightEffect effect;

    public BreathLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BreathLightEffect getEffect() {
        return effect;
    }
}
