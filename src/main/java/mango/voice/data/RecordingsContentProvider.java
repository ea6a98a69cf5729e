/*
 * Exposes the recordings table through a content provider backed by the shared DBOpenHelper and
 * one writable database opened in onCreate. insert and bulkInsert both go through insertOrUpdate,
 * which updates a row whose _id already exists and otherwise calls insertRecord. Each write sends
 * a change notification on CONTENT_URI, where query registers its cursors. The public methods are
 * synchronized on the provider except update, which is called both directly and from
 * insertOrUpdate.
 */
package mango.voice.data;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class RecordingsContentProvider extends ContentProvider
{
	/**
	 * Only the exact path authority/recordings matches RECORDS, so query, insert and getType
	 * reject a URI with an id appended.
	 */
	private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	private final static int RECORDS 	= 1;

	private DBOpenHelper dbHelper;
	private SQLiteDatabase database;

	// Uri Provider
	static
	{
		uriMatcher.addURI(Recordings.RECORDINGS_AUTHORITY, Recordings.RECORDINGS, RECORDS);
	}

	@Override
	public boolean onCreate()
	{
		dbHelper = DBOpenHelper.getInstance(getContext());

		// Opened once and kept for the provider's lifetime; every later method uses this handle.
		database = dbHelper.getWritableDatabase();

		return true;
	}

	@Override
	public String getType(Uri uri)
	{
		switch (uriMatcher.match(uri))
		{
		case RECORDS:
			return Recordings.RECORDINGS_CONTENT_TYPE;

		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
	}
	
	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sort)
	{
		String sortOrder = sort;
		if (TextUtils.isEmpty(sort))
		{
			sortOrder = Recordings.DEFAULT_SORT_ORDER;
		}

		Cursor c = null;

		switch (uriMatcher.match(uri))
		{
		case RECORDS:
		
			Log.d("RecordingsContentProvider", "Query Recordings");

			c = database.query(Recordings.RECORDINGS, projection, selection, selectionArgs, null, null, sortOrder);
			
			// Registers the cursor on CONTENT_URI, so the change notifications sent by insert,
			// update and delete reach it.
			c.setNotificationUri(getContext().getContentResolver(), Recordings.CONTENT_URI);

			break;

		default:
			throw new IllegalArgumentException("Unsupported URI: " + uri);
		}

		return c;
	}
	
	@Override
	public synchronized int bulkInsert(Uri uri, ContentValues[] values)
	{
		int numValues = 0;		
		// All values share one transaction, and the uri is not matched. The returned count
		// leaves out values whose insert returned null.
		database.beginTransaction();

		try
		{
			for (ContentValues value : values)
			{				
				Uri row = insertOrUpdate(value);
				
				if (row != null)
				{
					// ---saved successfully---
					numValues++;
				}
			}

			database.setTransactionSuccessful();
		}
		finally
		{
			database.endTransaction();
		}

		return numValues;
	}
		
	@Override
	public synchronized Uri insert(Uri uri, ContentValues values)
	{
		Uri insRow = null;
		switch (uriMatcher.match(uri))
		{
		case RECORDS:
			insRow = insertOrUpdate(values);
			
			break;
		default:
			throw new IllegalArgumentException("Unsupported URI: " + uri);
		}

		return insRow;
	}
	
	private Uri insertOrUpdate(ContentValues values)
	{
		Uri inserted = null;

		String columns[] = new String[] { Recordings.COL_ID, Recordings.COL_ID };
		// When values has no _id, getAsString gives null and String.valueOf turns it into the text
		// "null", which matches no integer id, so those values are inserted.
		Cursor cursor = database.query(Recordings.RECORDINGS, columns, Recordings.COL_ID + "=?",
				new String[] { String.valueOf(values.getAsString(Recordings.COL_ID)) }, null, null, null);

		// Exactly one match means the row exists; the update goes through a URI ending in its id,
		// which update reads back with getLastPathSegment.
		if (cursor.getCount() == 1) 
		{
			// update the existing recording
			cursor.moveToFirst();
			long id = cursor.getInt(cursor.getColumnIndex(Recordings.COL_ID));
			
			inserted = Uri.parse(Recordings.CONTENT_URI + "/" + Integer.toString((int) id));
			update(inserted, values, null, null);
			cursor.close();
		}
		else 
		{
			cursor.close();

			try
			{
				inserted = insertRecord(values);
	        } 
	        catch (Exception exc) 
	        {      
	  	        Log.e("RecordingsContentProvider", "exception while inserting", exc); 
	  	        
	        }	        
		}	
		
		return inserted;
	}
		
	@Override
	public synchronized int delete(Uri uri, String selection, String[] selectionargs)
	{
		int deleteCount = 0;
		// The row to delete comes from the URI's last segment, for example 7 from
		// .../recordings/7; selection and selectionargs are not used.
		String idList = uri.getLastPathSegment();
		
		Log.d("RecordingsContentProvider", "Delete RECORDS");
		
		deleteCount = database.delete(Recordings.RECORDINGS, Recordings.COL_ID + "=?", new String[] { String.valueOf(idList) });
		
		ContentResolver contentResolver = getContext().getContentResolver();
		// Sent even when no row matched, so observers of CONTENT_URI requery after every call.
		contentResolver.notifyChange(Recordings.CONTENT_URI, null); 
		
		return deleteCount;
	}
	
	private Uri insertRecord(ContentValues values)
	{
		Uri row = null;
		
		// Fills in the current time in milliseconds when the caller gave none, so
		// DEFAULT_SORT_ORDER has a value to sort on.
		if (!values.containsKey(Recordings.COL_TIMESTAMP))
		{
			values.put(Recordings.COL_TIMESTAMP, System.currentTimeMillis());
		}
		
		try
		{
			long taskID = database.insertOrThrow(Recordings.RECORDINGS, null, values);
			if (taskID >= 0)
			{
				row = ContentUris.withAppendedId(Recordings.CONTENT_URI, taskID);
				getContext().getContentResolver().notifyChange(Recordings.CONTENT_URI, null);
			}
		}
		catch (Exception exc)
		{
			// A failure, such as a missing not-null path or title, is logged and leaves row null;
			// insertOrUpdate returns that null and bulkInsert leaves it out of its count.
			Log.e("RecordingsContentProvider", "could not insert record in the table", exc);			
		}

		return row;
	}

	@Override
	public int update(Uri url, ContentValues values, String where, String[] whereArgs)
	{
		// Writes the id parsed from the URI into values, which changes the caller's ContentValues;
		// a last segment that isn't a number makes parseLong throw NumberFormatException.
		values.put(Recordings.COL_ID, Long.parseLong(url.getLastPathSegment()));
		int count = 0;
		
		count = database.update(Recordings.RECORDINGS, values, Recordings.COL_ID + "=" + values.getAsLong(Recordings.COL_ID), null);			  
		getContext().getContentResolver().notifyChange(Recordings.CONTENT_URI, null);
		
		return count;
	}
}
