package app.store.feed;

import com.welrovan.theme.store.RippleView;

/**
 * The tab of a page whose pager follows its tab bar: a tap needs nothing more.
 */
public class PageTabListener implements RippleView.OnRippleCompleteListener {

    @Override
    public void onComplete(RippleView rippleView) {
    }
}
