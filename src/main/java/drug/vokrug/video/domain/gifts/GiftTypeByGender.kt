/*
 * Maps each gift gender category to a Long code: FEMALE 0, MALE 1.
 */
package drug.vokrug.video.domain.gifts

enum class GiftTypeByGender(val type: Long) {
    FEMALE(0),
    MALE(1)
}
