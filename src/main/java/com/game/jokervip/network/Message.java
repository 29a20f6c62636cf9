/*
 * Holds a command byte together with either an output buffer for building an outgoing payload or
 * an input stream over a received one. The constructor used decides which one is set.
 */
package com.game.jokervip.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One frame: a command and its payload, written through writer() or read through reader().
 */
public class Message {
	public byte command;
	private ByteArrayOutputStream os;
	private DataOutputStream dos;
	private DataInputStream dis;

	public Message(byte command) {
		this.command = command;
		os = new ByteArrayOutputStream();
		dos = new DataOutputStream(os);
	}

	/**
	 * This form is for received frames: only the reader is set, so writer() returns null.
	 */
	public Message(byte command, byte[] payload) {
		this.command = command;
		dis = new DataInputStream(new ByteArrayInputStream(payload));
	}

	public DataOutputStream writer() {
		return dos;
	}

	public DataInputStream reader() {
		return dis;
	}

	public byte[] getData() {
		return os.toByteArray();
	}
}
