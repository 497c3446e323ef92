/*
 * Three states of a load: in progress, finished, or failed.
 */
package drug.vokrug.phone.domain

enum class LoadingState {
    LOADING,
    LOADED,
    ERROR_LOAD
}
