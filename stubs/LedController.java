/*
 * Stand-in for the Wi-Fi LED controller (WF100, WF103, WF200, WF300), a device that cannot be had
 * here. It is not the controller's firmware: it listens on 127.0.0.1 (port 5000 unless given),
 * accepts the app's connections one after another, and prints every 10-byte frame as received
 * and with the nibble exchange undone. It drives no LED and answers nothing.
 *
 * Run: java stubs/LedController.java [port]
 */
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class LedController {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 5000;
		try (ServerSocket server = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"))) {
			System.out.println("LED controller listening on 127.0.0.1:" + port);
			while (true) {
				try (Socket app = server.accept()) {
					System.out.println("connected: " + app.getRemoteSocketAddress());
					DataInputStream in = new DataInputStream(app.getInputStream());
					byte[] frame = new byte[10];
					while (true) {
						in.readFully(frame);
						System.out.println("frame " + hex(frame) + "  undone " + hex(undo(frame)));
					}
				} catch (EOFException e) {
					System.out.println("disconnected");
				} catch (IOException e) {
					System.out.println("connection lost: " + e.getMessage());
				}
			}
		}
	}

	// Byte i and byte 9-i swapped nibbles when the app built the frame; this swaps them back.
	static byte[] undo(byte[] frame) {
		byte[] f = frame.clone();
		for (int i = 0; i < 5; i++) {
			int x = f[i], y = f[9 - i];
			f[i] = (byte) ((x & 0xF0) | (y >> 4 & 0x0F));
			f[9 - i] = (byte) ((x & 0x0F) << 4 | (y & 0x0F));
		}
		return f;
	}

	static String hex(byte[] f) {
		StringBuilder s = new StringBuilder();
		for (byte b : f)
			s.append(String.format("%02X ", b & 0xFF));
		return s.toString().trim();
	}
}
