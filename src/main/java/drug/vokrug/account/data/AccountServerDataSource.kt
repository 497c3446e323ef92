/*
 * Requests the profile dictionary from the server and parses the raw reply into ProfileField
 * objects. The reply's first element must be an array of field arrays laid out as id, type id,
 * then an optional content id. Entries whose type id matches no FieldType are skipped, and an
 * unknown or missing content id leaves content null.
 */
package drug.vokrug.account.data

import drug.vokrug.account.domain.FieldContent
import drug.vokrug.account.domain.FieldType
import drug.vokrug.account.domain.ProfileField
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.system.command.SystemCommand
import io.reactivex.Flowable

@NetworkScope
class AccountServerDataSource(
        private val serverDataSource: IServerDataSource
) {

    fun requestProfileDictionary(): Flowable<List<ProfileField>> {
        // The request is sent with code 0 and the PROFILE_DICTIONARY subtype id as its only
        // parameter, and the single reply becomes a one-item Flowable.
        return serverDataSource.request(0, arrayOf<Any>(SystemCommand.Subtype.PROFILE_DICTIONARY.id))
            .toFlowable()
            .map { data ->
                val result = ArrayList<ProfileField>()
                for (i in data[0] as Array<out Any?>) {
                    val fld = i as Array<out Any?>
                    val id = fld[0]
                    val type = FieldType.values().firstOrNull { type -> (type.id == fld[1]) }
                    if (type != null) {
                        var content: FieldContent? = null
                        if (fld.size > 2) {
                            content = FieldContent.values().firstOrNull { content -> (content.id == fld[2]) }
                        }
                        result.add(
                            ProfileField(
                                id = id as Long,
                                type = type,
                                content = content
                            )
                        )
                    }
                }
                result
            }
    }
}
