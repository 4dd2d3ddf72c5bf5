package categories;

/** A group of wallpapers in the picker. */
public abstract class Category {
}
