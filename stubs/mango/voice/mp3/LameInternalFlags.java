/*
 * Stand-in for the bundled LAME encoder's internal flags, with the fields the quantizers in the
 * app read; the encoder's own are jump3r's.
 */
package mango.voice.mp3;

public class LameInternalFlags {

	public int mode_gr;
	public int noise_shaping;
}
