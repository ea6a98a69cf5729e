/*
 * Creates and maintains the SQLite database that stores one row per recording, shared through one
 * lazily built instance. The framework calls onCreate when the database file is new and onUpgrade
 * when the stored version differs from VERSION, and both end in createTable, so the table layout
 * is defined in one place. flushDB empties the table without dropping it.
 */
package mango.voice.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBOpenHelper extends SQLiteOpenHelper
{
	/**
	 * Raising this number makes the framework call onUpgrade on the next open, which drops every
	 * stored row.
	 */
	private final static int VERSION = 41;
	private final static String DATABASE_NAME = "MangoVoiceRecordings.db";
	private static DBOpenHelper instance;

	private DBOpenHelper(Context context)
	{
		super(context, DATABASE_NAME, null, VERSION);
	}

	/**
	 * Synchronized so two threads can't both see null and build two helpers; the context from the
	 * first call is the one kept for the rest of the process.
	 */
	public static synchronized DBOpenHelper getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new DBOpenHelper(context);
		}

		return instance;
	}

	private void createTable(SQLiteDatabase db)
	{
		final String CREATE_RECORD_TABLE = "create table " + Recordings.RECORDINGS
				+ " (" 
				+ Recordings._ID 			+ " integer primary key autoincrement not null, " 
				+ Recordings.COL_PATH 		+ " string not null, "
				+ Recordings.COL_SAMPLE_RATE+ " integer, "
				+ Recordings.COL_SIZE		+ " integer default 0, "
				+ Recordings.COL_URI 		+ " string, "
				+ Recordings.COL_FORMAT		+ " integer, "
				+ Recordings.COL_TIMESTAMP 	+ " long, " 
				+ Recordings.COL_TITLE 		+ " string not null" 
				+ ");";
		
		db.execSQL(CREATE_RECORD_TABLE);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		Log.w(DBOpenHelper.class.getName(), "Upgrading database from version " + oldVersion + " to "
				+ newVersion + ", which will destroy all old data");
		// Kill the table if existed, reCREATE ONE.

		final String KILL_PLACE_TABLE = "DROP TABLE IF EXISTS " + Recordings.RECORDINGS;
		
		db.execSQL(KILL_PLACE_TABLE);

		// Create tables again
		createTable(db);
	}

	public void flushDB()
	{
		// Delete all rows of the table.

		final String KILL_PLACE_TABLE = "DELETE FROM " + Recordings.RECORDINGS;
		
		getWritableDatabase().execSQL(KILL_PLACE_TABLE);
	}
}
