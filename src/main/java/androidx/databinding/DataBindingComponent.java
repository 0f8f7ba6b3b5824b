package androidx.databinding;

/**
 * The binding component interface that the data binding build generates for an app; the runtime library
 * refers to it without shipping it. The app's binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
