package gameclient;

import java.io.File;
import java.util.ArrayList;

/**
 * @brief Caches entries of an archive file in a fixed number of slots
 */
public class ArchiveCache
{
	/**
	 * The packed archive
	 */
	private PackedArchive archive;
	/**
	 * The name
	 */
	private String name;
	/**
	 * The maximum capacity
	 */
	private int capacity;
	/**
	 * The cursor position
	 */
	private int cursor;
	/**
	 * Array of offsets
	 */
	private int[] offsets;
	/**
	 * The current hash
	 */
	private int hash;
	/**
	 * An array list of keys
	 */
	private ArrayList keys;
	/**
	 * Array of cache slots
	 */
	private CacheSlot[] slots;
	/**
	 * THe index buffer
	 */
	private ByteBuffer indexBuffer;
	/**
	 * the header size
	 */
	private int headerSize;
	/**
	 * A boolean for if to preload the file or not
	 */
	private boolean preload;

	/**
	 * @brief
	 * Creates a new archive cache
	 * @param handle the packed archive
	 * @param n the name of the file
	 * @param cap the capacity desired
	 * @param preload weither or not to preload the file
	 */
	public ArchiveCache(PackedArchive handle, String n, int cap, boolean preload)
	{
		boolean state = CacheSlot.slotFlag;
		this.archive = handle;
		this.name = n;
		this.capacity = cap;
		this.preload = preload;
		if(Flags.flagsEnabled)
			CacheSlot.slotFlag = !state;
	}

	/**
	 * Loads the header and data of this archive and creates the cache slots
	 */
	public void load()
	{
		boolean state = CacheSlot.slotFlag;
		ByteBuffer buffer = null;
		
		if(this.preload)
		{
			byte[] data0 = FileUtil.readFileContents(new File(CachePaths.getBasePath() + this.name + strings[1]));
			byte[] data1 = FileUtil.readFileContents(new File(CachePaths.getBasePath() + this.name + strings[0]));
			buffer = new ByteBuffer(data0);
			this.indexBuffer = new ByteBuffer(FileUtil.decompress(data1));
		}
		else
		{
			byte[] data = FileUtil.readFileContents(new File(CachePaths.getBasePath() + this.name + strings[0]));
			ByteBuffer indexBuffer = new ByteBuffer(FileUtil.decompress(data));
			buffer = this.readHeader(indexBuffer);
			this.indexBuffer = this.readIndexBuffer(indexBuffer);
		}
		
		int count = buffer.readUnsignedShort();
		
		int i = 0;
		int j = 0;
		
		this.offsets = new int[count];
		this.keys = new ArrayList(count);
		
		while(true)
		{
			if(j < count)
			{
				int key = buffer.readShort();
				int length = buffer.readShort();
				this.offsets[j] = i;
				this.keys.add(j, Integer.valueOf(key));
				
				// offsets advance by 8 plus the entry length
				i += 8 + length;
				
				++j;
				if(state)
					break;
				if(!state)
					continue;
				
				Flags.flagsEnabled = !Flags.flagsEnabled;
			}
			this.slots = new CacheSlot[this.capacity];
			break;
		}
		
		j = 0;
		while(j < this.capacity)
		{
			this.slots[j] = new CacheSlot();
			j++;
			if(state)
				break;
		}
	}

	/**
	 * @brief
	 * Reads the header
	 * @param b the buffer to read from
	 * @return returns the header buffer
	 */
	private ByteBuffer readHeader(ByteBuffer b)
	{
		this.headerSize = b.readUnsignedShort();
		
		return new ByteBuffer(b.slice(2, this.headerSize));
	}
	
	/**
	 * @brief
	 * Reads the index buffer
	 * @param b the buffer to read from
	 * @return returns the index buffer
	 */
	private ByteBuffer readIndexBuffer(ByteBuffer b)
	{
		int indexStart = this.headerSize + 2;
		
		return new ByteBuffer(b.slice(indexStart, b.buffer.length - indexStart));
	}

	/**
	 * Returns the hash value of the specified key
	 * @param keys the keys to compute the hash of
	 * @return the hash of the keys
	 */
	private int computeHash(String[] keys)
	{
		String hashString = "";
		if(keys != null)
		{
			int i = 0;
			while(i < keys.length)
			{
				String prepend = i != 0 ? "" : "";
				hashString += prepend + keys[i];
				
				++i;
			}
		}
		return FileUtil.hash(hashString);
	}

	/**
	 * @brief
	 * Finds the initialized cacheslot object
	 * @param keys the key of the cache slot
	 * @return the cached slot, the next slot filled from the archive, or null if the keys are not in it
	 */
	public CacheSlot find(String[] keys)
	{
		this.hash = computeHash(keys);
		
		int i = 0;
		
		while(i < this.slots.length)
		{
			if(this.slots[i].getHash() == this.hash)
				return this.slots[i];
			
			++i;
		}
		
		this.cursor = (this.cursor + 1) % this.capacity;
		CacheSlot slot = this.slots[this.cursor];
		int index = this.keys.indexOf(this.hash);
		
		if(index != -1)
		{
			this.indexBuffer.position = this.offsets[index];
			slot.load(this.offsets[index], this.indexBuffer);
			this.moveToFront(slot);
			return slot;
		}
		
		return null;
	}

	/**
	 * @brief
	 * Move the cache slot to the front of the array
	 * @param cacheSlot the cache slot to move
	 */
	public void moveToFront(CacheSlot cacheSlot)
	{
		if(this.slots == null)
			return;
		
		int i = 0;
		
		while(i < capacity)
		{
			if(this.slots[i] == cacheSlot)
				return;
			
			++i;
		}
		
		// shift from the back so each slot moves down by one
		i = capacity - 1;
		
		while(i >= 1)
		{
			if(this.slots[i - 1] != null)
				this.slots[i] = this.slots[i - 1];
			
			--i;
		}
		
		this.slots[0] = cacheSlot;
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
						newC = (char)(c ^ 0x4f);
						break;
					case 1:
						newC = (char)(c ^ 0x36);
						break;
					case 2:
						newC = (char)(c ^ 0x3e);
						break;
					case 3:
						newC = (char)(c ^ 0x36);
						break;
					default:
						newC = (char)(c ^ 0x21);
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
			s[0] = fStr;
			str = "";
			ptr = 0;
		}
		strings = s;
	}
}
