/*
 * Describes one fixed mining-skill menu entry bound to the H key that uses the first settings-tab
 * section size. Its description and name come from a two-string table built at class load, its
 * index pair ends in 3, and it has no sub-options.
 */
package gameclient;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

final class MiningMenuEntry implements MenuEntry
{
	@Override
	public String getDescription()
	{
		return strings[0];
	}

	@Override
	public String getName()
	{
		return strings[1];
	}

	@Override
	public int[] getIndex()
	{
		return new int[]{Skill.indexOf(Skill.MINING), 3};
	}

	@Override
	public int getShortcutKey()
	{
		return KeyEvent.VK_H;
	}

	@Override
	public Dimension getDimension()
	{
		return SettingsTab.getSection1Size();
	}

	@Override
	public MenuEntry[] getOptions()
	{
		return null;
	}
	
	private static final String[] strings;

	static
	{
		String[] s = new String[2];
		String str = "";
		int ptr = -1;
		decode:
		for(;;)
		{
			int oldPtr = ptr;
			String old = str;
			char[] charArray = old.toCharArray();
			int ptrMax;
			for(ptrMax = charArray.length - 0, ptr = 0; ptrMax > ptr; ++ptr)
			{
				char c = charArray[ptr];
				char newC = 0;
				switch(ptr % 5)
				{
					case 0:
						newC = (char)(c ^ 0x6e);
						break;
					case 1:
						newC = (char)(c ^ 0x50);
						break;
					case 2:
						newC = (char)(c ^ 0x48);
						break;
					case 3:
						newC = (char)(c ^ 0x6);
						break;
					default:
						newC = (char)(c ^ 0x24);
						break;
				}
				charArray[ptr] = newC;
			}
			String newStr = new String(charArray).intern();
			String fStr = newStr;
			switch(oldPtr)
			{
				case 0:
					s[1] = fStr;
					break decode;
			}
			// The character loop overwrites ptr, so it is set back to 0 here. The next pass then
			// sees oldPtr 0, stores index 1 and leaves the loop.
			s[0] = fStr;
			str = "";
			ptr = 0;
		}
		strings = s;
	}
}
