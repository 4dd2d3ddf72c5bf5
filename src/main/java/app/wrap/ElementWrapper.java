package app.wrap;

import app.factory.Element;

/** An element that a wrapping factory hands out in place of the one its inner factory made. */
public final class ElementWrapper implements Element {

    public ElementWrapper(Object factory, Element element, int kind, boolean flag) {
    }
}
