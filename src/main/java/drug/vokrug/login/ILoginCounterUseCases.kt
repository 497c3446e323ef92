/*
 * Exposes three read-only login counts: overall, since update, since install.
 */
package drug.vokrug.login

interface ILoginCounterUseCases {

    val overallLoginCounter: Long
    val loginCounterAfterUpdate: Long
    val loginCounterAfterInstall: Long
}
