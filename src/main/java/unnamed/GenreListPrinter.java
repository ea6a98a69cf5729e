/*
 * Genre-list callback that prints each code and name it receives on standard output.
 */
package unnamed;

import mango.voice.mp3.GenreListHandler;
import mango.voice.mp3.Parse;

/*******************************************************************************
 * Simple genre list printer.
 *
 */
public class GenreListPrinter implements GenreListHandler
{

    /**
     * Parser.
     */
    final Parse parser;

    /**
     * Default constructor.
     *
     * @param parser parser.
     */
    public GenreListPrinter(final Parse parser)
    {
        this.parser = parser;
    }

    public void genre_list_handler(final int code, final String name)
    {
        // The code is right-aligned in three characters, so code 7 with name X prints as "  7 X"
        // and a newline.
        System.out.printf("%3d %s\n",
                code,
                name);
    }

}
