package androidx.databinding;

/**
 * The app's binding component. Every binding adapter the layouts use is a static function
 * (com.frame.main.adapter.ViewDataBindingAdapterKt), so it supplies no adapter instances.
 */
public interface DataBindingComponent {
}
