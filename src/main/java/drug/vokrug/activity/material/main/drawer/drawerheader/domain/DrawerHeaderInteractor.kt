/*
 * Turns the drawer header's action stream into results, each carrying the shared current user. An
 * OpenProfileAction also opens the user's own profile through the navigator before its result is
 * built. actionProcessor shares the incoming stream with publish, keeps DrawerHeaderAction items
 * and passes them to currentStateFlow. currentStateFlow maps each one through getResult. Because
 * navigation runs inside map, it happens once for every emitted open-profile action.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.domain

import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderAction
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderAction.OpenProfileAction
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderResult
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderResult.CurrentStateResult
import drug.vokrug.clean.base.presentation.mvi.MviInteractor
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import io.reactivex.ObservableTransformer

class DrawerHeaderInteractor(
    private val userUseCases: IUserUseCases,
    private val userNavigator: IUserNavigator,
) : MviInteractor<DrawerHeaderAction, DrawerHeaderResult> {

    override val actionProcessor: ObservableTransformer<DrawerHeaderAction, DrawerHeaderResult> =
        ObservableTransformer { actions ->
            actions.toString()
            actions
                .publish { shared ->
                    shared.ofType(DrawerHeaderAction::class.java)
                        .compose(currentStateFlow)
                }
        }

    /**
     * The lambda above reads this property only when the transformer is applied, after
     * construction has assigned it, so declaring it later works.
     */
    private val currentStateFlow = ObservableTransformer<DrawerHeaderAction, DrawerHeaderResult> { intent ->
        intent.map {
            getResult(it)
        }
    }

    /**
     * Every branch returns a fresh CurrentStateResult; the open-profile branch navigates first as
     * a side effect.
     */
    private fun getResult(action: DrawerHeaderAction): DrawerHeaderResult = when (action) {
        is OpenProfileAction -> {
            userNavigator.showSelfProfile(action.activity, "main_menu")
            CurrentStateResult(userUseCases.getSharedCurrentUser())
        }
        else -> {
            CurrentStateResult(userUseCases.getSharedCurrentUser())
        }
    }
}
