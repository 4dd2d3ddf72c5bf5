package app.wrap;

import app.factory.Element;

/** An element together with the factory that made it, its kind and a flag. */
public final class ElementWrapper implements Element {
    public final Object factory;
    public final Element element;
    public final int kind;
    public final boolean flag;

    public ElementWrapper(Object factory, Element element, int kind, boolean flag) {
        this.factory = factory;
        this.element = element;
        this.kind = kind;
        this.flag = flag;
    }
}
