package widgetviews;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.tasks.BackgroundActionRunnable;
import app.tasks.UiActionRunnable;
import tasksheet.TaskSheetController;

/**
 * The to-do widget (8102): a task typed in is added to the list, a tap on a task marks it done
 * and takes it off; the list is kept as "todo_<id>" in "todo_widget_pref", one task a line, and its
 * task sheet shows it.
 */
public class TodoWidgetView extends LauncherKKWidgetHostView {
    private final String mKey;
    private final SharedPreferences mPrefs;
    public final LinearLayout mList;
    private final TaskSheetController mSheet;

    public TodoWidgetView(Context context, int id) {
        super(context);
        mKey = "todo_" + id;
        mPrefs = context.getSharedPreferences("todo_widget_pref", Context.MODE_PRIVATE);
        mSheet = new TaskSheetController(this);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        mList.setBackgroundColor(0xCCFFFFFF);
        EditText input = new EditText(context);
        input.setHint(R.string.widget_todo_hint);
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener((v, action, event) -> {
            ArrayList<String> tasks = tasks();
            tasks.add(v.getText().toString());
            save(tasks);
            v.setText("");
            return true;
        });
        mList.addView(input);
        addView(mList);
        new BackgroundActionRunnable(mSheet, 10).run();
    }

    public ArrayList<String> tasks() {
        String saved = mPrefs.getString(mKey, "");
        return saved.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    public void save(ArrayList<String> tasks) {
        mPrefs.edit().putString(mKey, TextUtils.join("\n", tasks)).apply();
        new UiActionRunnable(mSheet, 5).run();
    }
}
