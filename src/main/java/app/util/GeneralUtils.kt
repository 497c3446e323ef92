/*
 * Gathers unrelated one-line helpers: arithmetic, logging, and name-to-number mapping for three
 * enum sets that throw on unknown names. It also holds string and StringBuilder concatenation,
 * null-checked list access, protobuf field tagging, and a few Compose call wrappers. No helper
 * keeps state between calls.
 */
package app.util

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import app.collections.ListElements
import app.log.LogSink
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject
import org.xml.sax.Attributes

object GeneralUtils {
    /**
     * Subtracts origin, scales, then adds offset: n=5, origin=1, scale=2, offset=3 gives (5 - 1) *
     * 2 + 3 = 11.
     */
    fun scaleAndOffset(n: Float, origin: Float, scale: Float, offset: Float): Float =
        (n - origin) * scale + offset
    /**
     * Writes prefix and suffix joined with no separator under the given tag.
     */
    fun sendLog(prefix: String, suffix: String, tag: String) {
        LogSink.write(tag, "$prefix$suffix")
    }
    // Returns the 1-based position of the named constant in ApiErrorViewType
    fun parseApiErrorViewType(name: String?): Int = when (name) {
        // Matching is case-sensitive, so a lowercase "input" throws IllegalArgumentException like
        // any unknown name.
        null -> throw NullPointerException("Name is null")
        "INPUT" -> 1
        "ALERT" -> 3
        "FULLSCREEN" -> 2
        "SKIP" -> 5
        "CUSTOM" -> 4
        else -> throw IllegalArgumentException("No enum constant com.vk.api.sdk.exceptions.ApiErrorViewType.$name")
    }
    /**
     * For i=3, size=8, minusOne=1, binaryMod=8 the result is (3 + 8 - 1) % 8 = 2. A negative sum
     * stays negative, because % keeps the dividend's sign.
     */
    fun wrapIndex(i: Int, size: Int, minusOne: Int, binaryMod: Int): Int = (i + size - minusOne) % binaryMod
    /**
     * Resolves the local name at index through AttributeName.fromLocalName and returns that
     * constant's ordinal.
     */
    fun readAttributeOrdinal(attributes: Attributes, index: Int): Int = AttributeName.fromLocalName(
        attributes.getLocalName(
            index
        )
    ).ordinal
    /**
     * Attaches a protobuf tag annotation to the builder as a property, then builds the descriptor.
     */
    fun withProtobufTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor = builder
        .withProperty(AtProtobuf.builder().tag(tag).build())
        .build()
    // Returns the 1-based position of the named constant in SVG.Unit
    fun parseSvgUnit(name: String?): Int = when (name) {
        // Unit names are case-sensitive; "PX" throws IllegalArgumentException.
        null -> throw NullPointerException("Name is null")
        "percent" -> 9
        "em" -> 2
        "ex" -> 3
        "px" -> 1
        "in" -> 4
        "cm" -> 5
        "mm" -> 6
        "pt" -> 7
        "pc" -> 8
        else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.$name")
    }
    /**
     * Index counts back from the end: for a size-3 list, index 1 gives list[2]. Index 0 or more
     * than size throws IndexOutOfBoundsException.
     */
    fun getFromEnd(index: Int, list: ArrayList<Any?>): Any? = list[list.size - index]
    /**
     * Both checks throw a NullPointerException naming the parameter; evaluable is only checked,
     * never read.
     */
    fun getListItem(evaluable: Evaluable?, evaluableName: String, args: List<*>?, argsName: String, index: Int): Any? {
        Intrinsics.checkNotNullParameter(evaluable, evaluableName)
        Intrinsics.checkNotNullParameter(args, argsName)
        return args!![index]
    }
    /**
     * Args is checked but not read; the result comes solely from ListElements.select over values.
     */
    fun getListResult(evaluable: Evaluable?, evaluableName: String, args: List<*>?, argsName: String, values: List<*>): Any? {
        Intrinsics.checkNotNullParameter(evaluable, evaluableName)
        Intrinsics.checkNotNullParameter(args, argsName)
        return ListElements.select(values)
    }
    // Returns the 1-based position of the named constant in SVG.GradientSpread
    fun parseGradientSpread(name: String?): Int = when (name) {
        // Names are case-sensitive; "PAD" throws IllegalArgumentException.
        null -> throw NullPointerException("Name is null")
        "reflect" -> 2
        "repeat" -> 3
        "pad" -> 1
        else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.$name")
    }
    fun concatWithInt(n: Int, prefix: String): String = "$prefix$n"
    /**
     * The int goes between the two strings: (5, "x", "y") gives "x5y".
     */
    fun concatIntStrings(a: Int, b: String, c: String): String = "$b$a$c"
    fun concatUri(uri: Uri?, prefix: String): String = "$prefix$uri"
    fun concatMixed(prefix: String, first: Int, middle: String, second: Int, suffix: String): String =
        "$prefix$first$middle$second$suffix"
    fun concatLong(prefix: String, n: Long): String = "$prefix$n"
    /**
     * Appends to the caller's builder, so the result includes whatever sb already held, and sb
     * stays changed.
     */
    fun appendStrings(first: String, second: String, sb: StringBuilder): String = sb
        .append(first)
        .append(second)
        .toString()
    fun concatBoolean(prefix: String, b: Boolean): String = "$prefix$b"
    fun appendFloatChar(sb: StringBuilder, n: Float, chr: Char): String = sb
        .append(n)
        .append(chr)
        .toString()
    fun appendIntChar(sb: StringBuilder, n: Int, chr: Char): String = sb
        .append(n)
        .append(chr)
        .toString()
    fun appendLongString(sb: StringBuilder, n: Long, s: String): String = sb
        .append(n)
        .append(s)
        .toString()
    fun appendBooleanChar(sb: StringBuilder, b: Boolean, c: Char): String = sb
        .append(b)
        .append(c)
        .toString()
    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    fun buildStringBuilder(n: Int, prefix: String, suffix: String): StringBuilder {
        val sb = StringBuilder(prefix)
        sb.append(n)
        sb.append(suffix)
        return sb
    }
    fun newStringBuilder(first: String, second: String, third: String): StringBuilder = StringBuilder(first)
        .append(second)
        .append(third)
    /**
     * Starts from an empty JSONObject and lets JsonPropertyParser.write add the named value before
     * returning it.
     */
    fun createJsonProperty(ctx: ParsingContext, name: String, value: String): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(ctx, json, name, value)
        return json
    }
    /**
     * Runs the lambda with composer, composable and index first, then calls C on composable with
     * updater.
     */
    fun invokeComposable(index: Int, modifier: ComposableLambdaImpl, composer: SkippableUpdater<*>, composable: ComposerImpl, updater: Int): Unit {
        modifier.invoke(composer, composable, index)
        composable.C(updater)
    }
    /**
     * The toInt result is dropped; modifier is checked for null under tag's name before C is
     * called on composer.
     */
    fun skipComposable(n: Number, modifier: Modifier?, tag: String, composer: Composer, changed: Int) {
        n.toInt()
        Intrinsics.checkNotNullParameter(modifier, tag)
        composer.C(changed)
    }
}
