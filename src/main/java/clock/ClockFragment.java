package clock;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.R;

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
        fragment.adapter.setSelectedOption(fragment.selectedClock);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        optionsView = new RecyclerView(context);
        optionsView.setLayoutManager(new LinearLayoutManager(context));
        contentView = optionsView;
        root.addView(optionsView);
        TextView error = new TextView(context);
        error.setText(R.string.clock_options_error);
        error.setVisibility(View.GONE);
        errorView = error;
        root.addView(error);
        loadingIndicator = new ContentLoadingProgressBar(context);
        root.addView(loadingIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        clockManager = new ClockManager(context);
        new ContentProviderClockProvider(context, context.getPackageManager()
                .resolveContentProvider("com.welrovan.os14.launcher.clock_control", 0)).fetchOptions(new TaggedCallback(this, 0));
        return root;
    }
}
