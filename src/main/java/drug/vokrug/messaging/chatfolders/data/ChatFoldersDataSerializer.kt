/*
 * Converts the chat folder list between protobuf bytes and an object for a DataStore. Reading
 * parses the stream and writing serializes it, and defaultValue supplies the empty default
 * instance.
 */
package drug.vokrug.messaging.chatfolders.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object ChatFoldersDataSerializer : Serializer<ChatFoldersListData> {
    override suspend fun readFrom(input: InputStream): ChatFoldersListData {
        try {
            return ChatFoldersListData.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse error as CorruptionException tells DataStore that the file is
            // corrupt instead of passing up a raw protobuf error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override val defaultValue: ChatFoldersListData
        get() = ChatFoldersListData.getDefaultInstance()

    override suspend fun writeTo(t: ChatFoldersListData, output: OutputStream) = t.writeTo(output)
}
