/*
 * Question text for one Field, with its answer options as UserProfileInfo entries.
 */
package drug.vokrug.profile

import drug.vokrug.account.domain.Field

data class QuestionAboutMyself(
    val field: Field,
    val question: String,
    val answerOptions: List<UserProfileInfo>
)
