/*
 * Parses a packed archive held in memory and returns named entries from it. The constructor reads
 * a six-byte header (unpacked length, then packed length) and expands the whole body by gzip or
 * ByteUtil.unpack, or keeps it as stored. It then reads a count and a table of per-entry hash,
 * size and length, and computes where each entry's data begins. getEntry hashes a name and scans
 * that table. saveFile writes bytes to a file under the cache base path. The static loadDepth
 * counter links archive loading to the toggling of Flags.enabled in saveFile.
 */
package gameclient;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class PackedArchive {
    public PackedArchive(byte[] archive) {
        try {
            ByteBuffer buffer = new ByteBuffer(archive);
            // The two header reads cover the first six bytes, which is why the payload copies
            // below start at offset 6.
            int length = buffer.readTriByte();
            int compressedLength = buffer.readTriByte();
            // A packed length of 0 marks a gzip body rather than an empty one.
            if (compressedLength == 0) {
                // Whole archive is gzipped
                byte[] compressed = new byte[archive.length - 6];
                byte[] decompressed = new byte[length];
                System.arraycopy(archive, 6, compressed, 0, archive.length - 6);
                try {
                    DataInputStream in = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(compressed)));
                    // readFully fails if the stream yields fewer than length bytes, and that
                    // failure is rethrown as a RuntimeException.
                    in.readFully(decompressed, 0, decompressed.length);
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
                this.data = decompressed;
                // The buffer is rebuilt so the entry table is read from the start of the expanded
                // bytes, not from the raw archive.
                buffer = new ByteBuffer(this.data);
                // In this case the entries are already plain bytes, so getEntry copies them
                // instead of unpacking.
                this.compressed = true;
            } else if (compressedLength != length) {
                // Whole archive is packed
                byte[] decompressed = new byte[length];
                ByteUtil.unpack(decompressed, length, archive, compressedLength, 6);
                this.data = decompressed;
                buffer = new ByteBuffer(this.data);
                this.compressed = true;
            } else {
                // Equal lengths mean a stored body. The buffer keeps reading right after the
                // six-byte header, and each entry is unpacked on its own later.
                this.data = archive;
                this.compressed = false;
            }
            count = buffer.readUnsignedShort();
            hashes = new int[count];
            sizes = new int[count];
            lengths = new int[count];
            offsets = new int[count];
            // Each table row takes 10 bytes: an int plus two three-byte fields. If the position is
            // 2 after the count and count is 3, the first entry's data starts at 32.
            int offset = buffer.position + count * 10;
            for (int i = 0; i < count; i++) {
                hashes[i] = buffer.readInt();
                sizes[i] = buffer.readTriByte();
                lengths[i] = buffer.readTriByte();
                // Entry data lies back to back in table order, so each offset is the previous
                // offset plus the previous packed length.
                offsets[i] = offset;
                offset += lengths[i];
            }
            // loadDepth counts the archives parsed while Flags.enabled is set.
            if (Flags.enabled) {
                loadDepth += 1;
            }
        } catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * Returns a new array for the first entry whose hash matches, or null if none does.
     */
    public byte[] getEntry(String string) {
        int hash = 0;
        string = string.toUpperCase();
        for (int i = 0; i < string.length(); ++i) {
            // The name is uppercased, then hash = hash*61 + ch - 32, with int overflow wrapping.
            // For example, "AB" gives 33, then 33*61 + 34 = 2047.
            hash = hash * 61 + string.charAt(i) - 32;
        }
        for (int i = 0; i < count; ++i) {
            try {
                if (hashes[i] == hash) {
                    byte[] entry = new byte[sizes[i]];
                    // sizes[i] is the unpacked size. When the entry must be unpacked, lengths[i]
                    // packed bytes are read from offsets[i].
                    if (compressed) {
                        System.arraycopy(this.data, offsets[i], entry, 0, sizes[i]);
                    } else {
                        ByteUtil.unpack(entry, sizes[i], this.data, lengths[i], offsets[i]);
                    }
                    return entry;
                }
            } catch (RuntimeException runtimeexception) {
                throw runtimeexception;
            }
        }
        return null;
    }

    /**
     * Only one directory level is created. The file name is lowercased, and a system property
     * named by strings[3] is placed between the directory path and the name.
     */
    public static void saveFile(String fileName, byte[] data) throws IOException {
        System.out.println(strings[2] + fileName + strings[1]);
        DataOutputStream oStream = null;
        File dir = new File(CachePaths.getBasePath() + strings[0]);
        dir.mkdir();
        try {
            oStream = new DataOutputStream(new FileOutputStream(dir.getAbsolutePath() + System.getProperty(strings[3]) + fileName.toLowerCase()));
            oStream.write(data, 0, data.length);
            oStream.close();
        } finally {
            if (oStream != null)
                oStream.close();
            // Runs in finally, so the completion line is printed even when the write fails.
            System.out.println(strings[4] + fileName.toLowerCase() + "");
        }
        // Once any archive has been counted, every save flips Flags.enabled.
        if (loadDepth != 0) {
            Flags.enabled = !Flags.enabled;
        }
    }

    public byte[] getData() {
        return this.data;
    }

    /**
     * Holds either the array passed in or the expanded body. getData returns it as is.
     */
    private byte[] data;

    private int count;

    /**
     * hashes, sizes, lengths and offsets are parallel arrays indexed by entry number, count long.
     */
    private int[] hashes;

    private int[] sizes;

    private int[] lengths;

    private int[] offsets;

    private boolean compressed;

    public static int loadDepth = 0;

    private static final String[] strings;

    // Decodes the string table.
    static {
        // Each char is XORed with one of five key values, chosen by its position modulo 5.
        String[] s = new String[5];
        for (int idx = 0; idx < s.length; idx++) {
            char[] s2 = "".toCharArray();
            for (int s3 = 0; s3 < s2.length; s3++) {
                int ch;
                switch (s3 % 5) {
                    case 0:
                        ch = 75;
                        break;
                    case 1:
                        ch = 31;
                        break;
                    case 2:
                        ch = 101;
                        break;
                    case 3:
                        ch = 91;
                        break;
                    default:
                        ch = 89;
                }
                s2[s3] = (char) (s2[s3] ^ ch);
            }
            s[idx] = new String(s2).intern();
        }
        strings = s;
    }
}
