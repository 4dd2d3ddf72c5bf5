package loader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.paging.PagingController;

/**
 * A list that loads its items off the main thread, showing loadingView until they come. A list
 * filled page by page (paging set) ends in a loading row while more may follow; once shown, it
 * asks for the next page.
 */
public abstract class ListHost extends FrameLayout {
    public final ArrayList<Object> items = new ArrayList<>();
    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;
    public PagingController paging;

    protected ListHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return position < items.size() ? itemType(items.get(position)) : -1;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(viewType == -1 ? new ProgressBar(getContext()) : createItemView(viewType)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (position < items.size()) {
                    bindItem(holder.itemView, items.get(position));
                } else {
                    post(ListHost.this::nextPage);
                }
            }

            @Override
            public int getItemCount() {
                return items.size() + (paging != null && paging.getPagingState().hasFooter ? 1 : 0);
            }
        });
        addView(recyclerView);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public abstract void reload();

    protected void nextPage() {
    }

    /** The kind of view that shows item: one kind, a text, unless a list says otherwise. */
    protected int itemType(Object item) {
        return 0;
    }

    protected View createItemView(int viewType) {
        TextView view = new TextView(getContext());
        view.setPadding(48, 24, 48, 24);
        return view;
    }

    protected void bindItem(View view, Object item) {
        ((TextView) view).setText(String.valueOf(item));
    }
}
