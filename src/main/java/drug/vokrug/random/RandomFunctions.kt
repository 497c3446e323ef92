package drug.vokrug.random

import kotlin.random.Random

/**
 * Returns a weighted random element of a collection (weight passed into [weightPredicate]),
 * or null if the total weight is not greater than zero.
 *
 * The weights are not normalized.
 *
 * @param weightPredicate returns the weight of each element.
 */
inline fun <T> Iterable<T>.weightedRandomByOrNull(weightPredicate: (T) -> Int): T? {
    var sum = 0
    for (element in this) {
        sum += weightPredicate(element)
    }
    if (sum > 0) {
        // Weights are read in two passes, so both passes must yield the same values. With weights
        // 1 and 3, draw 0 picks the first, draws 1–3 the second.
        var limit = Random.nextInt(sum)
        for (element in this) {
            limit -= weightPredicate(element)
            if (limit < 0) {
                return element
            }
        }
    }
    return null
}
