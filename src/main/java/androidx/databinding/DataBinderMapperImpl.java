package androidx.databinding;

/**
 * Stands for the root mapper that the data binding compiler generates: DataBindingUtil creates it
 * and asks it for every binding. It merges the app's mapper and the mappers that mapper depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pritario.talmenex.DataBinderMapperImpl());
    }
}
