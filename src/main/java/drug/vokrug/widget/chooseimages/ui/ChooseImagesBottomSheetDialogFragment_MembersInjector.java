/*
 * Sets the three navigator fields of a ChooseImagesBottomSheetDialogFragment once the fragment
 * exists. Each field has its own provider and a static inject method that writes the value
 * directly into the instance. injectMembers calls all three methods with values fetched at that
 * moment. The fragment's fields must be reachable from this package for these assignments to
 * compile. No inject method checks its value for null, so whatever a provider returns is stored.
 */
package drug.vokrug.widget.chooseimages.ui;

import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.widget.chooseimages.AllowPermissionAccessNavigator;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class ChooseImagesBottomSheetDialogFragment_MembersInjector implements MembersInjector<ChooseImagesBottomSheetDialogFragment> {
  /**
   * There is one provider per injected field. The providers are only read inside injectMembers, so
   * each injection gets whatever the bindings yield at that time.
   */
  private final Provider<IPermissionsNavigator> permissionsNavigatorProvider;

  private final Provider<ISystemSettingsNavigator> settingsNavigatorProvider;

  private final Provider<AllowPermissionAccessNavigator> allowAccessNavigatorProvider;

  public ChooseImagesBottomSheetDialogFragment_MembersInjector(
      Provider<IPermissionsNavigator> permissionsNavigatorProvider,
      Provider<ISystemSettingsNavigator> settingsNavigatorProvider,
      Provider<AllowPermissionAccessNavigator> allowAccessNavigatorProvider) {
    this.permissionsNavigatorProvider = permissionsNavigatorProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.allowAccessNavigatorProvider = allowAccessNavigatorProvider;
  }

  public static MembersInjector<ChooseImagesBottomSheetDialogFragment> create(
      Provider<IPermissionsNavigator> permissionsNavigatorProvider,
      Provider<ISystemSettingsNavigator> settingsNavigatorProvider,
      Provider<AllowPermissionAccessNavigator> allowAccessNavigatorProvider) {
    return new ChooseImagesBottomSheetDialogFragment_MembersInjector(permissionsNavigatorProvider, settingsNavigatorProvider, allowAccessNavigatorProvider);
  }

  /**
   * The static inject methods can each set one field without a provider. They overwrite any value
   * the field already holds.
   */
  public static void injectAllowAccessNavigator(ChooseImagesBottomSheetDialogFragment instance,
      AllowPermissionAccessNavigator allowAccessNavigator) {
    instance.allowAccessNavigator = allowAccessNavigator;
  }

  public static void injectPermissionsNavigator(ChooseImagesBottomSheetDialogFragment instance,
      IPermissionsNavigator permissionsNavigator) {
    instance.permissionsNavigator = permissionsNavigator;
  }

  public static void injectSettingsNavigator(ChooseImagesBottomSheetDialogFragment instance,
      ISystemSettingsNavigator settingsNavigator) {
    instance.settingsNavigator = settingsNavigator;
  }

  @Override
  public void injectMembers(ChooseImagesBottomSheetDialogFragment instance) {
    // Fields are written in a fixed order: permissions, settings, then allow-access. If a provider
    // throws, the fields written before it keep their new values and the later fields stay as they
    // were.
    injectPermissionsNavigator(instance, permissionsNavigatorProvider.get());
    injectSettingsNavigator(instance, settingsNavigatorProvider.get());
    injectAllowAccessNavigator(instance, allowAccessNavigatorProvider.get());
  }
}
