package freestyle.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import apps.AppEntry;
import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What every free-style grid keeps: the apps of its cells, the installed apps, and how its cells
 * are drawn and laid out (FreeStyleStateHolder sets them).
 */
public abstract class BaseGridAdapter implements GridAdapterSpec {
    public final Context context;
    public List<FreeStyleAppInfo> items = new ArrayList<>();
    public final List<AppEntry> entries = new ArrayList<>();
    public int spacing;
    /** 0: the cells of the settings' preview; 1: the desktop's. */
    public int mode;
    /** The grid's side in pixels. */
    public int size;
    public float scale = 1f;
    /** The side of one cell in pixels, as GridHelper lays the cells out. */
    public int layoutState;
    public View.OnTouchListener touchListener;

    protected BaseGridAdapter(Context context) {
        this.context = context;
    }

    /** The app's icon at the grid's icon size. */
    Bitmap loadIcon(Bitmap icon) {
        int side = Math.round(getIconSize() * context.getResources().getDisplayMetrics().density);
        return Bitmap.createScaledBitmap(icon, side, side, true);
    }
}
