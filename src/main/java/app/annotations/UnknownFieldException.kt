/*
 * Signals an unknown field; the index form builds its message with GeneralUtils.concatWithInt, and
 * reserved is ignored.
 */
package app.annotations

import app.util.GeneralUtils

open class UnknownFieldException : ParseArgumentException {

    constructor(message: String) : super(message)

    constructor(index: Int) : super(GeneralUtils.concatWithInt(index, "An unknown field for index "))

    constructor(message: String, reserved: Int) : super(message)
}
