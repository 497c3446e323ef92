package drug.vokrug

/**
 * The server did not answer a command in time. commandCode is -1 for resource requests, which
 * carry no command code.
 */
class DgvgCommandTimeoutException(val commandCode: Long) :
    Exception("Command $commandCode timed out")
