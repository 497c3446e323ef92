/*
 * Combines several unrelated roles in one class, picked by the constructor, that share four
 * untyped fields: a UTF-8 JSON writer, a connectivity state holder, a billing override callback,
 * and a holder for a work target, stage and sink. Each method casts buffer, target or sink to the
 * type its role expects, so calling a method on an instance built by another constructor throws
 * ClassCastException. In writer mode, write and writeQuoted stage characters in the target char
 * array, encodeUtf8 turns them into bytes in buffer, and flushBuffer sends buffer up to position
 * to the OutputStream and resets position.
 */
package app.billing

import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.zzcj
import com.android.billingclient.api.BillingResult
import kotlinx.serialization.json.internal.ByteArrayPool
import kotlinx.serialization.json.internal.CharArrayPool
import kotlinx.serialization.json.internal.JsonEncodingException
import kotlinx.serialization.json.internal.ESCAPE_MARKERS
import kotlinx.serialization.json.internal.ESCAPE_STRINGS
import kotlinx.serialization.json.internal.JsonWriter
import network.StateListener
import output.OutputSink
import stages.Stage
import work.WorkTarget
import androidx.core.util.Consumer
import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzcs
import com.google.android.gms.internal.play_billing.zzie
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException
import kotlin.math.min

class Utf8JsonWriter : zzcs, JsonWriter {
    /**
     * Byte array in writer mode, listener list in state mode, fallback Runnable in billing mode,
     * Stage in the last constructor.
     */
    val buffer: Any?
    var position: Int = 0
    /**
     * Char staging array in writer mode, lock object in state mode, billing client in billing
     * mode.
     */
    var target: Any? = null
    /**
     * OutputStream for flushes, main-thread Handler, result Consumer or OutputSink, depending on
     * the constructor.
     */
    val sink: Any?

    constructor(
        position: Int,
        target: String,
        sink: ArrayList<*>,
        buffer: ArrayList<*>
    ) {
        this.position = position
        this.target = target
        this.sink = sink
        this.buffer = buffer
    }

    /**
     * Billing mode: zza and zzb read target as the client to log on, sink as the consumer of a
     * positive override result, buffer as the fallback, and position as the code passed to
     * logEvent.
     */
    constructor(connection: BillingClientImpl, code: Int, callback: Consumer<BillingResult>, fallback: Runnable) {
        this.position = code
        this.sink = callback
        this.buffer = fallback
        target = connection
    }

    /**
     * Writer mode: a 512-byte output buffer and a 128-char staging array from the library pools;
     * position starts at 0 and counts buffered bytes.
     */
    constructor(stream: OutputStream) {
        sink = stream
        buffer = ByteArrayPool.take(512)
        target = CharArrayPool.INSTANCE.take(128)
    }

    /**
     * State mode: position is the current state, starting at 0, and target is a private lock
     * object that guards it; the receiver registered for connectivity broadcasts is built with
     * this instance.
     */
    constructor(context: Context) {
        sink = Handler(Looper.getMainLooper())
        buffer = CopyOnWriteArrayList<WeakReference<StateListener>>()
        target = Any()
        position = 0

        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        
        val receiver = StateReceiver(this, 0)
        
        ReceiverCompat.registerReceiver(context, receiver, intentFilter)
    }

    constructor(position: Int, target: WorkTarget, buffer: Stage, sink: OutputSink) {
        this.sink = sink
        this.position = position
        this.buffer = buffer
        this.target = target
    }

    companion object {
        @JvmField
        var instance: Utf8JsonWriter? = null

        /**
         * Upper end of the UTF-16 surrogate range, used as the inclusive bound of the surrogate
         * checks in writeChar and encodeUtf8.
         */
        private const val ERROR_CHAR = '\udfff'

        @JvmStatic
        fun updateState(writer: Utf8JsonWriter, state: Int) {
            synchronized(writer.target!!) {
                if (writer.position == state) {
                    return
                }
                writer.position = state
            }
            val buffer = writer.buffer as CopyOnWriteArrayList<WeakReference<StateListener>>
            // Iterating a CopyOnWriteArrayList walks a snapshot, so removing cleared references
            // inside the loop is allowed and skips no entries.
            for (weakReference in buffer) {
                val listener = weakReference.get()
                if (listener != null) {
                    listener.onStateChanged(state)
                } else {
                    // Drop listeners that have been garbage collected
                    buffer.remove(weakReference)
                }
            }
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): Utf8JsonWriter {
            // Only the first Context is used; later calls return the same instance and register no
            // new receiver, and @Synchronized keeps two threads from both building one.
            if (instance == null) {
                instance = Utf8JsonWriter(context)
            }
            return instance!!
        }
    }

    /**
     * Encodes one UTF-16 unit straight into buffer, flushing first when fewer free bytes remain
     * than the sequence needs, so a sequence is never split across flushes. Example: 'é' (0xE9)
     * gives 0xC3 0xA9 and '€' (0x20AC) gives 0xE2 0x82 0xAC.
     */
    override fun writeChar(c: Char) {
        val source = buffer as ByteArray
        if (c.code < 128) {
            if (source.size - position < 1) {
                flushBuffer()
            }
            source[position++] = c.code.toByte()
        } else if (c.code < 2048) {
            if (source.size - position < 2) {
                flushBuffer()
            }
            val start = position
            source[start] = ((c.code shr 6) or 192).toByte()
            position = start + 2
            source[start + 1] = ((c.code and 63) or 128).toByte()
        } else if (c in '\ud800'..ERROR_CHAR) {
            if (source.size - position < 1) {
                flushBuffer()
            }
            source[position++] = 63.toByte()
        } else if (c.code < 65536) {
            if (source.size - position < 3) {
                flushBuffer()
            }
            val start = position
            source[start] = ((c.code shr 12) or 224).toByte()
            source[start + 1] = ((c.code shr 6) and 63 or 128).toByte()
            position = start + 3
            source[start + 2] = ((c.code and 63) or 128).toByte()
        } else if (c.code <= 1114111) {
            if (source.size - position < 4) {
                flushBuffer()
            }
            val start = position
            source[start] = 240.toByte()
            source[start + 1] = 128.toByte()
            source[start + 2] = ((c.code shr 6) and 63 or 128).toByte()
            position = start + 4
            source[start + 3] = ((c.code and 63) or 128).toByte()
        } else {
            throw JsonEncodingException("Unexpected code point: " + c.code)
        }
    }

    /**
     * Copies value after an opening quote into target and scans for any char with a nonzero
     * ESCAPE_MARKERS entry; with none, it adds the closing quote and encodes the whole array in
     * one call. Unlike write, it always flushes before returning.
     */
    override fun writeQuoted(value: String) {
        // Two extra for the quotes; ensureCapacity leaves target at least this long, so the
        // closing quote at index length+1 fits.
        ensureCapacity(0, value.length + 2)
        var count = 0
        val target = target as CharArray
        target[count++] = '"'
        val length = value.length
        value.toCharArray(target, count, 0, length)
        var maxAllowed = count + length
        // Scanning starts at 1 to skip the opening quote; maxAllowed is the index just past the
        // copied value.
        count = 1
        while (true) {
            if (count >= maxAllowed) {
                break
            }
            val c = target[count]
            if (c.code < ESCAPE_MARKERS.size &&
                ESCAPE_MARKERS[c.code].toInt() != 0
            ) { // String characters that require escape
                val length2 = value.length
                // Target indices run one ahead of value indices because of the opening quote: if
                // value[1] needs escaping, the scan stops at count 2 and rewriting resumes at i =
                // 1, overwriting the raw copy from there on.
                var i = count - 1
                while (i < length2) {
                    // Reserves two chars before each write, enough for a plain char or a backslash
                    // pair; longer escapes reserve their own length below.
                    ensureCapacity(count, 2)
                    val char = value[i]
                    if (char.code >= ESCAPE_MARKERS.size) {
                        (this.target as CharArray)[count++] = char
                        i++
                        continue
                    }
                    val marker = ESCAPE_MARKERS[char.code].toInt()
                    if (marker == 0) {
                        (this.target as CharArray)[count++] = char
                        i++
                        continue
                    }
                    // Marker 1 takes the full replacement from ESCAPE_STRINGS; any other nonzero
                    // marker is the char placed after a backslash.
                    if (marker == 1) {
                        val escape = ESCAPE_STRINGS[char.code]!!
                        ensureCapacity(count, escape.length)
                        escape.toCharArray(this.target as CharArray, count, 0, escape.length)
                        count += escape.length
                    } else {
                        val chars = this.target as CharArray
                        chars[count] = '\\'
                        chars[count + 1] = marker.toChar()
                        count += 2
                    }
                    i++
                }
                ensureCapacity(count, 1)
                val chars = this.target as CharArray
                chars[count] = '"' // added trailing double quote
                maxAllowed = count + 1
                encodeUtf8(chars, maxAllowed)
                flushBuffer()
                return
            }
            count++
        }
        target[maxAllowed] = '"' // trailing double quote
        val n = maxAllowed + 1
        encodeUtf8(target, n)
        flushBuffer()
    }

    /**
     * Stages the text in target and encodes it without quotes or a flush, so the bytes stay in
     * buffer until a later flushBuffer.
     */
    override fun write(value: String) {
        val length = value.length
        ensureCapacity(0, length)
        value.toCharArray(target as CharArray, 0, 0, length)
        encodeUtf8(target as CharArray, length)
    }

    /**
     * Grows target only when it is not strictly larger than offset+extra, to the larger of that
     * sum and twice offset, keeping existing chars. Example: offset 127, extra 2 on a 128-char
     * array gives required 129 and new size 254; offset 0, extra 200 gives 200.
     */
    fun ensureCapacity(offset: Int, extra: Int) {
        val required = offset + extra
        val chars = target as CharArray
        if (chars.size > required) {
            return
        }
        val doubled = offset * 2
        val newSize = if (required > doubled) required else doubled
        target = Arrays.copyOf(target as CharArray, newSize)
    }

    /**
     * Writes bytes 0 until position to the stream and resets position; with nothing buffered it
     * writes zero bytes.
     */
    fun flushBuffer() {
        val stream: OutputStream = sink as OutputStream
        stream.write(buffer as ByteArray, 0, position)
        position = 0
    }

    /**
     * Reads the state under the same lock updateState writes it with.
     */
    fun getState(): Int {
        synchronized(target!!) {
            return position
        }
    }

    /**
     * Encodes chars[0, count) as UTF-8 after any bytes already in buffer; a count outside
     * 0..chars.size throws IllegalArgumentException.
     */
    fun encodeUtf8(chars: CharArray, count: Int) {
        val length = count
        if (count < 0) {
            throw IllegalArgumentException("count < 0")
        }
        if (count > chars.size) {
            val sb = StringBuilder()
            sb.append("count > string.length: ")
            sb.append(count)
            sb.append(" > ")
            sb.append(chars.size)
            throw IllegalArgumentException(sb.toString())
        }
        var index = 0
        while (index < length) {
            val c = chars[index]
            val source = buffer as ByteArray
            if (c.code < 128) {
                if (source.size - position < 1) {
                    flushBuffer()
                }
                val start = position
                position = start + 1
                source[start] = c.code.toByte()
                val next = index + 1
                var current = next
                // Copy following ASCII characters directly while they fit in the buffer
                val min = min(length, source.size - position + next)
                while (true) {
                    if (current >= min) {
                        index = current
                        break
                    }
                    val ch = chars[current]
                    if (ch.code >= 128) {
                        index = current
                        break
                    }
                    index = current + 1
                    source[position++] = ch.code.toByte()
                    current = index
                }
            } else if (c.code < 2048) {
                if (source.size - position < 2) {
                    flushBuffer()
                }
                val start = position
                source[start] = ((c.code shr 6) or 192).toByte()
                position = start + 2
                source[start + 1] = ((c.code and 63) or 128).toByte()
                ++index
            } else if (c in '\ud800'..ERROR_CHAR) {
                val next = index + 1
                // A high surrogate at the end of the input has no partner, so the NUL char is used
                // and the pair test below fails.
                val low = if (next < count) chars[next] else '\u0000'
                // A lone low surrogate, or a high one not followed by a low one, becomes '?' and
                // only one unit is consumed.
                if (c > '\udbff' || low !in '\udc00'..ERROR_CHAR) {
                    if (source.size - position < 1) {
                        flushBuffer()
                    }
                    val start = position
                    position = start + 1
                    source[start] = 63.toByte()
                    index = next
                } else {
                    // Example: U+1F600 arrives as 0xD83D 0xDE00; 0x10000 + (0x3D shl 10) + 0x200 =
                    // 0x1F600, written as 0xF0 0x9F 0x98 0x80, and both units are consumed.
                    val codePoint = 65536 + ((c.code and 1023) shl 10) + (low.code and 1023)
                    if (source.size - position < 4) {
                        flushBuffer()
                    }
                    val start = position
                    source[start] = ((codePoint shr 18) or 240).toByte()
                    source[start + 1] = ((codePoint shr 12) and 63 or 128).toByte()
                    position = start + 4
                    source[start + 2] = ((codePoint shr 6) and 63 or 128).toByte()
                    source[start + 3] = ((codePoint and 63) or 128).toByte()
                    index += 2
                }
            } else {
                // Remaining chars are 0x800 to 0xFFFF outside the surrogate range and take three
                // bytes.
                if (source.size - position < 3) {
                    flushBuffer()
                }
                val start = position
                source[start] = ((c.code shr 12) or 224).toByte()
                source[start + 1] = ((c.code shr 6) and 63 or 128).toByte()
                position = start + 3
                source[start + 2] = ((c.code and 63) or 128).toByte()
                ++index
            }
        }
    }

    override fun writeLong(value: Long) {
        write(value.toString())
    }

    /**
     * Failure path: a timeout and any other error are logged with different reason codes, then the
     * fallback runs in both cases.
     */
    override fun zza(e: Throwable) { // overrides zzcs
        if (e is TimeoutException) {
            (this@Utf8JsonWriter.target as BillingClientImpl).logEvent(28, zzie.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT, zzcj.overrideFailure)
            zzc.zzo("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", e)
        } else {
            (this@Utf8JsonWriter.target as BillingClientImpl).logEvent(28, zzie.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION, zzcj.overrideFailure)
            zzc.zzo("BillingClientTesting", "An error occurred while retrieving billing override.", e)
        }
        (this@Utf8JsonWriter.buffer as Runnable).run()
    }

    /**
     * Zero or less means no override and runs the fallback; a positive value becomes the response
     * code of the result, which is logged with the code from position and handed to the consumer.
     */
    override fun zzb(obj: Any?) { // overrides zzcs
        val i = obj as Int
        if (i <= 0) {
            (this@Utf8JsonWriter.buffer as Runnable).run()
            return
        }
        val intValue = i
        val result = zzcj.newResult(intValue, "Billing override value was set by a license tester.")
        val reason = zzie.LICENSE_TESTER_BILLING_OVERRIDE
        (this@Utf8JsonWriter.target as BillingClientImpl).logEvent(this@Utf8JsonWriter.position, reason, result)
        (this@Utf8JsonWriter.sink as Consumer<BillingResult>).accept(result)
    }
}
