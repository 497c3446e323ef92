/*
 * Lists the startup screens that domain code can open. showAuth and showServerChooser deliver the
 * user's result asynchronously as a Maybe.
 */
package drug.vokrug.saa.domain

import com.ralvilin.net.transport.ISocketAddress

import io.reactivex.Maybe

interface IStartupNavigator {

    fun showLauncher()
    fun showAuth(incorrectData: Boolean): Maybe<Boolean>
    fun finish()
    fun showMain()
    fun showConnectorAbort()
    fun showServerAbort()
    fun showConnectionTimeout()
    fun showServerChooser(): Maybe<ISocketAddress>
}
