/*
 * Sends the user id as the only request argument.
 */
package drug.vokrug.wish.data.datasource

internal fun getParams(
        userId: Long
): Array<Any?> {
    val params = Params()
    params.addParam(userId)
    return params.params.toTypedArray()
}
