package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; the data binding generator would write it. It hands
 * the app's layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.seltavik.ld.lang.french.DataBinderMapperImpl());
    }
}
