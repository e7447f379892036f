package android.databinding;

/**
 * The binding component interface, normally generated; no layout here names a binding adapter.
 */
public interface DataBindingComponent {
}
