package androidx.databinding;

/**
 * Passed to the bindings; no layout uses an instance binding adapter, so it declares no getters.
 */
public interface DataBindingComponent {
}
