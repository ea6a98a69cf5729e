/*
 * Holds the names that the database helper and the content provider share: the table name, column
 * names, sort orders, and the content URI built from the authority and the table name.
 */
package mango.voice.data;

import android.net.Uri;
import android.provider.BaseColumns;

public class Recordings implements BaseColumns
{
	private Recordings()
	{
	}

	public static final String RECORDINGS_AUTHORITY = "mango.voice.data.Recordings";

	public static final String RECORDINGS 			= "recordings";
	public static final String RECORDINGS_CONTENT_TYPE = "vnd.android.cursor.dir/vnd.mango.recording";

	/**
	 * The provider's query uses this when the caller passes a null or empty sort, so the newest
	 * recordings come first.
	 */
	public final static String DEFAULT_SORT_ORDER 	= "timestamp DESC";
	public final static String REVERSE_SORT_ORDER 	= "timestamp ASC";

	public final static Uri RECORDINGS_URI = Uri.parse("content://" + RECORDINGS_AUTHORITY + '/'
			+ RECORDINGS);

	public final static Uri CONTENT_URI = RECORDINGS_URI;

	public final static String COL_PATH 			= "path";
	public final static String COL_TITLE 			= "title";
	public final static String COL_ID   			= "_id";
	public final static String COL_TIMESTAMP 		= "timestamp";
	public final static String COL_SIZE 			= "size";
	public final static String COL_FORMAT           = "format";
	public final static String COL_SAMPLE_RATE      = "sample_rate";
	public final static String COL_URI				= "media"; // can be NULL
	
}
