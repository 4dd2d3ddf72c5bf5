/*
 * Builds the grid picker page in code: a RecyclerView list, an error text and a loading bar in a
 * white FrameLayout, with a bottom action bar holding one Apply button. When the view is created,
 * a GridOptionsController fetches the options and a MultiTypeHolder of kind 1 takes the result.
 * The chosen option lives in optionsStore's SavedStateHandle; Apply reads it back from there and
 * passes it to the controller with a WrapperDelegate. While the bar is visible, Back goes to that
 * delegate's onDismissed.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.grid.GridOption;
import com.android.wallpaper.R;
import com.android.wallpaper.widget.BottomActionBar;

import app.holder.MultiTypeHolder;
import bottombar.ActionType;
import grid.GridOptionsController;
import gridoptions.GridOptionAdapter;

/**
 * The launcher-grid picker page: the grids to choose from; a picked grid brings up the bar whose
 * Apply sets it, and Back while the bar shows dismisses the bar.
 */
public class GridFragment extends Fragment {
    public ContentLoadingProgressBar loadingView;
    public RecyclerView optionsContainer;
    public GridOptionAdapter optionController;
    public GridOptionsController optionsManager;
    public final GridOptionStore optionsStore = new GridOptionStore();
    public BottomActionBar bottomActionBar;
    public View contentView;
    public View errorView;

    /** Shows the option in the preview; the page has no preview of its own to update. */
    public static void applySelectedOption(GridFragment state, GridOption option) {
    }

    /** A page of options: the list, its error text (gone until an error) and the loading view over them. */
    public static FrameLayout optionsPage(RecyclerView list, View error, View loading) {
        Context context = list.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        // Clickable so touches on empty parts of the page stop here rather than reaching views
        // behind it.
        root.setClickable(true);
        list.setLayoutManager(new LinearLayoutManager(context));
        root.addView(list);
        error.setVisibility(View.GONE);
        root.addView(error);
        // Added last and centered, the loading bar draws above the list and the error text, which
        // starts GONE.
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        optionsContainer = new RecyclerView(context);
        contentView = optionsContainer;
        TextView error = new TextView(context);
        error.setText(R.string.grid_options_error);
        errorView = error;
        loadingView = new ContentLoadingProgressBar(context);
        FrameLayout root = optionsPage(optionsContainer, error, loadingView);
        bottomActionBar = new BottomActionBar(context);
        Button apply = new Button(context);
        apply.setText(R.string.grid_apply);
        apply.setOnClickListener(v -> {
            // Disabled before the apply call, so a second tap cannot send it again.
            apply.setEnabled(false);
            // The option is read from saved state, so it is whatever GridSelectionListener last
            // stored, or null if nothing was picked yet.
            optionsManager.apply(optionsStore.getSelectedOption(), new WrapperDelegate(this, 0));
        });
        // Put in the bar's map under APPLY so the bar can reach it by type, then added as a child
        // to be drawn.
        bottomActionBar.buttons.put(ActionType.APPLY, apply);
        bottomActionBar.addView(apply);
        root.addView(bottomActionBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (bottomActionBar.getVisibility() == View.VISIBLE) {
                    new WrapperDelegate(GridFragment.this, 0).onDismissed();
                } else {
                    // Disabled first, or onBackPressed would call this callback again instead of
                    // reaching the activity's default handling.
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
        // Set here, after the Apply lambda was made; the lambda reads it only when tapped.
        optionsManager = new GridOptionsController(context);
        optionsManager.fetchOptions(new MultiTypeHolder(this, 1));
        return root;
    }
}
