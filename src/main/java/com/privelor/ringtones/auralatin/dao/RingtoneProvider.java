/*
 * Serves a single SQLite table, "ringtones", to other components through three URI shapes: the
 * whole table, one row by numeric id, and a name-prefix filter that only query and getType accept.
 * onCreate builds the nested open helper, and every CRUD method then asks it for a database. The
 * helper creates the table the first time the database file is opened and seeds it with a fixed
 * catalogue inside one transaction. A schema version change drops and reseeds the table. Each
 * write calls notifyChange so that cursors registered in query can refresh.
 */
package com.privelor.ringtones.auralatin.dao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.privelor.ringtones.auralatin.R;
import com.privelor.ringtones.auralatin.Ringtone;

import java.util.HashMap;
import java.util.Map;

public class RingtoneProvider extends ContentProvider {
	
		/**
		 * Equals the number of catalogue entries that initTable seeds, ids 1 through 146.
		 */
		public static final int INITIAL_CAPACITY = 146;
		public static Map<Integer, Ringtone> soundMap = new HashMap<Integer, Ringtone>(INITIAL_CAPACITY);
		/**
		 * Match codes returned by sUriMatcher; every CRUD method switches on them and throws
		 * IllegalArgumentException for anything else.
		 */
		private static final int RINGTONES = 1;
		private static final int RINGTONE_ID = 2;
		private static final int RINGTONE_FILTER = 3;
		 /**
		  * Seed values for the flag columns: every catalogue row starts with is_saved and
		  * is_favorite at 0, while is_new is taken from each Ringtone instead.
		  */
		 private static final int INIT_FAVORITE = 0;
		 private static final int INIT_NEW = 0;
		 private static final int INIT_SAVED = 0;
		// Creates the UriMatcher
		private static final UriMatcher sUriMatcher;
		// Handle to a new RingtonesOpenHelper.
		private RingtonesOpenHelper mOpenHelper;
		private static final String TAG = "RingtoneProvider";
		/**
		 * A block that instantiates and sets static objects
		 */
		static {
	
			// NO_MATCH makes unregistered paths, including the bare authority, return -1, so they
			// reach the default branch and throw.
			sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	
			// Handles requests for ringtone data
			sUriMatcher.addURI("com.privelor.ringtones.auralatin.provider.ringtone",
					"ringtones", RINGTONES);
			// "#" matches only a numeric segment, so path segment 1 is digits by the time delete,
			// update and query concatenate it into SQL.
			sUriMatcher
					.addURI("com.privelor.ringtones.auralatin.provider.ringtone",
							"ringtones/#", RINGTONE_ID);
			// "*" matches any text within one segment; query reads it as path segment 2, the
			// prefix to search for.
			sUriMatcher
					.addURI("com.privelor.ringtones.auralatin.provider.ringtone",
							"ringtones/filter/*" , RINGTONE_FILTER);
		}
	
		/**
		 * For the table URI the caller's clause is passed through unchanged, so a null where
		 * deletes every row. For an id URI the id is ANDed with any caller clause, e.g.
		 * ringtones/7 with where "is_new=1" becomes "_id=7 AND (is_new=1)".
		 */
		@Override
		public int delete(Uri uri, String where, String[] whereArgs) {
			SQLiteDatabase db = mOpenHelper.getWritableDatabase();
			switch (sUriMatcher.match(uri)) {
	
			case RINGTONES:
				break;
			case RINGTONE_ID:
				// Segment 0 is "ringtones", so segment 1 is the numeric id.
				String ringtoneId = uri.getPathSegments().get(1);
				where = "_id"
						+ "="
						+ ringtoneId
						+ (!TextUtils.isEmpty(where) ? " AND (" + where + ')'
								: "");
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
			int rows = db
					.delete("ringtones",
							where, whereArgs);
			// Observers of the request URI are notified even when no row was removed.
			getContext().getContentResolver().notifyChange(uri, null);
			return rows;
		}
	
		@Override
		public String getType(Uri uri) {
			// The table and filter URIs can return several rows, so they get the dir type; an id
			// URI names one row, so it gets the item type.
			switch (sUriMatcher.match(uri)) {
			case RINGTONES:
				return "vnd.android.cursor.dir/vnd.aura.ringtone";
			case RINGTONE_ID:
				return "vnd.android.cursor.item/vnd.aura.ringtone";
			case RINGTONE_FILTER:  
				return "vnd.android.cursor.dir/vnd.aura.ringtone";
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
		}
	
		@Override
		public Uri insert(Uri uri, ContentValues values) {
	
			// Validates the incoming URI. Only the full provider URI is allowed for
			// insertions.
			if (sUriMatcher.match(uri) != RINGTONES) {
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
	
			// Verifies that the values contain an ID
			if (values.containsKey("_id") == false) {
				throw new SQLException("Failed to insert row because Ringtone ID is needed "
						+ uri);
			} else{
				// Logs the full value set at error level only when _id is 1; other ids are not
				// logged.
				if(values.getAsInteger("_id") == 1){
					Log.e("provider", values.toString()); 
				}
			}
	
			// Gets the database and inserts the new row, returning the row's id.
			SQLiteDatabase db = mOpenHelper.getWritableDatabase();
			// insert returns -1 rather than throwing when a row cannot be written, for example
			// when the _id already exists, so that case falls through to the exception below.
			long rowId = db.insert("ringtones",
					"_id", values);
	
			// If the row ID is valid, returns a Uri with the ID appended to the
			// main content Uri
			if (rowId > 0) {
				// The returned URI is built from the metadata CONTENT_URI plus the new row id, not
				// from the request URI, and observers of that item URI are the ones notified.
				Uri ringtoneUri = ContentUris.withAppendedId(
						RingtoneProviderMetaData.RingtoneTableMetaData.CONTENT_URI, rowId);
				getContext().getContentResolver().notifyChange(ringtoneUri, null);
				return ringtoneUri;
			}
	
			// If the code reaches here, then there's an error.
			throw new SQLException("Failed to insert row into " + uri);
		}
	
		/**
		 * Building the helper does not open the database; the file is opened, created or upgraded
		 * on the first getReadableDatabase or getWritableDatabase call. The null check is always
		 * false after new, so this returns true.
		 */
		@Override
		public boolean onCreate() {
			Log.d(TAG, "Creating SQLite Open Helper.");
			mOpenHelper = new RingtonesOpenHelper(getContext());
			return (mOpenHelper == null) ? false : true;
		}
	
		@Override
		public Cursor query(Uri uri, String[] projection, String where,
				String[] whereArgs, String sortOrder) {
			// SQLiteQueryBuilder ANDs the restriction added with appendWhere below onto the
			// caller's where clause when it runs the query.
			SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();
			switch (sUriMatcher.match(uri)) {
			case RINGTONES:
				qBuilder.setTables("ringtones");
				break;
			case RINGTONE_ID:
				qBuilder.setTables("ringtones");
				// The id comes from a "#" segment, so only digits are concatenated here.
				qBuilder.appendWhere("_id" + "="
						+ uri.getPathSegments().get(1));
				break;
			case RINGTONE_FILTER:
				qBuilder.setTables("ringtones");
				// For ringtones/filter/Sal this builds name like 'Sal%', quoted by
				// appendWhereEscapeString, which matches "Salsa", "Salsa Fire", "Salsa Mix" and
				// the like; any % or _ in the segment also act as wildcards.
				qBuilder.appendWhere("name" + " like ");
				qBuilder.appendWhereEscapeString(uri.getPathSegments().get(2) + "%");
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
	
			// Queries use a readable handle, while delete, insert and update ask for a writable
			// one.
			SQLiteDatabase db = mOpenHelper.getReadableDatabase();
			Cursor c = qBuilder.query(db, projection, where, whereArgs, null, null,
					sortOrder, null);
	
			// An empty result is logged with its rebuilt SQL at error level, but the empty cursor
			// is still returned, never null.
			if (c.getCount() == 0) {
				Log.e(TAG, "The query returned no results: "
						+ qBuilder.buildQuery(projection, where, whereArgs, null,
								null, sortOrder, null));
			}
			// Registers the cursor on the request URI so that a later notifyChange from insert,
			// update or delete on that URI reaches it.
			c.setNotificationUri(getContext().getContentResolver(), uri);
	
			return c;
		}
	
		@Override
		public int update(Uri uri, ContentValues values, String where,
				String[] whereArgs) {
			SQLiteDatabase db = mOpenHelper.getWritableDatabase();
			int count;
			// The filter URI is not accepted here, so an update through it throws. For the table
			// URI a null where updates every row; for an id URI the id is ANDed with any caller
			// clause, as in delete.
			switch (sUriMatcher.match(uri)) {
			case RINGTONES:
				count = db.update("ringtones", values, where, whereArgs);
				break;
			case RINGTONE_ID:
				String ringtoneId = uri.getPathSegments().get(1);
				count = db
						.update("ringtones",
								values,
								"_id"
										+ "="
										+ ringtoneId
										+ (!TextUtils.isEmpty(where) ? " AND ("
												+ where + ')' : ""), whereArgs);
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
	
			// Observers are notified even when count is 0.
			getContext().getContentResolver().notifyChange(uri, null);
			return count;
		}
	
		/**
		 * This class helps open, create, and upgrade the database file.
		 */
		private static class RingtonesOpenHelper extends SQLiteOpenHelper {
	
			private static final String TAG = "RingtonesOpenHelper";
			/**
			 * _id is both primary key and unique, so a second row with an existing id cannot be
			 * inserted. The seeding code never writes is_playing, so it is NULL in seeded rows.
			 */
			private static final String RINGTONES_TABLE_CREATE = " CREATE TABLE IF NOT EXISTS ringtones (_id INTEGER NOT NULL,raw_id INTEGER,image_id INTEGER,is_saved INTEGER,name TEXT,is_favorite INTEGER,is_playing INTEGER,is_new INTEGER, PRIMARY KEY ( _id ), UNIQUE ( _id ))";
	
			/**
			 * Used only by onUpgrade, before the table is rebuilt.
			 */
			private static final String DROP_RINGTONES_TABLE = " DROP TABLE IF EXISTS ringtones";
			
			private static Context context;
			public RingtonesOpenHelper(Context context) {
				// The file is "aura.db" and the schema version is 91. Opening a file stored at a
				// lower version runs onUpgrade, which discards all rows.
				super(context, "aura.db", null,
						91);
				RingtonesOpenHelper.context = context;
			}
	
			/**
			 * Runs when the database file is first created, and again from onUpgrade after the
			 * drop. The IF NOT EXISTS clause keeps a second execution from failing on an existing
			 * table.
			 */
			@Override
			public void onCreate(SQLiteDatabase db) {
				Log.i(TAG, "Creating new tables: " + RINGTONES_TABLE_CREATE);
				db.execSQL(RINGTONES_TABLE_CREATE);
				initTable(db);
			}
			
			/**
			 * Raw ids are distinct for every entry, but drawables repeat, e.g. entry 57 reuses
			 * a45. Ids 1 to 146 run in order with no gaps. Only the last six entries pass an extra
			 * true argument; the rest use the four-argument constructor.
			 */
			private void initTable(SQLiteDatabase db) {
				// Initial ringtone catalogue
		        Ringtone[] soundsDBArray = new Ringtone[] { 
		                 new Ringtone(1, R.raw.a1, R.drawable.a1, "Salsa Fire"), new Ringtone(2, R.raw.a2, R.drawable.a2, "Cool Guitar Solo"),
		                 new Ringtone(3, R.raw.a3, R.drawable.a3, "Feel Energy"), new Ringtone(4, R.raw.a4, R.drawable.a4, "Slow Guitar"),
		                 new Ringtone(5, R.raw.a5, R.drawable.a5, "Nice Guitar"), new Ringtone(6, R.raw.a6, R.drawable.a6, "Fun Rhythm"),
		                 new Ringtone(7, R.raw.a7, R.drawable.a7, "Romantic Soul"), new Ringtone(8, R.raw.a8, R.drawable.a8, "Popular Guitar Tone"),
		                 new Ringtone(9, R.raw.a9, R.drawable.a9, "Romantic Dance"), new Ringtone(10, R.raw.a10, R.drawable.a10, "Salsa"),
		                 new Ringtone(11, R.raw.a11, R.drawable.a11, "Cool Music"), new Ringtone(12, R.raw.a12, R.drawable.a12, "Nokia Cool"),
		                 new Ringtone(13, R.raw.a13, R.drawable.a13, "Dance"), new Ringtone(14, R.raw.a14, R.drawable.a14, "Romantic Tone"),
		                 new Ringtone(15, R.raw.a15, R.drawable.a15, "Lovely Tone"), new Ringtone(16, R.raw.a16, R.drawable.a16, "Lovely Solo Guitar"),
		                 new Ringtone(17, R.raw.a17, R.drawable.a17, "Spanish Soul"), new Ringtone(18, R.raw.a18, R.drawable.a18, "Lovely Tango"),
		                 new Ringtone(19, R.raw.a19, R.drawable.a19, "Guitar Rhythms"), new Ringtone(20, R.raw.a20, R.drawable.a20, "Lambada"),
		                 new Ringtone(21, R.raw.a21, R.drawable.a21, "Best Guitar Solo"), new Ringtone(22, R.raw.a22, R.drawable.a22, "Lets Dance"),
		                 new Ringtone(23, R.raw.a23, R.drawable.a23, "Digi Sound"), new Ringtone(24, R.raw.a24, R.drawable.a24, "Cool Soundtrack Guitar"),
		                 new Ringtone(25, R.raw.a25, R.drawable.a25, "Music Soul"), new Ringtone(26, R.raw.a26, R.drawable.a26, "Tango Dance"),
		                 new Ringtone(27, R.raw.a27, R.drawable.a27, "Coolest Tone Guitar"), new Ringtone(28, R.raw.a28, R.drawable.a28, "Fast Guitar Intro"),
		                 new Ringtone(29, R.raw.a29, R.drawable.a29, "Summer Night"), new Ringtone(30, R.raw.a30, R.drawable.a30, "Dance Music"),
		                 new Ringtone(31, R.raw.a31, R.drawable.a31, "Relaxing Tone"), new Ringtone(32, R.raw.a32, R.drawable.a32, "Cool Guitar Edition"),
		                 new Ringtone(33, R.raw.a33, R.drawable.a33, "Guitar Beats"), new Ringtone(34, R.raw.a34, R.drawable.a34, "Short Guitar Intro"),
		                 new Ringtone(35, R.raw.a35, R.drawable.a35, "Slow Guitar"), new Ringtone(36, R.raw.a36, R.drawable.a36, "Xmas Guitar"),
		                 new Ringtone(37, R.raw.a37, R.drawable.a37, "Guitar Intro"), new Ringtone(38, R.raw.a38, R.drawable.a38, "Instrumental Guitar"),
		                 new Ringtone(39, R.raw.a39, R.drawable.a39, "Latin Dance"), new Ringtone(40, R.raw.a40, R.drawable.a40, "Latin Soul"),
		                 new Ringtone(41, R.raw.a41, R.drawable.a41, "Romance"), new Ringtone(42, R.raw.a42, R.drawable.a42, "Summer Love"),
		                 new Ringtone(43, R.raw.a43, R.drawable.a43, "Latino"), new Ringtone(44, R.raw.a44, R.drawable.a44, "Let's Dance"),
		                 new Ringtone(45, R.raw.a45, R.drawable.a45, "Techno n Tango"), new Ringtone(46, R.raw.a46, R.drawable.a46, "Dance"),
		                 new Ringtone(47, R.raw.a47, R.drawable.a47, "Latino"), new Ringtone(48, R.raw.a48, R.drawable.a48, "Summer Joy"),
		                 new Ringtone(49, R.raw.a49, R.drawable.a49, "Tango Dance"), new Ringtone(50, R.raw.a50, R.drawable.a50, "Latin"),
		                 new Ringtone(51, R.raw.a51, R.drawable.a51, "Let's Samba"), new Ringtone(52, R.raw.a52, R.drawable.a52, "Tango Mix"),
		                 new Ringtone(53, R.raw.a53, R.drawable.a53, "Dance"), new Ringtone(54, R.raw.a54, R.drawable.a54, "Latin Jazz Mix"),
		                 new Ringtone(55, R.raw.a55, R.drawable.a55, "Latino"), new Ringtone(56, R.raw.a56, R.drawable.a56, "Romantic Latin"),
		                 new Ringtone(57, R.raw.a57, R.drawable.a45, "Dance Time"), new Ringtone(58, R.raw.a58, R.drawable.a26, "Fast Rhythm"),
		                 new Ringtone(59, R.raw.a59, R.drawable.a24, "Joy"), new Ringtone(60, R.raw.a60, R.drawable.a22, "New Style"),
		                 new Ringtone(61, R.raw.a61, R.drawable.a21, "Nice Guitar"), new Ringtone(62, R.raw.a62, R.drawable.a16, "Romance"),
		                 new Ringtone(63, R.raw.a63, R.drawable.a6, "Spanish Soul"), new Ringtone(64, R.raw.a64, R.drawable.a33, "Dance With Me"),
		                 new Ringtone(65, R.raw.a65, R.drawable.a52, "Feel It"), new Ringtone(66, R.raw.a66, R.drawable.a55, "Latin Sun"),
		                 new Ringtone(67, R.raw.a67, R.drawable.a34, "Remix"), new Ringtone(68, R.raw.a68, R.drawable.a23, "Cool Dance"),
		                 new Ringtone(69, R.raw.a69, R.drawable.a9, "Latin Jazz"), new Ringtone(70, R.raw.a70, R.drawable.a31, "Lovers"),
		                 new Ringtone(71, R.raw.a71, R.drawable.a27, "Romantic Latin"), new Ringtone(72, R.raw.a72, R.drawable.a37, "Drum Dance"),
		                 new Ringtone(73, R.raw.a73, R.drawable.a17, "Flamenco"), new Ringtone(74, R.raw.a74, R.drawable.a3, "Moderno"),
		                 new Ringtone(75, R.raw.a75, R.drawable.a43, "Tango"), new Ringtone(76, R.raw.a76, R.drawable.a1, "Love"),
		                 new Ringtone(77, R.raw.a77, R.drawable.a47, "Mate"), new Ringtone(78, R.raw.a78, R.drawable.a35, "To My Soul"),
		                 new Ringtone(79, R.raw.a79, R.drawable.a17, "Falmenco"), new Ringtone(80, R.raw.a80, R.drawable.a47, "Latin Jazz"),
		                 new Ringtone(81, R.raw.a81, R.drawable.a33, "Passion"), new Ringtone(82, R.raw.a82, R.drawable.a23, "Popular Latin"),
		                 new Ringtone(83, R.raw.a83, R.drawable.a38, "Royal"), new Ringtone(84, R.raw.a84, R.drawable.a26, "Viva"),
		                 new Ringtone(85, R.raw.a85, R.drawable.a85, "Flamenco Dance"), new Ringtone(86, R.raw.a86, R.drawable.a86, "Guitar"),
		                 new Ringtone(87, R.raw.a87, R.drawable.a87, "Let's Dance"), new Ringtone(88, R.raw.a88, R.drawable.a88, "Soft Tone"),
		                 new Ringtone(89, R.raw.a89, R.drawable.a1, "Flamenco"), new Ringtone(90, R.raw.a90, R.drawable.a10, "Guitar"),
		                 new Ringtone(91, R.raw.a91, R.drawable.a8, "Romantic"), new Ringtone(92, R.raw.a92, R.drawable.a47, "Romantic Salsa"),
		                 new Ringtone(93, R.raw.a93, R.drawable.a35, "Salsa Dance"), new Ringtone(94, R.raw.a94, R.drawable.a51, "Beyond"),
		                 new Ringtone(95, R.raw.a95, R.drawable.a43, "Latin Rhythm"), new Ringtone(96, R.raw.a96, R.drawable.a34, "Love"),
		                 new Ringtone(97, R.raw.a97, R.drawable.a38, "Salsa"), new Ringtone(98, R.raw.a98, R.drawable.a16, "Tension"),
		                 new Ringtone(99, R.raw.a99, R.drawable.a26, "Camp Fire"), new Ringtone(100, R.raw.a100, R.drawable.a27, "Dreamer"),
		                 new Ringtone(101, R.raw.a101, R.drawable.a35, "Excitement"), new Ringtone(102, R.raw.a102, R.drawable.a19, "My Hero"),
		                 new Ringtone(103, R.raw.a103, R.drawable.a22, "Romantic"), new Ringtone(104, R.raw.a104, R.drawable.a38, "Slow Rhythm"),
		                 new Ringtone(105, R.raw.a105, R.drawable.a89, "Energizer"), new Ringtone(106, R.raw.a106, R.drawable.a90, "Lets Dance"),
		                 new Ringtone(107, R.raw.a107, R.drawable.a91, "Moderno"), new Ringtone(108, R.raw.a108, R.drawable.a92, "Romantic"),
		                 new Ringtone(109, R.raw.a109, R.drawable.a93, "Salsa"), new Ringtone(110, R.raw.a110, R.drawable.a94, "Slow Dance"),
		                 new Ringtone(111, R.raw.a111, R.drawable.a86, "Classic Dance"), new Ringtone(112, R.raw.a112, R.drawable.a46, "Let Go"),
		                 new Ringtone(113, R.raw.a113, R.drawable.a48, "Shake It"), new Ringtone(114, R.raw.a114, R.drawable.a35, "Romantic"),
		                 new Ringtone(115, R.raw.a115, R.drawable.a38, "Violin"), new Ringtone(116, R.raw.a116, R.drawable.a1, "Lets Dance"),
		                 new Ringtone(117, R.raw.a117, R.drawable.a8, "Lovely"), new Ringtone(118, R.raw.a118, R.drawable.a42, "Moon Light"),
		                 new Ringtone(119, R.raw.a119, R.drawable.a33, "Remix"), new Ringtone(120, R.raw.a120, R.drawable.a16, "Romantic Guitar"),
		                 new Ringtone(121, R.raw.a121, R.drawable.a38, "Spanish"), new Ringtone(122, R.raw.a122, R.drawable.a23, "Latin Tango"),
		                 new Ringtone(123, R.raw.a123, R.drawable.a45, "Lets Dance"), new Ringtone(124, R.raw.a124, R.drawable.a12, "Lovely"),
		                 new Ringtone(125, R.raw.a125, R.drawable.a30, "Rumba"), new Ringtone(126, R.raw.a126, R.drawable.a22, "Tango Remix"),
		                 new Ringtone(127, R.raw.a127, R.drawable.a19, "Celebration"), new Ringtone(128, R.raw.a128, R.drawable.a88, "Dance"),
		                 new Ringtone(129, R.raw.a129, R.drawable.a34, "Drum"), new Ringtone(130, R.raw.a130, R.drawable.a17, "Fever"),
		                 new Ringtone(131, R.raw.a131, R.drawable.a44, "Latin Music"), new Ringtone(132, R.raw.a132, R.drawable.a42, "Night Club"),
		                 new Ringtone(133, R.raw.a133, R.drawable.a40, "Piano"), new Ringtone(134, R.raw.a134, R.drawable.a3, "Salsa Mix"),
		                 new Ringtone(135, R.raw.a135, R.drawable.a11, "Beach Fire"), new Ringtone(136, R.raw.a136, R.drawable.a29, "Guitars"),
		                 new Ringtone(137, R.raw.a137, R.drawable.a87, "Love Birds"), new Ringtone(138, R.raw.a138, R.drawable.a16, "Romance"),
		                 new Ringtone(139, R.raw.a139, R.drawable.a21, "Salsa Remix"), new Ringtone(140, R.raw.a140, R.drawable.a20, "Sunshine"),
		                 new Ringtone(141, R.raw.a141, R.drawable.a42, "Bells", true), new Ringtone(142, R.raw.a142, R.drawable.a41, "Dance", true),
		                 new Ringtone(143, R.raw.a143, R.drawable.a33, "Flamenco", true), new Ringtone(144, R.raw.a144, R.drawable.a23, "Guitar Romantic", true),
		                 new Ringtone(145, R.raw.a145, R.drawable.a21, "Latin Jazz", true), new Ringtone(146, R.raw.a146, R.drawable.a12, "Salsa", true) };
		        
		        // All 146 inserts share one transaction, so the table is filled in a single commit
		        // rather than one per row.
		        try {
		             // A single ContentValues is reused for every row and cleared at the end of
		             // each pass, so no key carries over from the previous ringtone.
		             ContentValues values = new ContentValues(RingtoneProviderMetaData.RingtoneTableMetaData.PROJECTION.length);
		             db.beginTransaction();
		             for (int i = 0; i < soundsDBArray.length; i++) {
		                   Ringtone ringtone = soundsDBArray[i];
		                   values.put("_id", ringtone.getId());
		                   values.put("raw_id", ringtone.getRingtoneId());
		                   values.put("image_id", ringtone.getImageId());
		                   values.put("is_saved", INIT_SAVED);
		                   values.put("name", ringtone.getTitle());
		                   values.put("is_favorite", INIT_FAVORITE);
		                   // Unlike is_saved and is_favorite, is_new comes from the Ringtone
		                   // itself through isNewId.
		                   values.put("is_new", ringtone.isNewId());
		                   // A row that fails returns -1 here, and the loop carries on with the
		                   // next entry.
		                   db.insert("ringtones", "_id", values);
		                   // Logs entry 1 at error level as it is inserted.
		                   if(ringtone.getId() == 1){
		                	   Log.e("1111", ringtone.toString());
		                   }
			              values.clear();
		             }
		             // Marks the transaction for commit; this point is reached only if the loop
		             // completes without an SQLException.
		             db.setTransactionSuccessful();
		        } catch (SQLException sqle) {
		              // The exception is swallowed, so creation still completes; the transaction
		              // is then not marked successful, and endTransaction rolls the seed rows
		              // back, leaving the table empty.
		              Log.e(TAG, "Cannot initialize the ringtones table.");
		        } finally {
		          // Runs on both paths, committing only when setTransactionSuccessful was reached.
		          db.endTransaction();
		        }
			}
			
			/**
			 * Any version increase drops the table, then recreates and reseeds it through
			 * onCreate. Saved and favorite flags set by users return to 0, and rows added through
			 * insert are lost.
			 */
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion,
					int newVersion) {
				Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
				db.execSQL(DROP_RINGTONES_TABLE);
				onCreate(db);
			}
		}
}
