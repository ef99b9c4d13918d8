package android.databinding;

/**
 * The component handed to every binding. No binding adapter needs an instance, so it has no
 * getters.
 */
public interface DataBindingComponent {
}
