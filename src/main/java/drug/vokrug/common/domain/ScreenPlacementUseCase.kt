/*
 * Answers main-screen layout questions from a placement config parsed once, at construction, for
 * the given user. Every method reads that cached config. The stream tab counts as available only
 * when the tabs list holds the exact string "Streams".
 */
package drug.vokrug.common.domain

import drug.vokrug.account.IAccountUseCases
import drug.vokrug.activity.material.main.MainFragmentsPlacementConfig
import drug.vokrug.annotations.UserScope
import drug.vokrug.objects.business.CurrentUserInfo

@UserScope
class ScreenPlacementUseCase(
        accountUseCases: IAccountUseCases,
        currentUser: CurrentUserInfo
): IScreenPlacementUseCase {

    private val screenPlacementConfig = MainFragmentsPlacementConfig.parseForUser(currentUser, accountUseCases)

    override fun isStreamTabAvailable(): Boolean{
        return screenPlacementConfig.tabs.contains("Streams")
    }

    override fun getFirstSelectedTab(): String {
        return screenPlacementConfig.selectedTab
    }

    override fun getMenu(): List<String> {
        return screenPlacementConfig.menu
    }

    override fun getTabs(): List<String> {
        return screenPlacementConfig.tabs
    }

}
