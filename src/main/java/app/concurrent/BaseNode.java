/*
 * Abstract node with an abstract apply; toString joins the simple class name, "@" and
 * CoroutineUtils.hexAddress(this).
 */
package app.concurrent;

import coroutines.CoroutineUtils;

public abstract class BaseNode {
    public abstract Object apply(Object obj);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + CoroutineUtils.hexAddress(this);
    }
}
