package drug.vokrug;

/**
 * Implementers return true only when they consumed the back press themselves.
 */
public interface HandlesBack {
    /**
     * Handles back press<br/>
     * Must return {@code true} if some action was performed
     * @return {@code true} if back press was handled
     */
    boolean onBackPressed();
}
