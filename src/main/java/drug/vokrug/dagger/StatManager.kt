/*
 * Adapts the network client's stat manager to the app's IStatManager by forwarding each call.
 * Contexts are wrapped in StatContext when handed out and unwrapped when passed back in.
 */
package drug.vokrug.dagger

import drug.vokrug.stats.IStatManager

class StatManager(
        private val statMananager: com.ralvilin.net.client.IStatManager
) : IStatManager {

    override fun dispose() {
        statMananager.dispose()
    }

    override fun flush() {
        statMananager.flush()
    }

    override fun getContext(anchor: String): IStatManager.IStatContext {
        return StatContext(statMananager.getContext(anchor))
    }

    override fun registerError(th: Throwable, comment: String) {
        statMananager.registerError(th, comment)
    }

    override fun registerFailure(statCtx: IStatManager.IStatContext?, operation: String) {
        // The cast expects a StatContext made by getContext. Any other IStatContext implementation
        // throws ClassCastException, while null passes through as a null wrapped context. The same
        // holds for registerSuccess.
        statMananager.registerFailure((statCtx as StatContext?)?.wrapped, operation)
    }

    override fun registerSuccess(statCtx: IStatManager.IStatContext?, operation: String) {
        statMananager.registerSuccess((statCtx as StatContext?)?.wrapped, operation)
    }
}
