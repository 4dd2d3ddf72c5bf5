package clock;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import faces.ClockFace;
import options.GridOptionAdapter;

/** The clock picker: the clock faces to choose from. */
public class ClockFragment extends Fragment {
    public ContentLoadingProgressBar loadingIndicator;
    public RecyclerView optionsView;
    public GridOptionAdapter adapter;
    public ClockManager clockManager;
    public ClockFace selectedClock;
    public View contentView;
    public View errorView;

    /** Marks the selected face in the list. */
    public static void refreshSelection(ClockFragment fragment) {
        fragment.adapter.setSelectedOption(fragment.selectedClock);
    }
}
