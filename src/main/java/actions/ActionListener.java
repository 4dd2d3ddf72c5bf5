package actions;

import com.example.search.view.RippleView;

/** Told that a ripple click finished. */
public interface ActionListener {
    void onComplete(RippleView view);
}
