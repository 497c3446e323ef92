/*
 * Profile loads and most field edits go straight to IProfileRepository. Gender edits take their
 * own path. The value must be an Int, where 0 means female and any other value is stored as male.
 * The current user's in-memory sex is updated and the gender is sent. Once that request emits, the
 * marital status is recomputed for the new gender and sent as a second edit.
 */
package drug.vokrug.profile.domain

import drug.vokrug.UserInfoResources
import drug.vokrug.account.domain.Field
import drug.vokrug.dagger.Components
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.profile.data.IProfileRepository
import drug.vokrug.profile.data.entity.RxResult
import io.reactivex.Observable
import io.reactivex.ObservableSource

class ProfileInteractor(private var profileRepository: IProfileRepository) : IProfileInteractor {

    override fun release() {
        profileRepository.release()
    }

    override fun getProfile(id: Long): Observable<RxResult<UserInfo?>> {
        return profileRepository.getProfile(id)
    }

    override fun getMyProfile(): Observable<RxResult<CurrentUserInfo>> {
        return profileRepository.getMyProfile()
    }

    override fun editUserField(field: Field, value: Any): Observable<RxResult<Boolean>> {
        val s: Observable<RxResult<Boolean>>
        when(field) {
            // Gender needs the extra marital-status step, so it bypasses the plain repository
            // edit.
            Field.GENDER -> s = changeGender(value)
            else -> s = profileRepository.editUserField(field, value)
        }
        return s
    }

    private fun changeGender(value: Any): Observable<RxResult<Boolean>> {
        // The cast runs when the method is called, so a non-Int value for GENDER throws before any
        // Observable exists.
        return Observable.just(value as Int)
            .switchMap {
                updateGenderForCurrentUser(this, it)
            }
    }

    private fun updateGenderForCurrentUser(interactor: ProfileInteractor, i: Int): ObservableSource<RxResult<Boolean>> {
        // With no current user nothing changes and a single RxResult(false) is emitted.
        val currentUserNullable = Components.getCurrentUserNullable() ?: return Observable.just(RxResult(false))

        // Nothing to change when the requested gender is already set
        if((if (currentUserNullable.isMale) 1 else 0) == i)
            return Observable.just(RxResult(false))

        // The user object changes before the request, so isMale on the next line already holds the
        // new gender; e.g. i = 0 sets "f" and sends false.
        currentUserNullable.sex = if(i == 0) "f" else "m"
        // switchMap replaces the gender result: the caller receives only the marital-status edit's
        // result, one per gender emission.
        return interactor.profileRepository.editUserField(Field.GENDER, currentUserNullable.isMale).switchMap {
            updateMaritalStatusAfterGender(currentUserNullable, interactor, it)
        }
    }

    private fun updateMaritalStatusAfterGender(
            currentUser: CurrentUserInfo,
            interactor: ProfileInteractor,
            result: RxResult<Boolean>
    ): ObservableSource<RxResult<Boolean>> {
        // The status is derived from the stored one after sex has changed and is saved locally
        // before it is sent.
        val maritalStatus = UserInfoResources.newMaritalStatus(currentUser.maritalStatus)
        currentUser.maritalStatus = maritalStatus

        // Sent as a Long, so the repository gets the same number that was stored on the user
        // object.
        return interactor.profileRepository.editUserField(Field.MARITAL_STATE, maritalStatus.toLong())
    }
}
