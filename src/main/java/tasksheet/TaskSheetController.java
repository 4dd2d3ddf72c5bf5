package tasksheet;

import android.graphics.Color;
import android.widget.TextView;

import java.util.ArrayList;

import widgetviews.TodoWidgetView;

/** The to-do widget's sheet of tasks: refresh shows the widget's tasks, and a tap on one marks it done. */
public class TaskSheetController {
    private final TodoWidgetView widget;

    public TaskSheetController(TodoWidgetView widget) {
        this.widget = widget;
    }

    public void refresh() {
        widget.mList.removeViews(1, widget.mList.getChildCount() - 1);
        for (String task : widget.tasks()) {
            TextView row = new TextView(widget.getContext());
            row.setText("\u2610 " + task);
            row.setTextColor(Color.BLACK);
            row.setOnClickListener(v -> {
                ArrayList<String> tasks = widget.tasks();
                tasks.remove(task);
                widget.save(tasks);
            });
            widget.mList.addView(row);
        }
    }
}
