/*
 * Sends changed profile fields with command 32 and reports what the server accepted. Each
 * UserInfoData becomes a field id followed by a value whose type depends on the field. The answer
 * is read back as repeated triples of field id, result code and value. Accepted fields are emitted
 * on infoDataPublishSubject, which completes after the whole answer is read.
 * onRegionChangeDefaultAction is a ready-made consumer for that subject that applies city or
 * region changes to the current user.
 */
package drug.vokrug.system.command

import drug.vokrug.account.domain.Field
import drug.vokrug.dagger.Components
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.server.data.Command
import drug.vokrug.utils.DialogBuilder
import io.reactivex.functions.Consumer
import java.util.Calendar
import io.reactivex.subjects.PublishSubject

open class SaveUserInfoCommand(infoDataList: MutableList<UserInfoData>)
    : Command(32, Components.getCommandQueueComponent()) {

    val infoDataPublishSubject = PublishSubject.create<UserInfoData>()

    /**
     * The value setter is internal, so only code in the same module can replace it after
     * construction.
     */
    class UserInfoData(val field: Field, value: Any?) {
        var value: Any? = value
            internal set
    }

    init {
        // Each entry adds two parameters, the field id and its value, so the request is a flat run
        // of id and value pairs.
        infoDataList.forEach { userInfoData ->
            addParam(userInfoData.field.id)
            when (userInfoData.field) {
                // Birth date travels as the Long array built by getBirthday, gender as a Boolean,
                // the listed numeric fields as Long, and every other field as a String; a value of
                // another type makes the cast throw.
                Field.DATE_BIRTH -> addParam(userInfoData.value as Array<Long>)
                Field.GENDER -> addParam(userInfoData.value as Boolean)
                Field.MARITAL_STATE -> addParam(userInfoData.value as Long)
                Field.ALCOHOL -> addParam(userInfoData.value as Long)
                Field.SMOKING -> addParam(userInfoData.value as Long)
                Field.HEIGHT -> addParam(userInfoData.value as Long)
                Field.RELIGION -> addParam(userInfoData.value as Long)
                Field.EDUCATION -> addParam(userInfoData.value as Long)
                Field.CHILDREN -> addParam(userInfoData.value as Long)
                Field.COVID_19_STATUS -> addParam(userInfoData.value as Long)
                else -> addParam(userInfoData.value as String)
            }
        }
    }

    override fun parseAnswer(cid: Long, data: Array<Any>) {
        // data must hold whole triples, otherwise next() throws NoSuchElementException and
        // onComplete is never reached.
        val iterator = listOf(*data).iterator()
        while (iterator.hasNext()) {
            var param = iterator.next()
            val fieldId = param as Long
            // An id that matches no Field gives null, so that triple is still consumed but nothing
            // is emitted for it.
            val field = Field.values().find { it.id == fieldId }

            param = iterator.next()
            val code = param as Long

            val value = iterator.next()

            // Only codes 0 and 8 are acted on; every other code is consumed silently.
            when (code.toInt()) {
                CODE_SUCCESS -> setFieldValues(field, value)

                FIELD_BLOCKED_ERROR -> codeDuplicateError(field)
            }
        }
        infoDataPublishSubject.onComplete()
    }

    /**
     * Code 8 shows a toast only for CITY, and other fields are ignored.
     */
    private fun codeDuplicateError(field: Field?) {
        when (field) {
            Field.CITY -> DialogBuilder.showToastLong("geo_change_region_error")
            else -> {}
        }
    }

    /**
     * Open so subclasses can handle accepted values differently; the base version wraps the field
     * and value and emits them.
     */
    open fun setFieldValues(field: Field?, value: Any) {
        field?.let {
            val userInfoData = UserInfoData(it, value)
            infoDataPublishSubject.onNext(userInfoData)
        }
    }

    companion object {
        private const val CODE_SUCCESS = 0
        @Suppress("unused")
        private const val CODE_INVALID = 1
        @Suppress("unused")
        private const val CODE_LIMIT_EXCEED = 2
        @Suppress("unused")
        private const val CODE_UNKNOWN_CHAR = 3
        @Suppress("unused")
        private const val CODE_DUPLICATE = 4
        @Suppress("unused")
        private const val CODE_RETURN_DEFAULT_VALUE = 5
        @Suppress("unused")
        private const val CODE_SYSTEM_ERROR = 6
        private const val FIELD_BLOCKED_ERROR = 8

        // Applies a saved city or region to the current user
        @JvmStatic
        val onRegionChangeDefaultAction: Consumer<UserInfoData> = Consumer { data ->
            val currentUser = Components.getCurrentUser()
            // Without a logged-in user the emitted value is dropped.
            if (currentUser != null) {
                when (data.field) {
                    Field.CITY -> currentUser.city = data.value as String
                    Field.REGION -> {
                        currentUser.setRegionId(data.value as String)
                        // The region change also notifies the preferences component when one
                        // exists.
                        Components.getPreferencesComponent()?.userRegionChanged()
                    }
                    else -> {}
                }
            }
        }

        /**
         * Gives the birth date as year, month and day as Longs, or null when the user has none.
         * Calendar months start at zero, so 5 March 2000 becomes [2000, 2, 5].
         */
        @JvmStatic
        fun getBirthday(user: UserInfo): Array<Long>? {
            user.birthday?.let { birthday ->
                return arrayOf(
                    birthday[Calendar.YEAR].toLong(),
                    birthday[Calendar.MONTH].toLong(),
                    birthday[Calendar.DAY_OF_MONTH].toLong())
            }
            return null
        }
    }
}
