package gameclient;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

final class FarmingOption3 implements MenuEntry {

	@Override
	public Dimension getDimension() {
		return SettingsTab.getSection16Size();
	}

	@Override
	public String getName() {
		return strings[0];
	}

	@Override
	public int getShortcutKey() {
		return KeyEvent.VK_N;
	}

	@Override
	public String getDescription() {
		return strings[1];
	}

	@Override
	public int[] getIndex() {
		int[] iArr = new int[2];
		iArr[0] = Skill.indexOf(Skill.FARMING);
		iArr[1] = 3;
		return iArr;
	}

	@Override
	public MenuEntry[] getOptions() {
		return null;
	}

	private static final String[] strings = new String[]{"".intern(),
	"".intern()};
}
