/*
 * Persists ScreenshotManager.folderPath as the single line of a file under the cache base path.
 * ensureFile overwrites the file with the current path. readFile loads the first line back, but
 * only when the file exists and Config.debug is 0.
 */
package gameclient;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public final class SaveFile {

	private static final String fileName = "";
	private static File saveFile = new File(CachePaths.getBasePath() + fileName);

	public static void ensureFile() throws IOException
	{
		boolean exists = saveFile.exists();
		int debug = Config.debug;

		if(debug == 0 && !exists) {
			saveFile.createNewFile();
		}
		// FileWriter truncates the file, so it ends up holding only the path, with no line
		// terminator.
		BufferedWriter writer = new BufferedWriter(new FileWriter(saveFile.getAbsolutePath()));
		try {
			writer.write(ScreenshotManager.folderPath);
		} finally {
			writer.close();
		}
	}

	public static void readFile() throws IOException
	{
		boolean exists = saveFile.exists();

		if (!exists)
		{
			return;
		}

		BufferedReader reader = new BufferedReader(new FileReader(saveFile.getAbsolutePath()));
		try
		{
			String s = reader.readLine();
			int debug = Config.debug;
			if (debug != 0)
			{
				return;
			}
			if (s != null)
			{
				ScreenshotManager.folderPath = s;
			}
		}
		finally
		{
			reader.close();
		}
	}

}
