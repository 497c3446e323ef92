/*
 * Distinguishes the two update kinds, soft and hard, that the update notifier emits.
 */
package drug.vokrug.update.domain

enum class UpdateType {
    SOFT, HARD
}
