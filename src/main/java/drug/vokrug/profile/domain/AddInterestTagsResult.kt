/*
 * Outcomes of adding interest tags: success carries the user's tags; the others mark a general
 * error, a length error or an undefined result.
 */
package drug.vokrug.profile.domain

import drug.vokrug.profile.InterestTag

sealed class AddInterestTagsResult {
    data class TagAdded(val userTags: List<InterestTag>) : AddInterestTagsResult()
    object AddTagError : AddInterestTagsResult()
    object AddTagLengthError : AddInterestTagsResult()
    object Undefined : AddInterestTagsResult()
}
