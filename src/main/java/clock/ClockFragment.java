/*
 * Builds the clock picker page in code: a recycler view of options, an error text and a loading
 * bar wrapped into one options page. It then asks the launcher's clock-control content provider
 * for faces, and the result comes back through a TaggedCallback that holds this fragment.
 */
package clock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.R;

import app.adapters.GridFragment;
import faces.ClockFace;
import options.GridOptionAdapter;
import pellanor.TaggedCallback;

/** The clock picker page: the clock faces to choose from, offered by the launcher's clock provider. */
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
        // Needs adapter to be assigned already; it passes the current selectedClock, which stays
        // null until a face is picked.
        fragment.adapter.setSelectedOption(fragment.selectedClock);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        optionsView = new RecyclerView(context);
        contentView = optionsView;
        TextView error = new TextView(context);
        error.setText(R.string.clock_options_error);
        errorView = error;
        loadingIndicator = new ContentLoadingProgressBar(context);
        FrameLayout root = GridFragment.optionsPage(optionsView, error, loadingIndicator);
        clockManager = new ClockManager(context);
        // The fetch runs off the main thread; tag 0 and this fragment in the callback let the
        // loaded faces reach this page.
        new ContentProviderClockProvider(context, context.getPackageManager()
                .resolveContentProvider("com.welrovan.os14.launcher.clock_control", 0)).fetchOptions(new TaggedCallback(this, 0));
        return root;
    }
}
