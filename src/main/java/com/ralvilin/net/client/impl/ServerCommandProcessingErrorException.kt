/*
 * Maps a numeric error type that the server reports for a command into a typed exception. The base
 * constructor is private, so only the nested classes can extend it. Each nested class fixes a
 * label, and that label goes into the message together with the command id.
 */
package com.ralvilin.net.client.impl

abstract class ServerCommandProcessingErrorException private constructor(
    commandId: Long,
    type: String
) : Exception("Command $commandId: $type occurred on server while processing command") {

    companion object {

        /**
         * Codes 0 to 10 map to fixed subclasses. Any other value, negatives included, yields
         * Undefined, which keeps the raw code in its message. For example, command 5 with code 42
         * gives "Command 5: UndefinedError with code 42 occurred on server while processing
         * command".
         */
        fun fromErrorTypeCode(commandId: Long, errorType: Int): ServerCommandProcessingErrorException {
            when (errorType) {
                0 -> return Internal(commandId)
                1 -> return Finder(commandId)
                2 -> return Format(commandId)
                3 -> return Surrogate(commandId)
                4 -> return PermissionDeny(commandId)
                5 -> return NotExists(commandId)
                6 -> return Unauthorized(commandId)
                7 -> return NoSubscription(commandId)
                8 -> return NeedBotCheck(commandId)
                9 -> return NeedVerification(commandId)
                10 -> return Popup(commandId)
                else -> return Undefined(commandId, errorType)
            }
        }

    }

    /**
     * The subclasses carry no state beyond the message, so callers tell errors apart by their
     * type.
     */
    class Internal(commandId: Long) : ServerCommandProcessingErrorException(commandId, "InternalError")

    class Finder(commandId: Long) : ServerCommandProcessingErrorException(commandId, "FinderError")

    class Format(commandId: Long) : ServerCommandProcessingErrorException(commandId, "FormatError")

    class Surrogate(commandId: Long) : ServerCommandProcessingErrorException(commandId, "SurrogateError")

    class PermissionDeny(commandId: Long) : ServerCommandProcessingErrorException(commandId, "PermissionDenyError")

    class NotExists(commandId: Long) : ServerCommandProcessingErrorException(commandId, "NotExistsError")

    class Unauthorized(commandId: Long) : ServerCommandProcessingErrorException(commandId, "UnauthorizedError")

    class NoSubscription(commandId: Long) : ServerCommandProcessingErrorException(commandId, "NoSubscriptionError")

    class NeedBotCheck(commandId: Long) : ServerCommandProcessingErrorException(commandId, "NeedBotCheckError")

    class NeedVerification(commandId: Long) : ServerCommandProcessingErrorException(commandId, "NeedVerificationError")

    class Popup(commandId: Long) : ServerCommandProcessingErrorException(commandId, "Popup Error")

    class Undefined(commandId: Long, code: Int) :
            ServerCommandProcessingErrorException(commandId, "UndefinedError with code $code")

}
