/*
 * Builds a widget host view that holds a single rounded, mostly opaque white bar showing the
 * search hint; tapping the bar passes the context, a new SearchWidgetConfig and the bar to a
 * TaskHandler.
 */
package search;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import com.example.search.view.RippleView;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

import app.core.TaskHandler;

/**
 * The search widget (8081): a bar that opens the search page.
 */
public class SearchWidgetView extends LauncherKKWidgetHostView {

    public SearchWidgetView(Context context) {
        super(context);
        RippleView bar = new RippleView(context, null);
        bar.setText(R.string.widget_search_hint);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(48, 0, 48, 0);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xDD is 221 of 255, so the white is about 87 percent opaque.
        background.setColor(0xDDFFFFFF);
        // The radius is in raw pixels, not dp, like the padding above.
        background.setCornerRadius(64);
        bar.setBackground(background);
        addView(bar);
        bar.setOnClickListener(v -> new TaskHandler(2, context, new searchwidget.SearchWidgetConfig(context)).onComplete(bar));
    }
}
