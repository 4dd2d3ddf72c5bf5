package searchwidget;

import android.content.Context;
import android.content.Intent;

import com.example.search.SearchActivity;

/** The search widget: a click opens the search page. */
public class SearchWidgetConfig {
    public static void handleClick(SearchWidgetConfig config, Context context) {
        context.startActivity(new Intent(context, SearchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
