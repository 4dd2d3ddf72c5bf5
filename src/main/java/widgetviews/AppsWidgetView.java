/*
 * Fills a widget with a grid of launcher apps. It queries the activities that handle the main
 * launcher intent, sorts them by label, and shows the first columns-times-rows of them as icons
 * that start their app. The default size is four columns by two rows.
 */
package widgetviews;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import java.util.Collections;
import java.util.List;

/**
 * The apps widget (8022): icons of the installed apps, in label order, each opening its app.
 */
public class AppsWidgetView extends LauncherKKWidgetHostView {

    public AppsWidgetView(Context context) {
        this(context, 4, 2);
    }

    protected AppsWidgetView(Context context, int columns, int rows) {
        super(context);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(columns);
        PackageManager pm = context.getPackageManager();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = pm.queryIntentActivities(launch, 0);
        // The comparator compares the loaded labels, so the order follows the names users see.
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
        // Math.min keeps subList in range when fewer apps exist; with 4 by 2 and 5 apps, all 5
        // show.
        for (ResolveInfo app : apps.subList(0, Math.min(apps.size(), columns * rows))) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(app.loadIcon(pm));
            icon.setContentDescription(app.loadLabel(pm));
            ComponentName component = new ComponentName(app.activityInfo.packageName, app.activityInfo.name);
            // The widget's context may not be an activity, and starting an activity from such a
            // context requires FLAG_ACTIVITY_NEW_TASK.
            icon.setOnClickListener(v -> getContext().startActivity(new Intent(launch).setComponent(component)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            // A weight of 1 in both row and column spreads the icons evenly over the grid.
            grid.addView(icon, new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f)));
        }
        addView(grid);
    }
}
