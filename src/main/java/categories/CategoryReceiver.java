package categories;

/** Told each category as it is found, then that all are loaded. */
public interface CategoryReceiver {
    void onCategoryReceived(Category category);

    void onCategoriesLoaded();
}
