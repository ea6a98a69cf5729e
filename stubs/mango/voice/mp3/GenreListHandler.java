/*
 * Stand-in for the bundled LAME encoder's genre list callback; the encoder itself is jump3r's.
 */
package mango.voice.mp3;

public interface GenreListHandler {

	public void genre_list_handler(int code, String name);
}
