/*
 * Reads the current user from the user storage component and saves single profile field edits
 * through SaveUserInfoCommand. After the server accepts an edit, it writes the new value into the
 * cached current user. Every stream wraps its value in RxResult and subscribes on the IO
 * scheduler.
 */
package drug.vokrug.profile.data

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.account.domain.Field
import drug.vokrug.dagger.Components
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.profile.data.entity.RxResult
import drug.vokrug.system.command.SaveUserInfoCommand
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class ProfileRepository : IProfileRepository {

    //region public methods
    override fun getMyProfile(): Observable<RxResult<CurrentUserInfo>> =
        Observable.create<RxResult<CurrentUserInfo>> { emitter ->
            Components.getUserStorageComponent()?.getCurrentUser()?.let {
                RxResult(it).run(emitter::onNext)
                emitter.onComplete()
                return@create
            }
            emitter.onComplete()
        }.subscribeOnIO()

    override fun getProfile(id: Long): Observable<RxResult<UserInfo?>> {
        return Observable.just(RxResult<UserInfo?>(null))
            .delay(3, TimeUnit.SECONDS)
            .subscribeOnIO()
    }

    override fun editUserField(field: Field, value: Any): Observable<RxResult<Boolean>> =
        Observable.create<RxResult<Boolean>> { emitter ->
            val list = ArrayList<SaveUserInfoCommand.UserInfoData>()
            // Each command carries exactly one field and value pair.
            list.add(SaveUserInfoCommand.UserInfoData(field, value))
            val command = SaveUserInfoCommand(list)
            // Completion of the subject becomes RxResult(true) and an error becomes
            // RxResult(false). Either way the stream then completes, so a failed save never
            // reaches onError.
            command.infoDataPublishSubject
                .doOnComplete {
                    emitter.onNext(RxResult(true))
                    emitter.onComplete()
                }
                .doOnError {
                    emitter.onNext(RxResult(false))
                    emitter.onComplete()
                }
                .subscribe()
            command.send()
        }.switchMap {
            // A false or null result passes through unchanged, and the cached profile is not
            // touched.
            if (it.result != null && it.result!!) {
                // the server accepted the change, so apply it to the cached current user
                getMyProfile().map { myProfileResult ->
                    val result = myProfileResult.result ?: return@map RxResult(false)
                    // Only these three fields are applied locally; any other field still yields
                    // true. The value must be a String for DESCRIPTION or STATUS, or an Int for
                    // MARITAL_STATE, or the cast throws.
                    when (field) {
                        Field.DESCRIPTION -> result.about = value as String
                        Field.STATUS -> result.status = value as String
                        Field.MARITAL_STATE -> result.maritalStatus = value as Int
                        else -> {}
                    }
                    RxResult(true)
                }
            } else {
                Observable.just(it)
            }
        }.subscribeOnIO()

    override fun release() {}
    //endregion
}
