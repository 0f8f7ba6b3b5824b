package androidx.databinding;

/**
 * The aggregating mapper that the data binding build generates for an app: DataBindingUtil loads it by this
 * name and asks it for every binding. It merges the app's mapper (which also brings in the base adapters'
 * mapper through collectDependencies). The app's mapper is registered by its package name and loaded when first
 * asked for, so this class does not depend on every binding class being built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.quaranix.messenger.android");
  }
}
