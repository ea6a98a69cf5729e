/*
 * Stand-in for the bundled LAME encoder's granule info, with the fields the quantizers in the app
 * read; the encoder's own is jump3r's.
 */
package mango.voice.mp3;

public class GrInfo {

	public int sfbCount;
	public int scalefacScale;
	public int preflag;
	public int globalGain;
}
