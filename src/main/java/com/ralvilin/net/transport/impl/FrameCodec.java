package com.ralvilin.net.transport.impl;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes frames (see Frame) and the tagged values inside them. Each value starts with a
 * one-byte tag:
 * <pre>
 * 0 null
 * 1 Long       8 bytes; Integer, Short and Byte are sent as Long
 * 2 String     int byte count, UTF-8 bytes
 * 3 Boolean    1 byte
 * 4 byte[]     int count, bytes
 * 5 Double     8 bytes; Float is sent as Double
 * 6 ICollection int count, values
 * 7 array      element tag, int count, values; element tag 1/2/3/4/5/6 reads back as
 *              Long[]/String[]/Boolean[]/byte[][]/Double[]/ICollection[], 7 as Object[].
 *              long[], int[], boolean[] and double[] are sent as arrays of their boxed type.
 * </pre>
 */
public final class FrameCodec {

	/**
	 * 16 * 1024 * 1024 = 16777216 bytes. This is the limit for the body; the 4-byte length prefix
	 * is not counted.
	 */
	public static final int MAX_FRAME = 16 * 1024 * 1024;

	private static final byte T_NULL = 0;
	private static final byte T_LONG = 1;
	private static final byte T_STRING = 2;
	private static final byte T_BOOLEAN = 3;
	private static final byte T_BYTES = 4;
	private static final byte T_DOUBLE = 5;
	private static final byte T_COLLECTION = 6;
	private static final byte T_ARRAY = 7;

	/**
	 * Bounds recursion both when writing and when reading, so a value nested more than 64 levels
	 * deep fails with IOException instead of exhausting the stack.
	 */
	private static final int MAX_DEPTH = 64;

	private FrameCodec() {}

	/**
	 * Writes the whole frame with one write call; callers sharing a stream synchronize on it.
	 */
	public static void writeFrame(OutputStream out, Frame frame) throws IOException {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream(64);
		final DataOutputStream body = new DataOutputStream(buffer);
		// Placeholder for the length, patched below once the body size is known.
		body.writeInt(0);
		body.writeByte(frame.kind);
		body.writeLong(frame.id);
		body.writeLong(frame.code);
		writeValue(body, frame.value, 0);
		body.flush();
		final byte[] bytes = buffer.toByteArray();
		// Excludes the prefix. A frame with a null value has a body of 1 + 8 + 8 + 1 = 18 bytes.
		final int length = bytes.length - 4;
		// Checked before anything reaches the stream, so a rejected frame leaves nothing
		// half-written.
		if (length > MAX_FRAME) throw new IOException("Frame too large: " + length);
		bytes[0] = (byte) (length >>> 24);
		bytes[1] = (byte) (length >>> 16);
		bytes[2] = (byte) (length >>> 8);
		bytes[3] = (byte) length;
		out.write(bytes);
		// Flushed so that the frame does not wait in a buffered stream.
		out.flush();
	}

	/**
	 * Blocks for the next frame; throws EOFException when the stream ends between frames.
	 */
	public static Frame readFrame(InputStream in) throws IOException {
		// DataInputStream adds no buffering, so a fresh wrapper per call loses no bytes between
		// frames.
		final DataInputStream data = in instanceof DataInputStream ? (DataInputStream) in : new DataInputStream(in);
		final int length = data.readInt();
		// 17 = kind 1 + id 8 + code 8 bytes. The upper bound is checked before the body buffer is
		// allocated.
		if (length < 17 || length > MAX_FRAME) throw new IOException("Bad frame length: " + length);
		final byte[] body = new byte[length];
		data.readFully(body);
		// The value is parsed from its own copy of the body, so a malformed value cannot read into
		// the next frame.
		final DataInputStream bodyIn = new DataInputStream(new java.io.ByteArrayInputStream(body));
		final byte kind = bodyIn.readByte();
		final long id = bodyIn.readLong();
		final long code = bodyIn.readLong();
		final Object value = readValue(bodyIn, 0);
		// Every body byte must belong to the value.
		if (bodyIn.available() != 0) throw new IOException("Trailing bytes in frame");
		return new Frame(kind, id, code, value);
	}

	public static void writeValue(DataOutputStream out, Object value, int depth) throws IOException {
		if (depth > MAX_DEPTH) throw new IOException("Value nested too deep");
		if (value == null) {
			out.writeByte(T_NULL);
		} else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
			out.writeByte(T_LONG);
			out.writeLong(((Number) value).longValue());
		} else if (value instanceof String) {
			out.writeByte(T_STRING);
			writeString(out, (String) value);
		} else if (value instanceof Boolean) {
			out.writeByte(T_BOOLEAN);
			out.writeBoolean((Boolean) value);
		} else if (value instanceof byte[]) {
			final byte[] bytes = (byte[]) value;
			out.writeByte(T_BYTES);
			out.writeInt(bytes.length);
			out.write(bytes);
		} else if (value instanceof Double || value instanceof Float) {
			// Widened, e.g. 0.1f arrives as 0.10000000149011612.
			out.writeByte(T_DOUBLE);
			out.writeDouble(((Number) value).doubleValue());
		} else if (value instanceof ICollection) {
			final ICollection collection = (ICollection) value;
			out.writeByte(T_COLLECTION);
			out.writeInt(collection.size());
			for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
				writeValue(out, iterator.next(), depth + 1);
			}
		} else if (value instanceof java.util.Collection) {
			// a list the app builds, such as a new post's contents, goes as a collection
			writeValue(out, new CollectionWrapper((java.util.Collection<?>) value), depth);
		} else if (value.getClass().isArray()) {
			final int length = Array.getLength(value);
			out.writeByte(T_ARRAY);
			// Component types not listed in elementTag, such as Object, Byte or Character, get tag
			// 7 and read back as Object[].
			out.writeByte(elementTag(value.getClass().getComponentType()));
			out.writeInt(length);
			for (int i = 0; i < length; i++) {
				writeValue(out, Array.get(value, i), depth + 1);
			}
		} else if (value instanceof Character) {
			// Sent as a one-character String and read back as a String.
			out.writeByte(T_STRING);
			writeString(out, value.toString());
		} else {
			throw new IOException("Unsupported value type: " + value.getClass().getName());
		}
	}

	public static Object readValue(DataInputStream in, int depth) throws IOException {
		if (depth > MAX_DEPTH) throw new IOException("Value nested too deep");
		final byte tag = in.readByte();
		switch (tag) {
		case T_NULL:
			return null;
		case T_LONG:
			return in.readLong();
		case T_STRING:
			return readString(in);
		case T_BOOLEAN:
			return in.readBoolean();
		case T_BYTES: {
			final byte[] bytes = new byte[readCount(in)];
			in.readFully(bytes);
			return bytes;
		}
		case T_DOUBLE:
			return in.readDouble();
		case T_COLLECTION: {
			final int count = readCount(in);
			final CollectionWrapper collection = new CollectionWrapper(count);
			for (int i = 0; i < count; i++) {
				collection.add(readValue(in, depth + 1));
			}
			return collection;
		}
		case T_ARRAY: {
			final Class<?> type = elementType(in.readByte());
			final int count = readCount(in);
			// The element tag picks the array class, e.g. tag 2 gives String[], so callers can
			// cast the result.
			final Object[] array = (Object[]) Array.newInstance(type, count);
			for (int i = 0; i < count; i++) {
				final Object element = readValue(in, depth + 1);
				// Null fits any array. Without this check a mismatch would throw
				// ArrayStoreException rather than IOException.
				if (element != null && !type.isInstance(element)) throw new IOException("Array element of wrong type: " + element.getClass().getName());
				array[i] = element;
			}
			return array;
		}
		default:
			throw new IOException("Unknown value tag: " + tag);
		}
	}

	private static int readCount(DataInputStream in) throws IOException {
		final int count = in.readInt();
		// Every element takes at least one byte, so a count beyond the frame size is corrupt.
		if (count < 0 || count > MAX_FRAME) throw new IOException("Bad count: " + count);
		return count;
	}

	private static void writeString(DataOutputStream out, String value) throws IOException {
		// The count is in UTF-8 bytes, not chars: "é" counts 2.
		final byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		out.writeInt(bytes.length);
		out.write(bytes);
	}

	private static String readString(DataInputStream in) throws IOException {
		final byte[] bytes = new byte[readCount(in)];
		in.readFully(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	private static byte elementTag(Class<?> component) {
		if (component == Long.class || component == Integer.class || component == Short.class || component == long.class
				|| component == int.class || component == short.class) return T_LONG;
		if (component == String.class) return T_STRING;
		if (component == Boolean.class || component == boolean.class) return T_BOOLEAN;
		if (component == byte[].class) return T_BYTES;
		if (component == Double.class || component == Float.class || component == double.class || component == float.class) return T_DOUBLE;
		// Subclasses and implementations of ICollection get tag 6 as well.
		if (ICollection.class.isAssignableFrom(component)) return T_COLLECTION;
		return T_ARRAY;
	}

	private static Class<?> elementType(byte tag) throws IOException {
		switch (tag) {
		case T_LONG:
			return Long.class;
		case T_STRING:
			return String.class;
		case T_BOOLEAN:
			return Boolean.class;
		case T_BYTES:
			return byte[].class;
		case T_DOUBLE:
			return Double.class;
		case T_COLLECTION:
			return ICollection.class;
		case T_ARRAY:
			return Object.class;
		default:
			throw new IOException("Unknown array element tag: " + tag);
		}
	}

	/**
	 * Not a value type: EOFException is what readFrame throws when the peer closes.
	 */
	public static boolean isEndOfStream(IOException e) {
		// readFully also throws EOFException when the stream ends inside a frame body.
		return e instanceof EOFException;
	}
}
