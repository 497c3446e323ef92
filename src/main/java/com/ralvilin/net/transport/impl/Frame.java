package com.ralvilin.net.transport.impl;

/**
 * One message of the client protocol. On the wire a frame is a 4-byte big-endian body length
 * followed by the body: kind (1 byte), request id (8 bytes), command code (8 bytes) and one
 * value written by FrameCodec. Request ids match answers, errors and resource chunks to their
 * requests; one-way commands and pushes carry id 0.
 */
public final class Frame {

	/**
	 * Handshake. Client: {version bytes, client id, personal config token, connector index}; server:
	 * {server time}.
	 */
	public static final byte HELLO = 0;
	/** One-way command, either way; from the server it is a push. Value: the Object[] parameters. */
	public static final byte COMMAND = 1;
	/** Client request that expects ANSWER or ERROR with the same id. Value: the Object[] parameters. */
	public static final byte REQUEST = 2;
	/** Server answer to a REQUEST. Value: the Object[] answer, possibly null. */
	public static final byte ANSWER = 3;
	/** Server refusal of a REQUEST or RESOURCE. Value: the Long error code. */
	public static final byte ERROR = 4;
	/** Client resource request. Value: {type, id} strings. */
	public static final byte RESOURCE = 5;
	/** Server resource part. Value: {Long total, Long index (from 1), part}. */
	public static final byte CHUNK = 6;

	public final byte kind;
	/**
	 * Zero for one-way commands and pushes; answers, errors and chunks repeat their request's id.
	 */
	public final long id;
	public final long code;
	public final Object value;

	public Frame(byte kind, long id, long code, Object value) {
		this.kind = kind;
		this.id = id;
		this.code = code;
		this.value = value;
	}

	/**
	 * The value as a parameter array: null gives an empty array and a non-array is wrapped.
	 */
	public Object[] params() {
		// An absent value reads as no parameters, so callers need no null check.
		if (value == null) return new Object[0];
		if (value instanceof Object[]) return (Object[]) value;
		// A single value, such as the Long of an ERROR frame, becomes a one-element array.
		return new Object[] { value };
	}

	@Override
	public String toString() {
		// The value is left out, so logging a frame never renders its parameters or resource data.
		return "Frame{kind=" + kind + ", id=" + id + ", code=" + code + "}";
	}
}
