package mango.voice.recorder;

/**
 * All ad related items will go here
 *
 */
public class Constants$Ad {
}
