/*
 * Turns a stream of email actions into a stream of results. Only save actions are handled. The
 * address is checked against the platform email pattern, and a valid one is saved to the user
 * profile on the IO scheduler. Results are delivered on the Android main thread.
 */
package drug.vokrug.domain

import android.util.Patterns

import drug.vokrug.IOScheduler
import drug.vokrug.account.domain.Field
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoSaveResult
import drug.vokrug.uikit.email.model.EmailAction
import drug.vokrug.uikit.email.model.EmailResult
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Objects

class EmailInteractor(
    private val userUseCases: IUserUseCases
) {

    /**
     * The lambda reads saveEmail only when the transformer is applied, so that property is already
     * initialised even though it is declared below.
     */
    val actionProcessor: FlowableTransformer<EmailAction, EmailResult> =
        FlowableTransformer { actions ->
            actions.publish { shared ->
                shared.ofType(EmailAction.SaveAction::class.java).compose(saveEmail)
                    .doOnNext { result -> Objects.toString(result) }
            }
        }

    /**
     * Any error replaces the rest of the stream with a single Failure, because onErrorReturnItem
     * completes right after emitting it.
     */
    private val saveEmail = FlowableTransformer<EmailAction.SaveAction, EmailResult> { actions ->
        IOScheduler.subscribeOnIO(
            actions.flatMap { action ->
                if (Patterns.EMAIL_ADDRESS.matcher(action.email).matches()) {
                    // A valid address emits InProgress first, then one Success or Invalid mapped
                    // from the save result.
                    IOScheduler.subscribeOnIO(userUseCases.saveUserProfileInfo(UserProfileInfo(Field.EMAIL, action.email)))
                        .toFlowable()
                        // only a successful save counts as success, anything else is reported as invalid
                        .map { if (it == UserProfileInfoSaveResult.Success) EmailResult.Success else EmailResult.Invalid }
                        .startWith(EmailResult.InProgress)
                } else {
                    // An address that fails the pattern, such as "abc", yields Invalid without
                    // calling the save use case.
                    Flowable.just(EmailResult.Invalid)
                }
            }
                .cast(EmailResult::class.java)
                .onErrorReturnItem(EmailResult.Failure)
        ).observeOn(AndroidSchedulers.mainThread())
    }
}
