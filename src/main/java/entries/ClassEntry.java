package entries;

import registry.TypeHandler;

/** A handler registered for a type. */
public class ClassEntry {
    public Class type;
    public TypeHandler handler;
}
