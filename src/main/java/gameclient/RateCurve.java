/*
 * Piecewise-linear curve stepped one sample at a time. load reads an int base value, two unsigned
 * shorts and a counted list of pairs, each an unsigned-short key and a signed-short value.
 * interpolate walks the values in 15-bit fixed point, placing each key at key/65536 of the
 * duration. reset must run before each new pass, because counter, limit and index persist between
 * calls.
 */
package gameclient;

public final class RateCurve {
	public int pairCount;
	public int[] keys;
	public int[] values;

	public int scaleA;
	public int scaleB;
	public int baseValue;

	public int limit;
	public int index;
	public int step;
	public int accumulator;
	public int counter;
	public static int defaultShift;

	public void load(ByteBuffer buffer) {
		this.baseValue = buffer.readInt();
		this.scaleA = buffer.readUnsignedShort();
		this.scaleB = buffer.readUnsignedShort();
		this.readPairs(buffer);
	}

	public void readPairs(ByteBuffer buffer) {
		int gate = Client.gate;
		this.pairCount = buffer.readInt();
		this.keys = new int[this.pairCount];
		this.values = new int[this.pairCount];

		for (int i = 0; i < this.pairCount; ++i) {
			this.keys[i] = buffer.readUnsignedShort();
			this.values[i] = buffer.readShort();
			if (gate != 0) {
				break;
			}
		}

	}

	public void reset() {
		this.limit = 0;
		this.index = 0;
		this.step = 0;
		this.accumulator = 0;
		this.counter = 0;
	}

	public int interpolate(int duration) {
		int gate = Client.gate;
		// With the gate set, nothing is advanced
		if (gate != 0) {
			return this.counter >> this.limit;
		}
		if (this.counter >= this.limit) {
			this.accumulator = this.values[this.index++] << 15;
			if (this.index >= this.pairCount) {
				this.index = this.pairCount - 1;
			}
			// For example, with keys {0, 32768}, values {0, 100} and duration 10, limit becomes 5
			// and step becomes 20<<15. Successive calls then return 0, 20, 40, 60 and 80.
			this.limit = (int) (this.keys[this.index] / 65536.0D * duration);
			if (this.limit > this.counter) {
				this.step = ((this.values[this.index] << 15) - this.accumulator) / (this.limit - this.counter);
			}
		}

		this.accumulator += this.step;
		++this.counter;
		return this.accumulator - this.step >> 15;
	}
}
