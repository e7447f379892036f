package android.databinding;

/**
 * The mapper that DataBindingUtil creates; it hands on to the app's mapper of all its layouts.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ixronex.warehouseapp.DataBinderMapperImpl());
  }
}
