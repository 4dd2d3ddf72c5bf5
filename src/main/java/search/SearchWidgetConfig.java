package search;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

/**
 * The search widget (8081): a bar that opens a web search.
 */
public class SearchWidgetConfig extends LauncherKKWidgetHostView {

    public SearchWidgetConfig(Context context) {
        super(context);
        TextView bar = new TextView(context);
        bar.setText(R.string.widget_search_hint);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(48, 0, 48, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xDDFFFFFF);
        background.setCornerRadius(64);
        bar.setBackground(background);
        addView(bar);
        bar.setOnClickListener(v -> {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_WEB_SEARCH));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
