package rahmenmodel;

/**
 * A frame that a frame widget shows, by its name.
 */
public class RahmenItem {
    public final String name;

    public RahmenItem(String name) {
        this.name = name;
    }
}
