package androidx.databinding;

/** The component interface the data binding generator writes; this app has no binding adapters. */
public interface DataBindingComponent {
}
