/*
 * Routes DataBindingUtil's layout lookups to the app module's mapper, added once when this root
 * mapper is built.
 */
package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates, as the data-binding compiler writes it: the app's
 * mapper, with the mappers it names through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixnetix.mfsmcl.DataBinderMapperImpl());
  }
}
