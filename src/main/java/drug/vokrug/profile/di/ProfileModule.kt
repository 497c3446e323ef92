/*
 * Wires the profile screen's layers by hand: a new repository feeds a new interactor, and the
 * presenter is built from an interactor plus the messaging use cases.
 */
package drug.vokrug.profile.di

import dagger.Module
import dagger.Provides
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.profile.data.IProfileRepository
import drug.vokrug.profile.data.ProfileRepository
import drug.vokrug.profile.domain.IProfileInteractor
import drug.vokrug.profile.domain.ProfileInteractor
import drug.vokrug.profile.presentation.my.presenter.IProfilePresenter
import drug.vokrug.profile.presentation.my.presenter.ProfilePresenter

@Module
class ProfileModule {

    @Provides fun provideRepository(): IProfileRepository {
        return ProfileRepository()
    }

    @Provides fun provideInteractor(repository: IProfileRepository): IProfileInteractor {
        return ProfileInteractor(repository)
    }

    /**
     * The presenter parameter has the concrete ProfileInteractor type, so Dagger resolves it
     * separately from the IProfileInteractor binding above.
     */
    @Provides fun providePresenter(interactor: ProfileInteractor, messagesUseCases: IMessagesUseCases): IProfilePresenter {
        return ProfilePresenter(interactor, messagesUseCases)
    }
}
