/*
 * Serializes BidExtClickBrowser as a string that holds its integer value, and parses that string
 * back.
 */
package com.solrivia.mobile.ads.scene

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClickBrowserSerializer : KSerializer<BidExtClickBrowser?> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BidExtClickBrowser", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): BidExtClickBrowser? {
        // Text that is not an integer, such as "abc", becomes null before it reaches fromValue.
        return BidExtClickBrowser.fromValue(decoder.decodeString().toIntOrNull())
    }

    override fun serialize(encoder: Encoder, value: BidExtClickBrowser?) {
        // A value whose number is 2 is written as "2", and a null value is written as null.
        value?.let { encoder.encodeString(it.value.toString()) } ?: encoder.encodeNull()
    }
}
