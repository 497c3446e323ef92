/*
 * Declares a subcomponent with inject(Object) and a nested Factory whose create(Object) returns an
 * AndroidInjector, plus an abstract method binding that Factory as an AndroidInjector.Factory.
 */
package drug.vokrug.video.dagger;

import dagger.android.AndroidInjector;

public abstract class SendGiftBadgeFragmentModule_GetSendGiftBadgeFragment {
  private SendGiftBadgeFragmentModule_GetSendGiftBadgeFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SendGiftBadgeFragmentSubcomponent.Factory builder);

  public interface SendGiftBadgeFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
