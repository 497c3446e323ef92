/*
 * Base for command 0, whose first parameter is a Subtype id that selects which system operation is
 * meant. Subclasses add any further parameters after it.
 */
package drug.vokrug.system.command

import drug.vokrug.dagger.Components
import drug.vokrug.server.data.Command

open class SystemCommand(subtype: Subtype) : Command(0, Components.getCommandQueueComponent()) {
    init {
        addParam(subtype.id)
    }

    /**
     * Ids are set explicitly because they are not contiguous: after 15 they jump to 23 and 238.
     * For example, GEO_IP sends 7.
     */
    enum class Subtype(val id: Long) {
        ECHO(0),
        SOCKET_CHANGE(1),
        CONFIGURATION(2),
        ENCRYPTION_CHANGE(3),
        STATISTICS(4),
        UPDATE(5),
        CLIENT_ERROR(6),
        GEO_IP(7),
        SYSTEM_USER(8),
        PUSH_STATISTICS(9),
        CALL_STATISTICS(10),
        HARDWARE_IDS_UPDATE(11),
        PROFILE_DICTIONARY(12),
        HUMANITY_CHECKING(13),
        WHITE_LIST_SYMBOLS(14),
        SUPPORT_USER(15),
        DEATH_PACKAGE(23),
        COMMAND_HANDLING_ERROR(238)
    }
}
