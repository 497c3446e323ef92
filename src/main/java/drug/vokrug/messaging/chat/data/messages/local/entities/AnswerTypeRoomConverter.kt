/*
 * Room converters store an AnswerType as its toString text and restore it with valueOf, which
 * throws when the stored text names no constant.
 */
package drug.vokrug.messaging.chat.data.messages.local.entities

import androidx.room.TypeConverter

import drug.vokrug.messaging.chat.domain.AnswerType

class AnswerTypeRoomConverter {

    @TypeConverter
    fun fromAnswerType(answerType: AnswerType) = answerType.toString()

    @TypeConverter
    fun toAnswerType(answerTypeString: String) = AnswerType.valueOf(answerTypeString)
}
