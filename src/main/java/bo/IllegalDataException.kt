package bo

/**
 * Thrown when data the app reads (a config, a server answer) holds a value it cannot use.
 */
class IllegalDataException(message: String) : IllegalStateException(message)
