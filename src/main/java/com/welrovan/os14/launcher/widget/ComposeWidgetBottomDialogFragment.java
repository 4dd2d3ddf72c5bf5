package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import app.compose.widget.WidgetTask;
import app.ui.click.DeferredActionRunnable;
import panels.ImageWidgetPanel;

/**
 * The sheet that edits a compose widget: its kinds, the one it shows checked (a tap applies
 * another: WidgetTask kind 0), over the panel of the compose widgets' photos.
 */
public class ComposeWidgetBottomDialogFragment extends BottomSheetDialogFragment {
    public ComposeWidgetView composeWidgetView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ArrayList<Object> types = new ArrayList<>();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ProgressBar progress = new ProgressBar(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                CheckedTextView row = (CheckedTextView) holder.itemView;
                row.setText((String) types.get(position));
                row.setChecked(types.get(position).equals(composeWidgetView.type));
                row.setOnClickListener(v -> {
                    progress.setVisibility(View.VISIBLE);
                    v.post(new WidgetTask(progress, ComposeWidgetBottomDialogFragment.this, (String) types.get(position), this, 0));
                });
            }

            @Override
            public int getItemCount() {
                return types.size();
            }
        });
        // The kinds are filled in once the list is attached; the progress shows until then.
        list.post(new DeferredActionRunnable(types, list, 1, progress));
        root.addView(progress);
        root.addView(list);
        root.addView(new ImageWidgetPanel(context));
        return root;
    }
}
