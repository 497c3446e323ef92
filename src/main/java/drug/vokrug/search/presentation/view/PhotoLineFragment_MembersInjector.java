/*
 * Injects an existing PhotoLineFragment with photo-line use cases and user use cases.
 * injectMembers reads each provider once, then assigns the fields through two static helpers,
 * photo-line first. The helpers can also be called on their own to set a single field.
 */
package drug.vokrug.search.presentation.view;

import drug.vokrug.search.domain.IPhotoLineUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PhotoLineFragment_MembersInjector implements MembersInjector<PhotoLineFragment> {
    private final Provider<IPhotoLineUseCases> photoLineUseCasesProvider;
    private final Provider<IUserUseCases> userUseCasesProvider;

    public PhotoLineFragment_MembersInjector(Provider<IPhotoLineUseCases> photoLineUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider) {
        this.photoLineUseCasesProvider = photoLineUseCasesProvider;
        this.userUseCasesProvider = userUseCasesProvider;
    }

    public static MembersInjector<PhotoLineFragment> create(Provider<IPhotoLineUseCases> photoLineUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider) {
        return new PhotoLineFragment_MembersInjector(photoLineUseCasesProvider, userUseCasesProvider);
    }

    @Override
    public void injectMembers(PhotoLineFragment instance) {
        // Fields are written directly, so photoLineUseCases and userUseCases must stay visible to
        // this package. A second injectMembers call overwrites both with new provider values.
        injectPhotoLineUseCases(instance, photoLineUseCasesProvider.get());
        injectUserUseCases(instance, userUseCasesProvider.get());
    }

    public static void injectPhotoLineUseCases(PhotoLineFragment photoLineFragment, IPhotoLineUseCases photoLineUseCases) {
        photoLineFragment.photoLineUseCases = photoLineUseCases;
    }

    public static void injectUserUseCases(PhotoLineFragment photoLineFragment, IUserUseCases userUseCases) {
        photoLineFragment.userUseCases = userUseCases;
    }
}
