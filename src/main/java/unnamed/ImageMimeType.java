/*
 * Picture formats, plus MIMETYPE_NONE for no picture type.
 */
package unnamed;

public enum ImageMimeType
{
    MIMETYPE_NONE, MIMETYPE_JPEG, MIMETYPE_PNG, MIMETYPE_GIF;

}
