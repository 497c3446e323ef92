/*
 * Defines a file-private callback that ignores every non-null value it is given.
 */
package drug.vokrug

private val SUBSCRIBE_DEFAULT: Function1<Any, Unit> = {

}
