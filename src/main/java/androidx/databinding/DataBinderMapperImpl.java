/*
 * Registers the app module's mapper at construction, so every layout lookup goes through it and
 * the mappers it depends on.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name: it merges the app module's mapper, which brings
 * in every other module's mapper through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brareto.camera.idphoto.DataBinderMapperImpl());
  }
}
