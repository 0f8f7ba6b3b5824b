package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;

/**
 * Own code, not part of the library: the app's mapper (com.quaranix.messenger.android.DataBinderMapperImpl)
 * builds some bindings itself, which generated code does inside each binding's constructor. These calls give
 * it the package access to ViewDataBinding that it needs for that.
 */
public final class MapperSupport {
  private MapperSupport() {
  }

  /** ViewDataBinding.mapBindings without a binding component. */
  public static Object[] mapBindings(View root, int numBindings, ViewDataBinding.IncludedLayouts includes,
      SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
  }

  /** Links an included binding to the binding that contains it. */
  public static void setContainingBinding(ViewDataBinding included, ViewDataBinding containing) {
    containing.setContainedBinding(included);
  }

  /**
   * A LiveData variable's setter as generated bindings have it (the app's binding classes declare their variables as
   * fields): registers the LiveData with the binding's lifecycle owner under the local field id that the binding's
   * onFieldChange reads, and requests a rebind.
   */
  public static void bindLiveData(ViewDataBinding binding, int localFieldId, LiveData<?> liveData) {
    binding.updateLiveDataRegistration(localFieldId, liveData);
    binding.invalidateAll();
  }

}
