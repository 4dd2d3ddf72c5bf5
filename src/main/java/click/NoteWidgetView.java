/*
 * Shows an editable note whose text is stored in the "note_widget_pref" preferences under a key
 * built from the widget item's id; attaching loads the saved text, and every edit writes it back
 * at once.
 */
package click;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

/**
 * The note widget (8094): a note the user types, kept as "note_<id>" in "note_widget_pref" as
 * it is typed.
 */
public class NoteWidgetView extends LauncherKKWidgetHostView implements TextWatcher {
    final EditText mText;

    public NoteWidgetView(Context context) {
        super(context);
        mText = new EditText(context);
        mText.setHint(R.string.widget_note_hint);
        mText.setGravity(Gravity.TOP | Gravity.START);
        mText.setBackgroundColor(0xFFFFF4B8);
        addView(mText);
    }

    /**
     * Requires the view's tag to be an ItemInfo; e.g. id 7 gives "note_7", so each widget instance
     * keeps its own note.
     */
    String key() {
        return "note_" + ((ItemInfo) getTag()).id;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is taken off while loading so that setText does not write the loaded text
        // straight back; removing first also keeps a re-attach from adding it twice.
        mText.removeTextChangedListener(this);
        mText.setText(getContext().getSharedPreferences("note_widget_pref", Context.MODE_PRIVATE).getString(key(), ""));
        mText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        getContext().getSharedPreferences("note_widget_pref", Context.MODE_PRIVATE).edit().putString(key(), s.toString()).apply();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
