/*
 * Marks a system command as a hardware-ID update and attaches the given ID array as its parameter.
 */
package drug.vokrug.system.command

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class UpdateHardwareIdsCommand(hardwareIds: Array<String>) : SystemCommand(SystemCommand.Subtype.HARDWARE_IDS_UPDATE) {
    init {
        addParam(hardwareIds)
    }
}
