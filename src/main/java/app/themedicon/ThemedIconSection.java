package app.themedicon;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

/**
 * The themed-icon section: its view, the listener it answers, the model whose flag says whether
 * themed icons can be applied, and the icon back that its sliders shape.
 */
public class ThemedIconSection {
    public View view;
    public Object callback;
    public final Model model = new Model();
    public IconBackOption iconBackOption;

    /** Shows the icon back at its present scale and offsets (offsets are fractions of the size). */
    public static void refresh(ThemedIconSection section) {
        IconBackOption option = section.iconBackOption;
        section.view.setScaleX(option.maskScale);
        section.view.setScaleY(option.maskScale);
        section.view.setTranslationX(option.offsetX * section.view.getWidth());
        section.view.setTranslationY(option.offsetY * section.view.getHeight());
    }

    /** Holds whether themed icons are available. */
    public static final class Model {
        private final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

        public MutableLiveData<Boolean> getLiveData() {
            return liveData;
        }
    }

    /** The icon back's scale and offsets. */
    public static final class IconBackOption {
        public float maskScale = 1f;
        public float offsetX;
        public float offsetY;
    }
}
