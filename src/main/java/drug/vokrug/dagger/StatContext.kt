/*
 * Holds the network client's stat context, which may be null, as an app-side IStatContext.
 */
package drug.vokrug.dagger

import drug.vokrug.stats.IStatManager

class StatContext(
        val wrapped: com.ralvilin.net.client.IStatManager.IStatContext?
) : IStatManager.IStatContext
