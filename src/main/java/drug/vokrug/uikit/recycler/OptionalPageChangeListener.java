package drug.vokrug.uikit.recycler;

/**
 * The no-op page change listener under the name the uikit callers import; it is
 * {@link drug.vokrug.utils.emptyness.OptionalPageChangeListener}.
 */
public class OptionalPageChangeListener extends drug.vokrug.utils.emptyness.OptionalPageChangeListener {
}
