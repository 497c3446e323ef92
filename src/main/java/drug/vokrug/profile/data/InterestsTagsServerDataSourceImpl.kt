/*
 * Turns raw server replies about interest tags into domain objects. Each method sends one numbered
 * request through IServerDataSource and parses the returned Array, and the private parsers read
 * ICollection items by position inside runCatching, so a malformed tag or group is dropped instead
 * of failing the whole list. The add calls map the reply's error code to an AddInterestTagsResult
 * and turn any failure into AddTagError.
 */
package drug.vokrug.profile.data

import com.ralvilin.util.ICollection
import drug.vokrug.profile.InterestTag
import drug.vokrug.profile.domain.AddInterestTagsResult
import drug.vokrug.profile.domain.InterestTagsGroup
import drug.vokrug.server.data.IServerDataSource
import hh.UndefinedValue
import io.reactivex.Completable
import io.reactivex.Maybe

internal class InterestsTagsServerDataSourceImpl(
        private val serverDataSource: IServerDataSource
) : IInterestsTagsServerDataSource {
    /**
     * Request 356 gets 1 for the registration questionnaire and 0 otherwise, and data[0] must be
     * an Array of group collections, because a failed cast there fails the Maybe.
     */
    override fun getQuestionnaireTagsFlow(onRegister: Boolean): Maybe<List<InterestTagsGroup>> =
            serverDataSource.request(356, if (onRegister) 1 else 0)
                    .map { data ->
                        (data[0] as Array<*>)
                                .mapNotNull { parseTagsGroupData(it).getOrNull() }
                    }

    override fun removeTag(tagId: Long): Completable =
            serverDataSource.request(346, tagId)
                    .ignoreElement()

    override fun sortInterestTags(tags: List<InterestTag>): Completable =
            serverDataSource.request(346, tags.map { it.id })
                    .ignoreElement()

    /**
     * Errors from the request and from parsing both end as AddTagError, such as a reply whose
     * second element is not an Array.
     */
    override fun addInterestTags(tagIds: List<Long>): Maybe<AddInterestTagsResult> =
            serverDataSource.request(345, tagIds.toLongArray())
                    .map(::parseAddTagResponse)
                    .onErrorReturn { AddInterestTagsResult.AddTagError }

    override fun addCustomTag(tag: String): Maybe<AddInterestTagsResult> =
            serverDataSource.request(345, tag)
                    .map(::parseAddTagResponse)
                    .onErrorReturn { AddInterestTagsResult.AddTagError }

    private fun parseAddTagResponse(data: Array<Any>): AddInterestTagsResult {
        // A missing or non-Long first element is replaced by UndefinedValue.UNDEFINED. For
        // example, [0L, tags] gives TagAdded, [0L] alone gives Undefined because tags is null, and
        // [1L] gives AddTagLengthError.
        val errorCode = data.getOrNull(0) as? Long ?: UndefinedValue.UNDEFINED
        val tags = data.getOrNull(1)?.let(::parseTagsArray)
        return when (errorCode) {
            0L -> if (tags != null) AddInterestTagsResult.TagAdded(tags) else AddInterestTagsResult.Undefined
            1L -> AddInterestTagsResult.AddTagLengthError
            else -> AddInterestTagsResult.Undefined
        }
    }

    /**
     * Reads the id first and the name second, and a wrong type or a too-short collection becomes a
     * failed Result rather than an exception.
     */
    private fun parseTag(data: Any?): Result<InterestTag> = runCatching {
        (data as ICollection)
                .iterator()
                .run {
                    InterestTag(
                            id = next() as Long,
                            tagName = next() as String
                    )
                }
    }

    /**
     * Items that fail parseTag are skipped, but an argument that is not an Array throws to the
     * caller.
     */
    private fun parseTagsArray(data: Any?): List<InterestTag> =
            (data as Array<*>).toList()
                    .mapNotNull { parseTag(it).getOrNull() }

    private fun parseTagsGroupData(data: Any?): Result<InterestTagsGroup> = runCatching {
        (data as ICollection)
                .iterator()
                .run {
                    // the category id comes first and only selects the icon
                    val icon = tryGetIcon(next() as Long)
                    val name = next() as String
                    // Tags are optional, so a group with only an id and a name gets an empty list.
                    InterestTagsGroup(
                            name,
                            if (hasNext()) parseTagsArray(next()) else emptyList(),
                            2,
                            icon
                    )
                }
    }

    /**
     * Only the three default category ids get an icon, and any other id gives null.
     */
    private fun tryGetIcon(categoryId: Long) = when (categoryId) {
        DEFAULT_HOME_INTERESTS_CATEGORY_ID -> drug.vokrug.profile.R.drawable.ic_interests_house
        DEFAULT_STRANGE_INTERESTS_CATEGORY_ID -> drug.vokrug.profile.R.drawable.ic_interests_wine
        DEFAULT_WORK_INTERESTS_CATEGORY_ID -> drug.vokrug.profile.R.drawable.ic_interests_work
        else -> null
    }

    companion object {
        private const val DEFAULT_HOME_INTERESTS_CATEGORY_ID = 12L
        private const val DEFAULT_STRANGE_INTERESTS_CATEGORY_ID = 13L
        private const val DEFAULT_WORK_INTERESTS_CATEGORY_ID = 14L
    }
}
