/*
 * Room column converters that store a list of longs as one space-separated string, e.g. [1, 2, 3]
 * becomes "1 2 3" and back.
 */
package drug.vokrug.video.data.local

import androidx.room.TypeConverter

class SimpleTypeConverters {

    @TypeConverter
    fun stringToListOfLongs(ids: String): List<Long> =
        if (ids.isEmpty()) emptyList()
        else ids.split(" ").map { it.toLong() }

    @TypeConverter
    fun listOfLongsToString(list: List<Long>): String =
        list.joinToString(separator = " ")
}
