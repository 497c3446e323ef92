/*
 * Fills the two navigator fields of a StorageAccessBottomSheet after the sheet has been
 * constructed. The injector keeps one provider per field. injectMembers takes a value from each
 * provider and passes it to a static inject method, which assigns it straight to the instance's
 * field. Other code can call those static methods to set a single field. The direct assignments
 * only compile if the sheet's fields are visible from this package.
 */
package drug.vokrug.widget.chooseimages;

import javax.inject.Provider;
import drug.vokrug.settings.ISystemSettingsNavigator;
import dagger.MembersInjector;

public final class StorageAccessBottomSheet_MembersInjector implements MembersInjector<StorageAccessBottomSheet> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks for a fresh value,
   * and one injector can serve many sheets.
   */
  private final Provider<ISystemSettingsNavigator> settingsNavigatorProvider;

  private final Provider<AllowPermissionAccessNavigator> allowAccessNavigatorProvider;

  public StorageAccessBottomSheet_MembersInjector(
      Provider<ISystemSettingsNavigator> settingsNavigatorProvider,
      Provider<AllowPermissionAccessNavigator> allowAccessNavigatorProvider) {
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.allowAccessNavigatorProvider = allowAccessNavigatorProvider;
  }

  public static MembersInjector<StorageAccessBottomSheet> create(
      Provider<ISystemSettingsNavigator> settingsNavigatorProvider,
      Provider<AllowPermissionAccessNavigator> allowAccessNavigatorProvider) {
    return new StorageAccessBottomSheet_MembersInjector(settingsNavigatorProvider, allowAccessNavigatorProvider);
  }

  public static void injectAllowAccessNavigator(StorageAccessBottomSheet instance,
      AllowPermissionAccessNavigator allowAccessNavigator) {
    instance.allowAccessNavigator = allowAccessNavigator;
  }

  public static void injectSettingsNavigator(StorageAccessBottomSheet instance,
      ISystemSettingsNavigator settingsNavigator) {
    instance.settingsNavigator = settingsNavigator;
  }

  @Override
  public void injectMembers(StorageAccessBottomSheet instance) {
    // Fields are set in a fixed order: settings first, then allow-access. If the second provider
    // throws, the settings field stays assigned and the other field is left as it was.
    injectSettingsNavigator(instance, settingsNavigatorProvider.get());
    injectAllowAccessNavigator(instance, allowAccessNavigatorProvider.get());
  }
}
