/*
 * Declares the Dagger Android binding that lets a ProfileNotificationBottomSheet receive
 * injection: the abstract method maps the sheet's subcomponent factory to an
 * AndroidInjector.Factory, and the nested subcomponent interface supplies that factory type.
 */
package drug.vokrug.activity.profile;

import dagger.android.AndroidInjector;

public abstract class ProfileNotificationBottomSheetModule_ProvideProfileNotificationBottomSheet {
  /**
   * The private constructor stops this holder from being instantiated.
   */
  private ProfileNotificationBottomSheetModule_ProvideProfileNotificationBottomSheet() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      ProfileNotificationBottomSheetSubcomponent.Factory builder);

  public interface ProfileNotificationBottomSheetSubcomponent extends AndroidInjector<ProfileNotificationBottomSheet> {
    interface Factory extends AndroidInjector.Factory<ProfileNotificationBottomSheet> {
    }
  }
}
