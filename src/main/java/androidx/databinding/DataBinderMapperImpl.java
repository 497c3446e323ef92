package androidx.databinding;

/**
 * The mapper that DataBindingUtil builds by this name when it first binds a layout: it starts
 * from the app module's mapper, and through that mapper's dependencies reaches every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new drug.vokrug.DataBinderMapperImpl());
  }
}
