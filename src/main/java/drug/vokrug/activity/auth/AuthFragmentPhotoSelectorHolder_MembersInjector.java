package drug.vokrug.activity.auth;

import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

/**
 * Sets the field that AuthFragmentPhotoSelectorHolder declares; the injectors of its subclasses
 * (AuthFragmentData, AuthFragmentPhoto) call this static setter for the inherited field.
 */
public final class AuthFragmentPhotoSelectorHolder_MembersInjector {
  private AuthFragmentPhotoSelectorHolder_MembersInjector() {}

  /**
   * Static so the subclass injectors can set this inherited field; it writes the field directly,
   * so the field cannot be private.
   */
  public static void injectChooseImagesNavigator(AuthFragmentPhotoSelectorHolder instance,
      ChooseImagesNavigator chooseImagesNavigator) {
    instance.chooseImagesNavigator = chooseImagesNavigator;
  }
}
