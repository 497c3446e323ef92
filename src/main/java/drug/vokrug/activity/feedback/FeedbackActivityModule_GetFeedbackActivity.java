/*
 * Declares a @UserScope subcomponent for FeedbackActivity and its factory.
 * bindAndroidInjectorFactory exposes that factory as a plain AndroidInjector.Factory, so instances
 * can be built without naming the subcomponent type.
 */
package drug.vokrug.activity.feedback;

import drug.vokrug.annotations.UserScope;

import dagger.android.AndroidInjector;

/**
 * Module which provides the {@link FeedbackActivitySubcomponent}.
 */
public abstract class FeedbackActivityModule_GetFeedbackActivity {
  private FeedbackActivityModule_GetFeedbackActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(FeedbackActivitySubcomponent.Factory factory);

  /** Subcomponent which injects the {@link FeedbackActivity}.*/
  @UserScope
  public interface FeedbackActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
