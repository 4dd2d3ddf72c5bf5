package app.sequence

/**
 * Each element of the source sequence, passed through the transformer.
 */
class SequenceIterator<T, R>(private val source: TransformingSequence<T, R>) : Iterator<R> {
    private val iterator = source.sequence!!.iterator()

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): R = source.transformer(iterator.next())
}
