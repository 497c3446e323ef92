package drug.vokrug.video.presentation.paid;

/**
 * Holder for the subcomponent binding; the private constructor keeps it from being instantiated or
 * subclassed outside this file.
 */
public abstract class PaidsFragmentModule_GetFragment {
  private PaidsFragmentModule_GetFragment() {}

  public abstract oc.a_2.a_3<?> bindAndroidInjectorFactory(
      VideoStreamPaidFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent that injects a single VideoStreamPaidFragment; its Factory creates it from that
   * fragment.
   */
  public interface VideoStreamPaidFragmentSubcomponent extends oc.a_2 {
    @Override
    void inject(Object instance);

    interface Factory extends oc.a_2.a_3 {
      @Override
      oc.a_2 create(Object instance);
    }
  }
}
