package u2;

import com.example.search.SearchActivity;

/**
 * The websites card of the search page.
 */
public class WebsiteCard {
    public final SearchActivity activity;

    public WebsiteCard(SearchActivity activity) {
        this.activity = activity;
    }
}
