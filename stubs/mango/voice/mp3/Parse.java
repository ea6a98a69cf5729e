/*
 * Stand-in for the bundled LAME encoder's command-line parser; jump3r parses the command line.
 */
package mango.voice.mp3;

public class Parse {
}
