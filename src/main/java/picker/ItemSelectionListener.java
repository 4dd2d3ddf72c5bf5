package picker;

/** Told the item picked in a list, and when the list is shown or hidden. */
public interface ItemSelectionListener {
    void onItemSelected(int position);

    void onVisibilityChanged(boolean visible);
}
