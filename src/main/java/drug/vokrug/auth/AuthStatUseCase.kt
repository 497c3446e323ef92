/*
 * Turns authorization and registration UI events into UnifyStatistics calls. Open-screen and tap
 * events share one reporting method per flow and differ only by the leading action tag. Social
 * sign-in and app start are passed straight through.
 */
package drug.vokrug.auth

import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.UnifyStatistics

@ApplicationScope
class AuthStatUseCase : IAuthStatUseCase {

    /**
     * Action tag sent first by trackAuthTap and trackRegTap.
     */
    private val tapButton = "tapButton"
    /**
     * Action tag sent first by trackAuthOpenScreen and trackRegOpenScreen.
     */
    private val openScreenFrom = "openScreenFrom"

    override fun trackAuthOpenScreen(
        @UnifyStatistics.ClientAuthScreenScreen screen: String,
        @UnifyStatistics.ClientAuthParam1 param1: String,
        param2: String
    ) {
        // The argument order is rearranged: the action tag goes first and the screen last, e.g.
        // trackAuthOpenScreen(s, p1, p2) becomes clientAuthorization(openScreenFrom, p1, p2, s).
        UnifyStatistics.clientAuthorization(
            openScreenFrom,
            param1,
            param2,
            screen
        )
    }

    override fun trackAuthTap(
        @UnifyStatistics.ClientAuthScreenScreen screen: String,
        @UnifyStatistics.ClientAuthParam1 param1: String,
        param2: String
    ) {
        UnifyStatistics.clientAuthorization(
            tapButton,
            param1,
            param2,
            screen,
        )
    }

    override fun trackRegOpenScreen(
        @UnifyStatistics.ClientAuthScreenScreen screen: String,
        @UnifyStatistics.ClientAuthParam1 param1: String,
        param2: String
    ) {
        UnifyStatistics.clientRegistration(
            openScreenFrom,
            param1,
            param2,
            screen
        )
    }

    override fun trackRegTap(
        @UnifyStatistics.ClientAuthScreenScreen screen: String,
        @UnifyStatistics.ClientAuthParam1 param1: String,
        param2: String
    ) {
        UnifyStatistics.clientRegistration(
            tapButton,
            param1,
            param2,
            screen
        )
    }

    override fun trackSocialAuth(
        @UnifyStatistics.ClientAuthScreenScreen screen: String,
        @UnifyStatistics.AuthTypeType type: String
    ) {
        // No action tag here; screen and type keep their own order.
        UnifyStatistics.clientSocialAuthorization(
            screen,
            type
        )
    }

    override fun trackStartApp() {
        UnifyStatistics.clientStartApp()
    }
}
