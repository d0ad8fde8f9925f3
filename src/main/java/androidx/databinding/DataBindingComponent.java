package androidx.databinding;

/**
 * The component the data binding compiler writes for the app (it is not part of the data binding
 * library): one getter per class of instance binding adapters. The app's binding adapters are all
 * static, so it has none; bindings take it and pass it on.
 */
public interface DataBindingComponent {
}
