/*
 * Holds a file-private no-op callback that accepts any nullable value.
 */
package drug.vokrug

private val emptyOnNext: Function1<Any?, Unit> = { }
