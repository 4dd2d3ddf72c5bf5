package app.pages;

import java.util.ArrayList;
import java.util.List;

/** One page of a paged list: its items, and whether more pages follow. */
public class PageData {
    public final List<Object> items = new ArrayList<>();
    public boolean hasMore;
}
