package drug.vokrug.stats;

/**
 * The page-visit statistics context taken when a window was entered, kept by window name until the
 * window is left.
 */
class WindowStatContext {

    final IStatManager.IStatContext context;

    WindowStatContext(IStatManager.IStatContext context) {
        this.context = context;
    }
}
