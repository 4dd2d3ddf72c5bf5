package tasksheet;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

/** The sheet of to-do tasks: refresh shows the tasks kept in "task_sheet", in order. */
public class TaskSheetController {
    public final ArrayAdapter<String> adapter;

    public TaskSheetController(Context context) {
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
    }

    public void refresh() {
        Set<String> tasks = adapter.getContext().getSharedPreferences("task_sheet", Context.MODE_PRIVATE)
                .getStringSet("tasks", new TreeSet<>());
        adapter.clear();
        adapter.addAll(new TreeSet<>(tasks));
    }
}
