/*
 * A function object that returns the same stored value on every call.
 */
package app.sequence

class ConstantSupplier(val constant: Any?): () -> Any? {
    override fun invoke(): Any? {
        return constant
    }
}
