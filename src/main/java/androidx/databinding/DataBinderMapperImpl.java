package androidx.databinding;

/**
 * The app's mapper: joins the module mappers (each adds the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welsalia.common.DataBinderMapperImpl());
    addMapper(new com.welsalia.base.DataBinderMapperImpl());
    addMapper(new com.welsalia.permission.DataBinderMapperImpl());
    addMapper(new com.welsalia.djfire.DataBinderMapperImpl());
  }
}
