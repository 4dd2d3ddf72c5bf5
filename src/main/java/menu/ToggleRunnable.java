/*
 * Puts a sliding menu back into a saved state when run: when the open flag is set, the menu is
 * shown, with the secondary flag passed to showMenu; otherwise the content is shown.
 */
package menu;

import com.android.wallpaper.module.SlidingActivityHelper;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

/**
 * Puts a sliding menu back as it was saved.
 */
public class ToggleRunnable implements Runnable {
    private final SlidingActivityHelper helper;
    private final boolean open;
    private final boolean secondary;

    public ToggleRunnable(SlidingActivityHelper helper, boolean open, boolean secondary) {
        this.helper = helper;
        this.open = open;
        this.secondary = secondary;
    }

    @Override
    public void run() {
        // The helper keeps its menu untyped, so it is cast here; run must come only after the
        // helper holds a SlidingMenu.
        SlidingMenu menu = (SlidingMenu) helper.slidingMenu;
        if (open) {
            menu.showMenu(secondary);
        } else {
            menu.showContent(false);
        }
    }
}
