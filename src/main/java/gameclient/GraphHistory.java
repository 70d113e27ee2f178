/*
 * Keeps the 75 most recent integer samples, newest at index 0, with their maximum, and draws them
 * as a labelled line chart in a 150 by 110 pixel box. pushSample updates both the samples and the
 * cached maximum that draw scales by.
 */
package gameclient;

public final class GraphHistory {

	private String label;
	private int[] samples = new int[75];
	private int maxSample;

	public GraphHistory(String label) {
		this.label = label;
	}

	public void pushSample(int latestSample) {
		int flag = Draw2D.breakFlag;
		int maxSample = 0;
		int i = samples.length - 1;
		// shift older samples one slot to the right
		while (true) {
			if (i > 0) {
				samples[i] = samples[i - 1];
				i--;
				if (flag != 0)
					break;
				continue;
			}
			samples[0] = latestSample;
			break;
		}

		int i1 = 0;

		while (i1 < samples.length) {
			if (flag != 0)
				break;
			if (samples[i1] > maxSample)
				maxSample = samples[i1];
			i1++;
		}

		this.maxSample = maxSample;

	}

	public void draw(int i, int j) {
		int flag = Draw2D.breakFlag;
		int boxWidth = 150;
		int box_height = 110;
		// A zero maximum becomes 1 so the divisions below never divide by zero.
		int scale = maxSample == 0 ? 1 : maxSample;
		GameClient.getInstance().font.drawCenteredString(label, i + 10 + boxWidth / 2, j + 5, 0xffffff,
				0);
		GameClient.getInstance().font.drawString(maxSample + "", i + 7, j + 18, 0xffffff, 0);
		GameClient.getInstance().font.drawString(samples[0] + "", i + 7, j + 30, 0xabcdef, 0);
		GameClient.getInstance().font.drawString("0", i + 7, j + 11 + box_height, 0xffffff, 0);
		Draw2D.drawVerticalLine(i + 10, j + 10, box_height, 0xffffff, 255);
		Draw2D.drawHorizontalLine(i + 10, j + 10 + box_height, boxWidth, 0xffffff, 255);
		int k1 = 0;
		while (k1 < samples.length - 1) {
			// Each sample takes 150 / 75 = 2 pixels across; the height is sample * 90 / scale
			// percent of 110, so a sample equal to the maximum rises 90 * 110 / 100 = 99 pixels
			// above the baseline.
			Draw2D.drawLine(i + 11 + boxWidth / samples.length * k1, j + 9
					+ box_height - samples[k1] * 90 / scale
					* box_height / 100, i + 11 + boxWidth
					/ samples.length * (k1 + 1), j + 9 + box_height
					- samples[k1 + 1] * 90 / scale * box_height / 100,
					0xabcdef);
			k1++;
			if (flag != 0)
				break;
		}
	}

}
