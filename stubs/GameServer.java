// Stand-in for the game server, which is not rebuilt. It listens on the loopback address at the
// port given as its argument, accepts the client and prints each block of bytes it receives as
// hex, one line each, until the client goes. It sends no answers of its own.
// Run: java stubs/GameServer.java PORT
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class GameServer {
	public static void main(String[] args) throws Exception {
		try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 1, InetAddress.getLoopbackAddress())) {
			System.out.println("listening on " + server.getLocalSocketAddress());
			try (Socket client = server.accept(); InputStream in = client.getInputStream()) {
				byte[] block = new byte[5000];
				int read;
				while ((read = in.read(block)) != -1) {
					StringBuilder line = new StringBuilder();
					for (int i = 0; i < read; i++)
						line.append(String.format("%02x", block[i] & 0xff));
					System.out.println(line);
				}
			}
		}
	}
}
