package com.game.jokervip.network;

import com.badlogic.gdx.Gdx;
import com.game.jokervip.clientserver.ReceiveData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The one connection to the game server. On the wire each frame is the command byte, the payload
 * length as an int and the payload. A reader thread hands every reply to the render thread.
 */
public class NetworkUtil {
	/** The server address; the launcher sets it from its settings. */
	public static String host = "127.0.0.1";
	public static int port = 8888;

	private static NetworkUtil instance;
	private Socket socket;
	private DataOutputStream out;

	public static NetworkUtil GI() {
		if (instance == null)
			instance = new NetworkUtil();
		return instance;
	}

	/** Opens the connection unless it is open, then sends the message. */
	public synchronized void connect(Message message) {
		if (socket == null) {
			try {
				Socket s = new Socket();
				s.connect(new InetSocketAddress(host, port), 5000);
				socket = s;
				out = new DataOutputStream(s.getOutputStream());
				startReader(s);
			} catch (IOException e) {
				lost(null, "Không thể kết nối đến máy chủ, vui lòng thử lại sau!");
				return;
			}
		}
		sendMessage(message);
	}

	public synchronized void sendMessage(Message message) {
		if (socket == null)
			return;
		try {
			byte[] data = message.getData();
			out.writeByte(message.command);
			out.writeInt(data.length);
			out.write(data);
			out.flush();
		} catch (IOException e) {
			lost(socket, "Mất kết nối đến máy chủ!");
		}
	}

	/** Closes the connection on purpose: no message follows. */
	public synchronized void close() {
		if (socket == null)
			return;
		try {
			socket.close();
		} catch (IOException e) {
		}
		socket = null;
	}

	private void startReader(final Socket s) {
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					DataInputStream in = new DataInputStream(s.getInputStream());
					while (true) {
						byte command = in.readByte();
						byte[] payload = new byte[in.readInt()];
						in.readFully(payload);
						final Message message = new Message(command, payload);
						Gdx.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								ReceiveData.onMessage(message);
							}
						});
					}
				} catch (IOException e) {
					lost(s, "Mất kết nối đến máy chủ!");
				}
			}
		}, "network-reader");
		reader.setDaemon(true);
		reader.start();
	}

	/** Reports a failed or dropped connection, unless it was closed on purpose. */
	private synchronized void lost(Socket s, final String reason) {
		if (s != socket)
			return;
		close();
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				ReceiveData.onDisconnect(reason);
			}
		});
	}
}
