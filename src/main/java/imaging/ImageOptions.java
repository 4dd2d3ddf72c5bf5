package imaging;

/** Options of an image request: the size to load it at. */
public class ImageOptions {
    public int width;
    public int height;

    public ImageOptions withSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
