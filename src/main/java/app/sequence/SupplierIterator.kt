package app.sequence

/**
 * The seed from the supplier, then the transformer applied to the previous value, until null.
 */
class SupplierIterator<T, R>(private val source: TransformingSequence<T, R>) : Iterator<R> {
    private var nextItem: Any? = null
    // -2 no value computed yet, -1 computed, 0 ended, 1 ready
    private var state = -2

    @Suppress("UNCHECKED_CAST")
    private fun calcNext() {
        nextItem = if (state == -2) source.constant!!.invoke() else source.transformer(nextItem as T)
        state = if (nextItem == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) calcNext()
        return state == 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): R {
        if (state < 0) calcNext()
        if (state == 0) throw NoSuchElementException()
        state = -1
        return nextItem as R
    }
}
