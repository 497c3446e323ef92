package drug.vokrug.activity.feedback;

import drug.vokrug.annotations.UserScope;

import androidinjection.AndroidInjector;
import androidinjection.AndroidInjectorFactory;

/**
 * Module which provides the {@link FeedbackActivitySubcomponent}.
 */
public abstract class FeedbackActivityModule_GetFeedbackActivity {
  /**
   * Never instantiated; the class only declares a binding.
   */
  private FeedbackActivityModule_GetFeedbackActivity() {}

  /**
   * Binds the subcomponent factory as the injector factory for the feedback screen.
   */
  public abstract AndroidInjectorFactory bindAndroidInjectorFactory(FeedbackActivitySubcomponent.Factory factory);

  /** Subcomponent which injects the {@link FeedbackActivity}.*/
  @UserScope
  public interface FeedbackActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * Builds a subcomponent for one instance to inject.
     */
    interface Factory extends AndroidInjectorFactory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
