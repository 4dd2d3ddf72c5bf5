package app.pages;

/** Told each page that loads, and when loading has ended. */
public interface PageCallback {
    void onPageLoaded(PageData page);

    void onLoadingFinished();
}
