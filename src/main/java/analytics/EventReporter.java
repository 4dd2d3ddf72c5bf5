package analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Reports an event under a category.
 */
public class EventReporter {

    public static void onEvent(Context context, String category, String event) {
        MobclickAgent.onEvent(context, category + "_" + event);
    }
}
