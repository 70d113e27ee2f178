/*
 * Static helpers that read whole files into byte arrays, write byte arrays to files, GZIP-compress
 * and decompress byte arrays in memory, and compute a case-insensitive string hash. None of these
 * methods throws a checked exception. Each prints the stack trace and reports the failure through
 * its result: reads and compress return null, decompress returns its input unchanged, and
 * writeFile returns without writing.
 */
package gameclient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class FileUtil {

	/**
	 * Folds the upper-cased text as hash*61 + (char - 32) and wraps silently on int overflow. For
	 * example, "ab" and "AB" both give (65-32)*61 + (66-32) = 2047, and empty text gives 0.
	 */
	public static int hash(String text) {
		text = text.toUpperCase();
		int hash = 0;

		for (int i = 0; i < text.length(); ++i) {
			hash = hash * 61 + text.charAt(i) - 32;
		}

		return hash;
	}

	public static byte[] readFileByName(String name) {
		try {
			// The name is appended directly to the cache base path string.
			File file = new File(CachePaths.getBasePath() + name);
			int length = file.exists() ? 1 : 0;
			if (!DebugFlags.debug ) {
				if (length == 0) {
					System.out.println(messages[0] + file.getAbsolutePath() +
							messages[1]);
					return null;
				}
				length = (int) file.length();
			}

			byte[] data = new byte[length];
			FileInputStream input = new FileInputStream(file);
			input.read(data);
			input.close();
			return data;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] readFileContents(File file) {
		try {
			byte[] data = new byte[(int) file.length()];
			FileInputStream input = new FileInputStream(file);
			input.read(data);
			input.close();
			return data;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] compress(byte[] data) {
		try {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			GZIPOutputStream gzipOutput = new GZIPOutputStream(output);

			try {
				gzipOutput.write(data, 0, data.length);
			} finally {
				gzipOutput.close();
				output.close();
			}

			// The array is taken after the finally block has closed the GZIP stream, so its
			// trailer is already in output.
			return output.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @param compressedData     The compressed data to extract
	 * @return                   The extracted data
	 */
	public static byte[] decompress(byte[] compressedData)
	{
		boolean debug = DebugFlags.debug;
		try
		{
			GZIPInputStream gzipInput = new GZIPInputStream(new ByteArrayInputStream(compressedData));
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int bytesRead;
			while ((bytesRead = gzipInput.read(buffer)) > 0)
			{
				output.write(buffer, 0, bytesRead);
				if(debug) break;
				if(!debug)continue;
			}
			output.close();
			return output.toByteArray();
		}
		catch(IOException e)
		{
			e.printStackTrace();
			// Input that fails to decompress, such as bytes that are not GZIP data, comes back
			// unchanged instead of null.
			return compressedData;
		}
	}

	public static void writeFile(String fileName, byte[] fileContents)
	{
		try
		{
			// Null contents write nothing and leave any existing file untouched.
			if (fileContents != null)
			{
				OutputStream output = new FileOutputStream(fileName);
				try
				{
					output.write(fileContents);
				}
				finally
				{
					output.close();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static final String[] messages = new String[]{"", ""};
}
