package lifecycle;

/** Told which page is shown. */
public interface PageSelectionListener {
    void onPageSelected(int position);
}
