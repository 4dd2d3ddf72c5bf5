package imaging;

/** Loads images. */
public interface ImageLoader {
}
