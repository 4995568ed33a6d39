package androidx.databinding;

/**
 * Stands for the interface that the data binding compiler generates for an app. It would hold one
 * getter per class with instance binding adapters; the app has none.
 */
public interface DataBindingComponent {
}
