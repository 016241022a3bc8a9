package androidx.databinding;

/**
 * The binding component that the data-binding compiler writes for an app with no binding adapters
 * of its own: empty.
 */
public interface DataBindingComponent {
}
