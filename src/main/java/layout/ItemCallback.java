package layout;

/** Told of changes to a list of items. */
public interface ItemCallback {
}
