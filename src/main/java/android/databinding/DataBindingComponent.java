package android.databinding;

/**
 * The app declares no binding adapters, so the component has no members. It is only passed along
 * to the binding classes.
 */
public interface DataBindingComponent {
}
