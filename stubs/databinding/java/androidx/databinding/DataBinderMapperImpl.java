// Stand-in for the AndroidX data-binding runtime (androidx.databinding): the build tool normally
// generates this app-level mapper and databinding-runtime is not served by any registry here.
// It merges the app's own mapper, com.tormeria.da.DataBinderMapperImpl (which lists its
// dependencies), found by name so this file builds while that package is left out of the build.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] APP_MAPPERS = {
            "com.tormeria.da.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        for (String name : APP_MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError e) {
                // that module is not in this build
            }
        }
    }
}
