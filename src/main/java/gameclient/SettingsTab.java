/*
 * Describes one menu tab with a fixed name, size and shortcut key; its options are the Skill
 * values. The class also holds static option arrays, each with its own width, for other sections.
 * Every section array and size is built once when the class initialises. Package-level getters
 * hand them out and return the same shared objects on each call. The tab's name is set in the
 * static block at the end, which runs after all the section fields above it are built.
 */
package gameclient;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

final class SettingsTab extends BaseMenuEntry
{
	private static final int maxRows = 6;

	/**
	 * Every section size is 13 high; the widths differ, ranging from 65 to 140.
	 */
	private static final Dimension section4Size = new Dimension(140, 13);

	private static final MenuEntry[] section4Dialog = new MenuEntry[]
	{
		new Section4Option1(),
		new Section4Option2(),
		new Section4Option3(),
		new Section4Option4()
	};

	private static final Dimension section2Size = new Dimension(110, 13);

	private static final MenuEntry[] section2Dialog = new MenuEntry[]
	{
		new Section2Option1(),
		new FishingMenuEntry(),
		new Section2Option3(),
		new Section2Option4()
	};

	private static final Dimension section10Size = new Dimension(105, 13);

	private static final MenuEntry[] section10Dialog = new MenuEntry[]
	{
			new Section10Option1(),
			new Section10Option2(),
			new Section10Option3()
	};

	private static final Dimension section12Size = new Dimension(130, 13);

	private static final MenuEntry[] section12Dialog = new MenuEntry[]
	{
			new SlayerOption(),
			new SlayerGuide(),
			new SlayerMenuEntry2(),
			new Section12Option4(),
			new Section12Option5(),
			new Section12Option6()
	};

	private static final Dimension section5Size = new Dimension(120, 13);

	private static final MenuEntry[] section5Dialog = new MenuEntry[]
	{
		new Section5Option1(),
		new Section5Option2(),
		new Section5Option3()
	};

	private static final Dimension section11Size = new Dimension(125, 13);

	private static final MenuEntry[] section11Dialog = new MenuEntry[]
	{
			new RunecraftingOption()
	};

	private static final Dimension section14Size = new Dimension(112, 13);

	private static final MenuEntry[] section14Dialog = new MenuEntry[]
	{
			new SummoningMenuEntry(),
			new Section14Option2()
	};

	private static final Dimension section16Size = new Dimension(105, 13);

	private static final MenuEntry[] section16Dialog = new MenuEntry[]
	{
			new Section16Option1(),
			new FarmingMenuEntry(),
			new FarmingMenuEntry2(),
			new FarmingOption3(),
			new FarmingOption4(),
			new FarmingOption(),
			new FarmingGuide(),
			new FarmingMenuEntry3(),
			new Section16Option9(),
			new Section16Option10(),
			new Section16Option11()
	};

	private static final Dimension section7Size = new Dimension(95, 13);

	private static final MenuEntry[] section7Dialog = new MenuEntry[]
	{
		new Section7Option1(),
		new Section7Option2(),
		new Section7Option3()
	};

	private static final Dimension section8Size = new Dimension(65, 13);

	private static final MenuEntry[] section8Dialog = new MenuEntry[]
	{
		new FiremakingTab()
	};

	private static final Dimension section15Size = new Dimension(105, 13);

	private static final MenuEntry[] section15Dialog = new MenuEntry[]
	{
			new Section15Option1(),
			new ThievingOption()
	};

	private static final Dimension section13Size = new Dimension(70, 13);

	private static final MenuEntry[] section13Dialog = new MenuEntry[]
			{
					new SmithingTab(),
					new Section13Option2()
			};

	private static final Dimension section6Size = new Dimension(90, 13);

	private static final MenuEntry[] section6Dialog = new MenuEntry[]
	{
		new Section6Option1(),
		new Section6Option2()
	};

	private static final Dimension section3Size = new Dimension(75, 13);

	private static final MenuEntry[] section3Dialog = new MenuEntry[]
	{
		new Section3Option1()
	};

	private static final Dimension section9Size = new Dimension(115, 13);

	private static final MenuEntry[] section9Dialog = new MenuEntry[]
	{
		new Section9Option1()
	};

	private static final Dimension section1Size = new Dimension(120, 13);

	private static final MenuEntry[] section1Dialog = new MenuEntry[]
	{
		new Section1Option1(),
		new Section1Option2(),
		new Section1Option3(),
		new MiningMenuEntry(),
		new MiningAltMenuEntry(),
		new MiningOption()
	};

	/**
	 * Set once in the static block at the end of the class, before any instance method can read
	 * it.
	 */
	public static final String displayName;

	private SettingsTab() {
	}

	@Override
	public Dimension getDimension()
	{
		// Returns a new Dimension on each call, so a caller may change it without affecting the
		// tab. The section sizes below work differently: they are shared.
		return new Dimension(100, 13);
	}

	@Override
	public String getName()
	{
		return displayName;
	}

	@Override
	public int getShortcutKey()
	{
		return KeyEvent.VK_S;
	}

	@Override
	public MenuEntry[] getOptions()
	{
		// An enum's values() returns a fresh array on each call, in the order the Skill constants
		// are declared.
		return Skill.values();
	}

	@Override
	public String getDescription()
	{
		// The tab has no description, so callers get null.
		return null;
	}

	/**
	 * The ExtraOption argument is ignored, so every instance is the same as one built with no
	 * argument.
	 */
	SettingsTab(final ExtraOption constant)
	{
		this();
	}

	/**
	 * The section getters return the arrays stored in the fields, not copies. A caller that writes
	 * into one changes it for every later caller.
	 */
	static MenuEntry[] getSection5Options()
	{
		return SettingsTab.section5Dialog;
	}

	static MenuEntry[] getSection6Options()
	{
		return SettingsTab.section6Dialog;
	}

	static MenuEntry[] getSection7Options()
	{
		return SettingsTab.section7Dialog;
	}

	static MenuEntry[] getSection16Options()
	{
		return SettingsTab.section16Dialog;
	}

	static MenuEntry[] getSection8Options()
	{
		return SettingsTab.section8Dialog;
	}

	static MenuEntry[] getSection2Options()
	{
		return SettingsTab.section2Dialog;
	}

	static MenuEntry[] getSection3Options()
	{
		return SettingsTab.section3Dialog;
	}

	static MenuEntry[] getSection9Options()
	{
		return SettingsTab.section9Dialog;
	}

	static MenuEntry[] getSection10Options()
	{
		return SettingsTab.section10Dialog;
	}

	static MenuEntry[] getSection1Options()
	{
		return SettingsTab.section1Dialog;
	}

	static MenuEntry[] getSection11Options()
	{
		return section11Dialog;
	}

	static MenuEntry[] getSection12Options()
	{
		return section12Dialog;
	}

	static MenuEntry[] getSection13Options()
	{
		return section13Dialog;
	}

	static MenuEntry[] getSection14Options()
	{
		return section14Dialog;
	}

	static MenuEntry[] getSection15Options()
	{
		return section15Dialog;
	}

	static MenuEntry[] getSection4Options()
	{
		return SettingsTab.section4Dialog;
	}

	/**
	 * Dimension is mutable, so a caller that sets width or height on a returned size changes it
	 * for every other caller too.
	 */
	static Dimension getSection1Size()
	{
		return SettingsTab.section1Size;
	}

	static Dimension getSection2Size()
	{
		return SettingsTab.section2Size;
	}

	static Dimension getSection3Size()
	{
		return SettingsTab.section3Size;
	}

	static Dimension getSection4Size()
	{
		return SettingsTab.section4Size;
	}

	static Dimension getSection5Size()
	{
		return SettingsTab.section5Size;
	}

	static Dimension getSection6Size()
	{
		return SettingsTab.section6Size;
	}

	static Dimension getSection7Size()
	{
		return SettingsTab.section7Size;
	}

	static Dimension getSection8Size()
	{
		return SettingsTab.section8Size;
	}

	static Dimension getSection9Size()
	{
		return SettingsTab.section9Size;
	}

	static Dimension getSection10Size()
	{
		return SettingsTab.section10Size;
	}

	static Dimension getSection11Size() {
		return section11Size;
	}

	static Dimension getSection12Size() {
		return section12Size;
	}

	static Dimension getSection13Size() {
		return section13Size;
	}

	static Dimension getSection14Size() {
		return section14Size;
	}

	static Dimension getSection15Size() {
		return section15Size;
	}

	static Dimension getSection16Size() {
		return section16Size;
	}

	// Strings are stored XOR-ed with a repeating five-value key.
	private static String decode(String encoded)
	{
		// The keys for positions 0 and 4 are both 16. Position 9 (9 % 5 = 4) and position 10 (10 %
		// 5 = 0) therefore use the same key.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 16;
					break;
				case 1:
					key = 22;
					break;
				case 2:
					key = 8;
					break;
				case 3:
					key = 55;
					break;
				default:
					key = 16;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	static {
		// Java runs static initialisers in textual order, so this assignment happens after every
		// section array and size above has been built.
		displayName = decode("");
	}
}
