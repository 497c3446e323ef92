/*
 * Builds command 242, which requests a page of photoline items for a region.
 */
package drug.vokrug.system.command

import drug.vokrug.dagger.Components
import drug.vokrug.server.data.Command

class PhotolineItemListCommand(regionCode: String, limit: Long, offset: Long, sex: Boolean?) : Command(242, Components.getCommandQueueComponent()) {
    init {
        addParam(regionCode)
        // Limit and offset go together as one two-element array parameter.
        addParam(arrayOf(limit, offset))
        // The sex filter is sent only when given, so a null leaves the parameter list two entries
        // long.
        if (sex != null) {
            addParam(sex)
        }
    }
}
