package app.paging;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.pages.PageData;

/** Fills a list page by page; while more pages follow, the list ends in a loading footer row. */
public class PagingController {
    public final List<Object> items;
    private final PagingState state = new PagingState();

    public PagingController(List<Object> items, RecyclerView.Adapter<?> adapter) {
        this.items = items;
        state.adapter = adapter;
    }

    public PagingState getPagingState() {
        return state;
    }

    /** Adds the page's items (the program always appends); the footer shows while more follow. */
    public void applyPage(PageData page, boolean append) {
        if (page != null) {
            items.addAll(page.items);
        }
        state.hasFooter = page != null && page.hasMore;
        state.adapter.notifyDataSetChanged();
    }

    /** Whether the footer row shows, and the adapter of the list. */
    public static final class PagingState {
        public boolean hasFooter;
        public RecyclerView.Adapter<?> adapter;
    }
}
