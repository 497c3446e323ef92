/*
 * Builds ProfileInterestsFragmentViewModel objects for a given user id and interests-tags use
 * cases; get resolves both providers on each call and hands them to newInstance, so every call
 * makes a new view model.
 */
package drug.vokrug.profile.presentation.interests.profile;

import dagger.internal.Factory;
import drug.vokrug.profile.domain.IInterestsTagsUseCases;
import javax.inject.Provider;

public final class ProfileInterestsFragmentViewModel_Factory implements Factory<ProfileInterestsFragmentViewModel> {
  private final Provider<Long> userIdProvider;

  private final Provider<IInterestsTagsUseCases> useCasesProvider;

  public ProfileInterestsFragmentViewModel_Factory(Provider<Long> userIdProvider,
      Provider<IInterestsTagsUseCases> useCasesProvider) {
    this.userIdProvider = userIdProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ProfileInterestsFragmentViewModel get() {
    // The Long from the id provider is unboxed into newInstance's long parameter, so a null id
    // would throw NullPointerException here.
    return newInstance(userIdProvider.get(), useCasesProvider.get());
  }

  public static ProfileInterestsFragmentViewModel_Factory create(Provider<Long> userIdProvider,
      Provider<IInterestsTagsUseCases> useCasesProvider) {
    return new ProfileInterestsFragmentViewModel_Factory(userIdProvider, useCasesProvider);
  }

  public static ProfileInterestsFragmentViewModel newInstance(long userId,
      IInterestsTagsUseCases useCases) {
    return new ProfileInterestsFragmentViewModel(userId, useCases);
  }
}
