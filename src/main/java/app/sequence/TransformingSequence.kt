/*
 * A sequence built either from a source sequence with a mapping function, or from a constant
 * supplier with a next-value function, where the constructor used sets type, which picks the
 * iterator.
 */
package app.sequence

class TransformingSequence<T, R> : Sequence<R> {
    val sequence: Sequence<T>?
    val transformer: (T) -> R
    val constant: ConstantSupplier?
    val type: Int

    constructor(sequence: Sequence<T>, transformer: (T) -> R) {
        this.sequence = sequence
        constant = null
        this.transformer = transformer
        type = 1
    }

    constructor(constantSupplier: ConstantSupplier, getNextValue: (T) -> R) {
        sequence = null
        constant = constantSupplier
        this.transformer = getNextValue
        type = 0
    }

    override fun iterator(): Iterator<R> {
        return when (type) {
           0 -> SupplierIterator(this)
            else -> SequenceIterator(this)
        }
    }

}
