package androidx.databinding;

/**
 * The program's binding component: it has no binding adapters of its own instances.
 */
public interface DataBindingComponent {
}
