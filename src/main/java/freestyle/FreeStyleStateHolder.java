package freestyle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.os.UserHandle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.midelor.compat.ComponentKey;
import com.midelor.compat.UserHandleCompat;
import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.FreeStyleWrapView;

import apps.AppEntry;
import freestyle.grid.FreeStyleGridAdapter;
import freestyle.grid.GridPosition;
import freestyle.grid.LayoutTable;
import graphics.svg.IconBitmapUtils;
import icontheme.IconStyler;

import java.util.ArrayList;
import java.util.List;

/**
 * A free-style widget's drawing: the cells of its layout variant (LayoutTable keeps it,
 * FreeStyleSettingActivity picks it), made by FreeStyleGridAdapter, with the installed apps in
 * the first cells and placeholders in the rest; the icons are styled by the icon theme and a tap
 * opens the app. sWidgetData hands the data of the widget being set up to its settings screen.
 */
public class FreeStyleStateHolder extends FrameLayout implements View.OnTouchListener {
    public static String sWidgetData;
    /** The settings' preview: mode 0 cells, which open nothing. */
    public boolean preview;
    private final int mWidgetId;
    private final IconStyler mStyler;

    public FreeStyleStateHolder(Context context, int widgetId) {
        super(context);
        mWidgetId = widgetId;
        mStyler = new IconStyler(context);
    }

    /** Draws the widget again, as its data is now. */
    public void refresh() {
        Context context = getContext();
        String data = LayoutTable.getData(context, mWidgetId);
        if (getParent() instanceof FreeStyleWrapView) {
            ((FreeStyleWrapView) getParent()).widgetData = data;
        }
        FreeStyleGridAdapter adapter = new FreeStyleGridAdapter(context, Integer.parseInt(data));
        if (!preview) {
            adapter.reset();
            adapter.touchListener = this;
        }
        adapter.size = Math.min(getWidth(), getHeight());
        adapter.layoutState = adapter.size / 8;
        PackageManager pm = context.getPackageManager();
        UserHandle user = Process.myUserHandle();
        List<FreeStyleAppInfo> items = new ArrayList<>();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo app : pm.queryIntentActivities(main, 0)) {
            ActivityInfo activity = app.activityInfo;
            ComponentName component = new ComponentName(activity.packageName, activity.name);
            adapter.entries.add(new AppEntry(component, user,
                    IconBitmapUtils.drawableToBitmap(context, app.loadIcon(pm)), app.loadLabel(pm)));
            if (items.size() < adapter.getItemCount()) {
                items.add(new FreeStyleAppInfo(items.size(), new ComponentKey(component, new UserHandleCompat(user))));
            }
        }
        adapter.setItems(items);
        removeAllViews();
        for (int pos = 0; pos < adapter.getItemCount(); pos++) {
            View cell = adapter.getItem(pos);
            GridPosition place = adapter.getPosition(pos);
            cell.setTranslationX(place.x);
            cell.setTranslationY(place.y);
            ImageView icon = cell.findViewById(R.id.freestyle_icon_image);
            if (icon != null) {
                adapter.applyIconStyle(icon);
                mStyler.load(items.get(pos).componentKey, icon);
            }
            addView(cell);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::refresh);
    }

    /** The widget shows again, after its settings say: draw it as they left it. */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            refresh();
        }
    }

    /** A tap on an app's cell opens the app; its tag is its component or, in variant 1, its key. */
    @Override
    public boolean onTouch(View cell, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Object tag = cell.getTag();
            ComponentName component = tag instanceof ComponentKey ? ((ComponentKey) tag).componentName : (ComponentName) tag;
            getContext().startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return true;
    }
}
