package com.tortadex.rgbLight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tortadex.LiveEffectItem;

/** Shows the breath-light effect. */
public class BreathLightView extends View {
    public BreathLightEffect effect;

    public BreathLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BreathLightEffect getEffect() {
        return effect;
    }

    /** Shows the item's effect: a breath light's colours, or no effect for any other item. */
    public void setEffectItem(LiveEffectItem item) {
        effect = null;
        if (item instanceof BreathLightItem) {
            effect = new BreathLightEffect();
            effect.setColors(((BreathLightItem) item).colors);
        }
        invalidate();
    }
}
