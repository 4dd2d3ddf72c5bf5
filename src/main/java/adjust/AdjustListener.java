package adjust;

/** Told the icon back's new scale and offsets as its sliders move. */
public interface AdjustListener {
    void onMaskScaleChanged(float scale);

    void onOffsetYChanged(float offset);

    void onOffsetXChanged(float offset);
}
