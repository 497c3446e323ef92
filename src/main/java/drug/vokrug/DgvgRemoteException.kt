package drug.vokrug

/**
 * The server answered a command with an error. commandCode is -1 for resource requests, which
 * carry no command code.
 */
class DgvgRemoteException(val commandCode: Int, val errorCode: Long) :
    Exception("Command $commandCode failed with error $errorCode")
