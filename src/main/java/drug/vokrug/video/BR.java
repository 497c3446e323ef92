package drug.vokrug.video;

/**
 * The data-binding variable ids of this module's layouts, as the data-binding compiler numbers
 * them: _all (0) stands for every variable, then the variables by name.
 */
public class BR {
  /**
   * Notifying a change with _all (0) refreshes every variable of a binding.
   */
  public static final int _all = 0;

  public static final int bindingViewModel = 1;

  public static final int fixScore = 2;

  public static final int fixViewers = 3;
}
