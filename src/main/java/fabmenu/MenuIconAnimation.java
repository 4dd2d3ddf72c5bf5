package fabmenu;

import android.animation.TimeInterpolator;
import android.view.animation.OvershootInterpolator;

import com.android.billingclient.api.r;

/** The rotation of a FloatingActionMenu's button as it opens. */
public class MenuIconAnimation {
    public r animatorHolder;
    public float fromRotation = 0f;
    public float toRotation = 135f;
    public TimeInterpolator interpolator = new OvershootInterpolator();
}
