package drug.vokrug.system.command

import drug.vokrug.dagger.Components

/**
 * Listens for command 13 and triggers abortedByProd when the answer's first element is false.
 */
open class ReloginListener : CommandListener(13) {
    override fun unexpectedCommandReceived(data: Array<Any>) {
        if (!(data[0] as Boolean)) {
            Components.getAppClientComponent().clientComponent.abortedByProd()
        }
    }
}
