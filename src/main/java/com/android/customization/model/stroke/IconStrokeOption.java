package com.android.customization.model.stroke;

/**
 * An icon stroke setting, read from JSON.
 */
public class IconStrokeOption {
}
