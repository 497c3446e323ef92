/*
 * Wraps IServerDataSource with numbered server commands for users, familiars and photo complaints,
 * turning raw reply arrays into typed results. Fire-and-forget calls go through
 * requestWithIgnoreResult; the rest return request streams mapped reply by reply. The three
 * familiar edits share editFamiliars and differ only in action type.
 */
package drug.vokrug.common.data

import drug.vokrug.IServerDataParser
import drug.vokrug.ServerDataUtils
import drug.vokrug.account.domain.Field
import drug.vokrug.annotations.UserScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.profile.UserProfileInfoSaveResult
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.user.ComplaintOnPhoto
import familiars.FamiliarActionType
import io.reactivex.Flowable

@UserScope
class UserServerDataSource(
        private val serverDataSource: IServerDataSource,
        private val serverDataParser: IServerDataParser
) {

    fun addFamiliars(userIds: Array<Long>) {
        editFamiliars(userIds, FamiliarActionType.ADD)
    }

    fun deleteFamiliars(userIds: Array<Long>) {
        editFamiliars(userIds, FamiliarActionType.DELETE)
    }

    fun unignor(userId: Long) {
        serverDataSource.requestWithIgnoreResult(97, userId)
    }

    fun reportPhoto(complaint: ComplaintOnPhoto) {
        serverDataSource.requestWithIgnoreResult(74, arrayOf(complaint.userId, complaint.photoId, complaint.reason))
    }

    fun clearFreshFamiliars(userIds: Array<Long>) {
        editFamiliars(userIds, FamiliarActionType.CLEAR_FRESH)
    }

    fun listenUserProfileUpdates(): Flowable<Array<Any>> {
        return serverDataSource.listen(375)
    }

    private fun editFamiliars(userIds: Array<Long>, actionType: FamiliarActionType) {
        // Ids [5, 7] with ADD become [[5, ADD.code], [7, ADD.code]], sent as one request.
        val list = userIds.map { userId -> arrayOf(userId, actionType.code) }
                .toTypedArray()
        serverDataSource.requestWithIgnoreResult(105, list)
    }

    fun requestUserProfile(userId: Long, quietly: Boolean) = serverDataSource.request(31, userId, quietly)

    fun requestOnlineForUsers(userIds: Array<Long>) = serverDataSource.request(136, userIds)
            .map { rawData ->
                val collections = ServerDataUtils.getParameterCollections(rawData) ?: emptyArray()
                if (collections.size != userIds.size) {
                    // A count mismatch is logged and yields an empty list instead of an error,
                    // keeping the stream alive.
                    CrashCollector.logException(IllegalStateException("Wrong answer for 136 command!"))
                    emptyList<UserOnlineData>()
                } else {
                    // each entry holds the online flag and the last time online of the matching user
                    collections.zip(userIds) { data, userId ->
                        val iterator = data.iterator()
                        // Fields are read by position; for ids [3, 4] and entries [[true, null],
                        // [false, 120]] this gives user 3 online with no time and user 4 offline
                        // at 120.
                        val online = iterator.next() as Boolean
                        val lastTimeOnline = iterator.next() as Long?
                        UserOnlineData(online, lastTimeOnline, userId)
                    }
                }
            }

    fun requestExtendedUsers(userIds: Array<Long>) = serverDataSource.request(52, userIds)
            .map { it[1] as Array<*> }
            .map(serverDataParser::parseExtendedUsers)

    fun requestSmallInfoUser(userId: Long) = serverDataSource.request(51, arrayOf(userId))
            .map { arguments -> ServerDataUtils.getParameterCollections(arguments) ?: emptyArray() }

    // Хак, возвращаем массив с id поля, в котором ошибка, если ошибки нет - значение по ключу 0.
    fun saveUserProfileInfo(infoFieldId: Long, fieldValue: Any) = serverDataSource.request(32, infoFieldId, fieldValue)
            .map { arguments ->
                if (arguments.isEmpty()) return@map UserProfileInfoSaveResult.Success

                var fieldId = Field.NOTHING
                var errorCode = -1L

                val iterator = arguments.iterator()
                // The reply is read in triples of field id, error code and an unparsed value; each
                // triple overwrites the last, so the final one decides.
                while (iterator.hasNext()) {
                    val id = iterator.next() as Long
                    fieldId = Field.values().firstOrNull { it.id == id } ?: Field.NOTHING
                    errorCode = iterator.next() as Long
                    iterator.next() // Не умеем парсить
                }

                // Error code 0 or 4 counts as success: [7, 4, x] gives Success, [7, 2, x] gives
                // Fail.
                if (errorCode != 0L && errorCode != 4L) {
                    UserProfileInfoSaveResult.Fail
                } else {
                    UserProfileInfoSaveResult.Success
                }
            }
}
