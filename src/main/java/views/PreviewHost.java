package views;

/** A screen that shows a preview. */
public interface PreviewHost {
}
