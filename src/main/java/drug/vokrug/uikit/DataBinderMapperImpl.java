package drug.vokrug.uikit;

/**
 * Binding mapper for this module, which the feature modules' mappers name among their
 * dependencies. Like the clean base module, it binds its layouts by view binding and maps no
 * layout of its own.
 */
public class DataBinderMapperImpl extends drug.vokrug.clean.base.DataBinderMapperImpl {
}
