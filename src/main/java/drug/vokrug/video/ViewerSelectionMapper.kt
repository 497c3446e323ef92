/*
 * Opens the activity's user selection screen for inviting stream viewers, titled and labelled with
 * localized strings. The ids of the given users are passed as the last argument, and
 * outer.viewersLimit, narrowed to Int, is passed before them. The users picked there are emitted
 * as an Observable.
 */
package drug.vokrug.video

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.SelectionMode
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.user.User
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ViewerSelectionMapper(private val outer: SharePrivateStream) : Function<List<UserInfo>, Observable<List<User>>> {

    override fun apply(it: List<UserInfo>): Observable<List<User>> {
        // The navigator's result is converted with toObservable to match this Function's return
        // type.
        return outer.activity.selectNavigator.selectUsers(
                outer.activity.supportFragmentManager,
                "TAG",
                L10n.localize("streaming_spectators"),
                L10n.localize("menu_invite"),
                R.drawable.ic_notification_add,
                SelectionMode.DEFFERED,
                true,
                true,
                0,
                outer.viewersLimit.toInt(),
                it.map { it.id })
                .toObservable()
    }
}
