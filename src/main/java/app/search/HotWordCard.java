package app.search;

import com.example.search.SearchActivity;

/** The hot-words card of the search page. */
public class HotWordCard {
    public final SearchActivity activity;

    public HotWordCard(SearchActivity activity) {
        this.activity = activity;
    }
}
