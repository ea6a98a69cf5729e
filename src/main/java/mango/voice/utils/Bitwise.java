package mango.voice.utils;

public class Bitwise {

	private Bitwise() {
	}

	public static final boolean isPowerOf2(int x) {
		// Clearing the lowest set bit leaves zero only for a single set bit: 8 & 7 = 0, 6 & 5 = 4.
		return x > 0 && (x & (x-1)) == 0;
	}

	// reverses the lowest m bits of j
	public static final int bitrev(int j, int m) {
		// Bits above m are ignored: bitrev(6, 3) turns 110 into 011, giving 3.
		int tmp = 0;
		for (int i = 0; i < m; j >>= 1, i++) {
			tmp = (tmp << 1) | (j & 1);
		}
		return tmp;
	}
}
