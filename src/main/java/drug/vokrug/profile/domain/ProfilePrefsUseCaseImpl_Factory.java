/*
 * Supplies ProfilePrefsUseCaseImpl for Dagger from two providers, one for the moderation component
 * and one for the current user info. get() resolves both and passes them to newInstance; create()
 * and the public constructor are equivalent ways to build the factory.
 */
package drug.vokrug.profile.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.objects.business.CurrentUserInfo;

public final class ProfilePrefsUseCaseImpl_Factory implements Factory<ProfilePrefsUseCaseImpl> {
  private final Provider<ModerationComponent> moderationProvider;

  private final Provider<CurrentUserInfo> currentUserProvider;

  public ProfilePrefsUseCaseImpl_Factory(Provider<ModerationComponent> moderationProvider,
      Provider<CurrentUserInfo> currentUserProvider) {
    this.moderationProvider = moderationProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public ProfilePrefsUseCaseImpl get() {
    // Moderation is resolved before the current user; both are fetched on each call, so this
    // factory keeps no value between calls.
    return newInstance(moderationProvider.get(), currentUserProvider.get());
  }

  public static ProfilePrefsUseCaseImpl_Factory create(
      Provider<ModerationComponent> moderationProvider,
      Provider<CurrentUserInfo> currentUserProvider) {
    return new ProfilePrefsUseCaseImpl_Factory(moderationProvider, currentUserProvider);
  }

  public static ProfilePrefsUseCaseImpl newInstance(ModerationComponent moderation,
      CurrentUserInfo currentUser) {
    return new ProfilePrefsUseCaseImpl(moderation, currentUser);
  }
}
