package androidx.databinding;

/**
 * The app's binding component. The app declares no instance binding adapters, so it has no
 * members; bindings receive it as their component and may get null.
 */
public interface DataBindingComponent {
}
