/*
 * Builds the colour step's screen in code: a vertical layout holding the themed-icon row above the
 * view of a colour section controller that the fragment creates itself. The controller is kept in
 * a public field, and the row's switch reports to the listener that same controller supplies.
 */
package com.android.customization.picker.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.customization.model.color.ColorSectionController;
import com.android.customization.picker.themedicon.ThemedIconSectionView;

/**
 * The colour step of the custom theme: the themed-icon switch over the colour section.
 */
public class CustomThemeComponentFragment extends CustomThemeStepFragment {
    public ColorSectionController componentController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        componentController = new ColorSectionController(requireActivity());
        ThemedIconSectionView themedIcons = new ThemedIconSectionView(inflater.getContext(), null);
        // The switch is wired to the controller created just above, so the controller must exist
        // before the row is built and wired.
        themedIcons.switchListener = componentController.themedIconListener();
        layout.addView(themedIcons);
        // Added second, so the colour section sits below the themed-icon row; createView receives
        // the layout as its parent.
        layout.addView(componentController.createView(layout));
        return layout;
    }
}
