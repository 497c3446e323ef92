/*
 * States a rewarded action can report, from loading through showing, reward, dismissal or
 * cancellation.
 */
package drug.vokrug.ad

enum class RewardedActionStatus {
    READY_GET_NEW, LOADING, ERROR_LOADING,
    SUCCESSFULLY_PERFORMED, DISMISSED_BY_USER,
    SHOW, REWARDED, NO_CONNECTION, CANCELED
}
