package lifecycle;

/** Told which page is shown. */
public interface ActivityLifecycleRelay {
    void onPageSelected(int position);
}
