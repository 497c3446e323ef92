/*
 * Declares a Dagger Android binding: a subcomponent that injects an instance, plus its factory.
 * bindAndroidInjectorFactory exposes that factory as an AndroidInjector.Factory.
 */
package drug.vokrug.video.presentation.paid;

public abstract class PaidsFragmentModule_GetFragment {
  private PaidsFragmentModule_GetFragment() {}

  public abstract dagger.android.AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoStreamPaidFragmentSubcomponent.Factory builder);

  public interface VideoStreamPaidFragmentSubcomponent extends dagger.android.AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      dagger.android.AndroidInjector create(Object instance);
    }
  }
}
