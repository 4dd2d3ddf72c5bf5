package searchwidget;

import android.content.Context;
import android.content.Intent;

import com.example.search.SearchActivity;

/** The search widget: a click opens the search page. */
public class SearchWidgetConfig {
    public final Context context;

    public SearchWidgetConfig(Context context) {
        this.context = context;
    }

    /** Opens the choice of the widget's style. */
    public static void applyConfig(SearchWidgetConfig widget, Context context) {
        context.startActivity(new Intent(context, com.welrovan.os14.widget.search.SelectSearchStyleActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    public static void handleClick(SearchWidgetConfig widget, Context context) {
        context.startActivity(new Intent(context, SearchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
