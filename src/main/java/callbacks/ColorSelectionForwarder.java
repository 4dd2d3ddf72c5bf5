package callbacks;

import app.theme.ui.DelegatingCallback;

/**
 * Listener of the colour sheet's sliders: the colour callback's role of DelegatingCallback
 * (onColorSelected), under the name the sheet uses.
 */
public class ColorSelectionForwarder extends DelegatingCallback {
    public ColorSelectionForwarder(Object target, int kind) {
        super(target, kind);
    }
}
