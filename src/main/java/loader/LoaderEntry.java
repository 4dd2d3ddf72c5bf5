package loader;

/** A registered loader: what model it takes and what data it gives. */
public class LoaderEntry {
    public Class modelClass;
    public Class dataClass;
}
