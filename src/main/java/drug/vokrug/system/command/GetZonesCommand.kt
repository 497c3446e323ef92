/*
 * Parameterless server command bound to the shared command queue component.
 */
package drug.vokrug.system.command

import drug.vokrug.dagger.Components
import drug.vokrug.server.data.Command

class GetZonesCommand : Command(248, Components.getCommandQueueComponent())
