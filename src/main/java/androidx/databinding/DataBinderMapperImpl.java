package androidx.databinding;

/**
 * The program's data-binding mapper, which DataBindingUtil creates: the launcher's mapper with
 * the mappers of the modules that it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.welrovan.os14.launcher.DataBinderMapperImpl());
    }
}
