/*
 * Decompresses a bzip2 block stored without its magic header. The four header bytes are streamed
 * in front of the input, so Commons Compress sees an ordinary stream.
 */
package gameclient;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.SequenceInputStream;
import java.io.UncheckedIOException;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

public final class ByteUtil {

	private static final byte[] HEADER = { 'B', 'Z', 'h', '1' };

	/**
	 * Unpacks a headerless bzip2 block: a "BZh1" stream less its 4 header bytes.
	 */
	public static void unpack(byte[] out, int outLength, byte[] in, int inLength, int inOffset) {
		try (DataInputStream stream = new DataInputStream(new BZip2CompressorInputStream(new SequenceInputStream(
				new ByteArrayInputStream(HEADER), new ByteArrayInputStream(in, inOffset, inLength))))) {
			// If fewer than outLength bytes decompress, readFully throws EOFException, which is
			// rethrown unchecked.
			stream.readFully(out, 0, outLength);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private ByteUtil() {
	}
}
