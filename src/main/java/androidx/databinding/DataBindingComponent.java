package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler gives it one getter per class that
 * declares instance binding adapters; the app's layouts use none, so it has no members. The
 * runtime and the generated *BindingImpl classes refer to it by this name.
 */
public interface DataBindingComponent {
}
