package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name. It hands every lookup to the app's
 * com.developer.digital_parking.DataBinderMapperImpl and, through addMapper, to the mappers that
 * one lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.developer.digital_parking.DataBinderMapperImpl());
  }
}
