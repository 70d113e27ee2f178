/*
 * Writes a gzip-compressed stream of tagged records to SpriteCache.cacheFile. It first writes one
 * record per file found under the cache root, descending into subdirectories, and then one record
 * per entry in SpriteCache.entries. Each record is six tag-byte/value pairs in a fixed order: ID,
 * NAME, OFFSET_X, OFFSET_Y, DATA_LENGTH and DATA_BLOCK. An IOException ends the export and is
 * printed instead of thrown. The try-with-resources block closes the stream, which also finishes
 * the gzip output.
 */
package gameclient;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

@SuppressWarnings("CallToPrintStackTrace")
public class ArchiveExporter {

    private static final String rootPrefix = decode("");

    public static void exportCache() {
        // Disk files are written before the in-memory entries, so a reader meets them in that
        // order. Each data length is written just before its block so a reader knows how many
        // bytes follow.
        try (DataOutputStream dataOutput = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(SpriteCache.cacheFile)))) {
            writeDirectory(CachePaths.getRoot() + rootPrefix, dataOutput);
            for (CacheEntry entry : SpriteCache.entries) {
                dataOutput.writeByte(CacheTag.ID.getOpCode());
                dataOutput.writeInt(entry.getId());

                dataOutput.writeByte(CacheTag.NAME.getOpCode());
                dataOutput.writeUTF(entry.getName());

                dataOutput.writeByte(CacheTag.OFFSET_X.getOpCode());
                dataOutput.writeInt(entry.getOffsetX());

                dataOutput.writeByte(CacheTag.OFFSET_Y.getOpCode());
                dataOutput.writeInt(entry.getOffsetY());

                dataOutput.writeByte(CacheTag.DATA_LENGTH.getOpCode());
                dataOutput.writeInt(entry.getData().length);

                dataOutput.writeByte(CacheTag.DATA_BLOCK.getOpCode());
                dataOutput.write(entry.getData(), 0, entry.getData().length);
            }
        } catch (final IOException exception) {
            exception.printStackTrace();
        }
    }

    private static void writeDirectory(final String path, final DataOutputStream dataOutput) throws IOException {
        final File[] files = new File(path).listFiles();
        // listFiles returns null when the path is not a readable directory; nothing is written for
        // it then.
        if (files == null) {
            return;
        }

        for (final File file : files) {
            // Directories are only descended into, never written as entries
            if (file.isDirectory()) {
                writeDirectory(file.getAbsolutePath(), dataOutput);
                continue;
            }

            final String absoluteFilePath = file.getAbsolutePath();
            // Entry name is derived from the path relative to the root directory
            final String relativePath = absoluteFilePath.substring((CachePaths.getRoot() + rootPrefix + File.separator).length());
            final String entryName = relativePath.substring(0, relativePath.indexOf("")).replace("", "").toLowerCase();
            final byte[] fileData = FileUtil.readFileContents(new File(absoluteFilePath));
            dataOutput.writeByte(CacheTag.ID.getOpCode());
            // Records for disk files always get ID 1 and zero offsets; only the in-memory entries
            // carry their own values.
            dataOutput.writeInt(1);

            dataOutput.writeByte(CacheTag.NAME.getOpCode());
            dataOutput.writeUTF(entryName);

            dataOutput.writeByte(CacheTag.OFFSET_X.getOpCode());
            dataOutput.writeInt(0);

            dataOutput.writeByte(CacheTag.OFFSET_Y.getOpCode());
            dataOutput.writeInt(0);

            dataOutput.writeByte(CacheTag.DATA_LENGTH.getOpCode());
            dataOutput.writeInt(fileData.length);

            dataOutput.writeByte(CacheTag.DATA_BLOCK.getOpCode());
            dataOutput.write(fileData, 0, fileData.length);
        }
    }

    // XOR-decodes an embedded string constant
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        final int[] key = {81, 94, 26, 36, 115};
        for (int i = 0; i < chars.length; i++)
            chars[i] ^= key[i % key.length];
        return new String(chars).intern();
    }
}
