/*
 * Reads and writes big-endian values over a fixed byte array through one shared cursor, position,
 * which every read and write moves forward. Each multi-byte read is built from readUnsignedByte
 * calls. No bounds are checked, so a read or write past the array throws
 * ArrayIndexOutOfBoundsException.
 */
package gameclient;

import java.nio.charset.StandardCharsets;

/**
 * A big-endian reader and writer over a byte array.
 */
public final class ByteBuffer {

	public final byte[] buffer;

	public int position;

	public ByteBuffer(byte[] buffer) {
		this.buffer = buffer;
	}

	public int readByte() {
		return buffer[position++];
	}

	public int readUnsignedByte() {
		return buffer[position++] & 0xff;
	}

	public int readShort() {
		// The short cast sign-extends: bytes 0xFF 0xFE give 65534, which becomes -2.
		return (short) readUnsignedShort();
	}

	public int readUnsignedShort() {
		// Java evaluates operands left to right, so the first byte read becomes the high byte.
		return readUnsignedByte() << 8 | readUnsignedByte();
	}

	public int readTriByte() {
		return readUnsignedByte() << 16 | readUnsignedShort();
	}

	public int readInt() {
		return readUnsignedShort() << 16 | readUnsignedShort();
	}

	/** Reads the bytes up to a 10, which ends the string. */
	public String readString() {
		int start = position;
		while (buffer[position] != 10)
			position++;
		// The position++ steps past the terminator so the next read starts after it; ISO-8859-1
		// turns each byte into one char.
		return new String(buffer, start, position++ - start, StandardCharsets.ISO_8859_1);
	}

	/** A copy of length bytes from start. */
	public byte[] slice(int start, int length) {
		byte[] data = new byte[length];
		System.arraycopy(buffer, start, data, 0, length);
		return data;
	}

	public void writeOpcode(int opcode) {
		buffer[position++] = (byte) opcode;
	}

	public void writeInt(int value) {
		buffer[position++] = (byte) (value >> 24);
		buffer[position++] = (byte) (value >> 16);
		buffer[position++] = (byte) (value >> 8);
		buffer[position++] = (byte) value;
	}
}
