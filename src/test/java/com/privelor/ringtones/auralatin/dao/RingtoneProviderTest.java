/*
 * Exercises RingtoneProvider through the platform resolver under Robolectric. It covers catalogue
 * seeding, queries on the list, single-tone and name-prefix filter URIs, insert/update/delete with
 * change notices, MIME types, refusal of unknown URIs and reseeding over an older schema. Helpers
 * build item URIs and turn a query's _id column into an int array. observe() fills the shared
 * changes list and must run before the calls whose notices a test checks.
 */
package com.privelor.ringtones.auralatin.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.privelor.ringtones.auralatin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Reaches RingtoneProvider as an app does: through a ContentResolver on the authority that
 * AndroidManifest.xml registers. Each test starts with a new aura.db.
 */
@RunWith(RobolectricTestRunner.class)
public class RingtoneProviderTest {

	private static final String AUTHORITY = "com.privelor.ringtones.auralatin.provider.ringtone";
	private static final Uri LIST = Uri.parse("content://" + AUTHORITY + "/ringtones");
	/**
	 * A name prefix goes in as one more path segment under this, as in ringtones/filter/Salsa.
	 */
	private static final Uri FILTER = Uri.withAppendedPath(LIST, "filter");
	/**
	 * Both the list and the filter URIs must report this type; item URIs get the cursor.item form
	 * checked in typesAndUnknownUris.
	 */
	private static final String DIR = "vnd.android.cursor.dir/vnd.aura.ringtone";

	private final Application app = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = app.getContentResolver();
	// URIs of the changes that observers of the list and its descendants were told of
	private final List<Uri> changes = new ArrayList<Uri>();

	private Uri item(long id) {
		return Uri.withAppendedPath(LIST, String.valueOf(id));
	}

	private int[] ids(Uri uri, String where, String[] whereArgs, String sortOrder) {
		// Only _id is projected. Each value is stored at its cursor position, so the array keeps
		// the sort order passed in. A null cursor fails the test, and no rows give an empty array.
		try (Cursor c = resolver.query(uri, new String[] { "_id" }, where, whereArgs, sortOrder)) {
			assertNotNull(c);
			int[] ids = new int[c.getCount()];
			while (c.moveToNext()) {
				ids[c.getPosition()] = c.getInt(0);
			}
			return ids;
		}
	}

	private void observe() {
		// notifyForDescendants is true, so a notice on an item URI such as ringtones/7 is recorded
		// as well as one on the list itself.
		resolver.registerContentObserver(LIST, true, new ContentObserver(null) {
			@Override
			public void onChange(boolean selfChange, Uri uri) {
				changes.add(uri);
			}
		});
	}

	private static ContentValues values(String key, int value) {
		ContentValues values = new ContentValues();
		values.put(key, value);
		return values;
	}

	@Test
	public void firstOpenSeedsTheCatalogue() {
		try (Cursor c = resolver.query(LIST, null, null, null, "_id")) {
			// 146 seeded rows. Because position + 1 must equal _id under this sort, the ids run 1
			// to 146 with no gaps, and only the last six, 141 to 146, are new.
			assertEquals(146, c.getCount());
			while (c.moveToNext()) {
				int id = c.getInt(c.getColumnIndexOrThrow("_id"));
				assertEquals(c.getPosition() + 1, id);
				assertEquals(id >= 141 ? 1 : 0, c.getInt(c.getColumnIndexOrThrow("is_new")));
				assertEquals(0, c.getInt(c.getColumnIndexOrThrow("is_saved")));
				assertEquals(0, c.getInt(c.getColumnIndexOrThrow("is_favorite")));
				assertTrue(c.isNull(c.getColumnIndexOrThrow("is_playing")));
			}
			// Rows from 57 on may reuse an earlier drawable.
			int[][] rows = { { 1, R.raw.a1, R.drawable.a1 }, { 57, R.raw.a57, R.drawable.a45 },
					{ 146, R.raw.a146, R.drawable.a12 } };
			String[] names = { "Salsa Fire", "Dance Time", "Salsa" };
			for (int i = 0; i < rows.length; i++) {
				// This relies on those gap-free ids: tone 57 sits at position 56.
				c.moveToPosition(rows[i][0] - 1);
				assertEquals(rows[i][1], c.getInt(c.getColumnIndexOrThrow("raw_id")));
				assertEquals(rows[i][2], c.getInt(c.getColumnIndexOrThrow("image_id")));
				assertEquals(names[i], c.getString(c.getColumnIndexOrThrow("name")));
			}
		}
	}

	@Test
	public void listTakesProjectionWhereAndSortOrder() {
		try (Cursor c = resolver.query(LIST, new String[] { "_id", "name" }, "name=?",
				new String[] { "Dance" }, "_id DESC")) {
			assertEquals(2, c.getColumnCount());
			// The cursor watches the list URI, so any change under it can prompt a requery.
			assertEquals(LIST, c.getNotificationUri());
		}
		// Five tones are named exactly Dance. DESC puts the highest id first.
		assertArrayEquals(new int[] { 142, 128, 53, 46, 13 },
				ids(LIST, "name=?", new String[] { "Dance" }, "_id DESC"));
	}

	@Test
	public void oneToneIsAndedWithTheWhere() {
		assertArrayEquals(new int[] { 57 }, ids(item(57), null, null, null));
		// The item id is ANDed with the where: tone 57 is not new, so nothing matches, while new
		// tone 141 does.
		assertArrayEquals(new int[] {}, ids(item(57), "is_new=?", new String[] { "1" }, null));
		assertArrayEquals(new int[] { 141 }, ids(item(141), "is_new=?", new String[] { "1" }, null));
		// An id with no row gives an empty result, not an error.
		assertArrayEquals(new int[] {}, ids(item(999), null, null, null));
	}

	@Test
	public void filterMatchesANamePrefix() {
		// A prefix match: the name Salsa matches both Salsa (146) and Salsa Fire (1).
		assertArrayEquals(new int[] { 1, 10, 93, 97, 109, 134, 139, 146 },
				ids(Uri.withAppendedPath(FILTER, "Salsa"), null, null, "_id"));
		assertArrayEquals(new int[] { 44, 51, 87 },
				ids(Uri.withAppendedPath(FILTER, "Let's"), null, null, "_id"));
		assertArrayEquals(new int[] {}, ids(Uri.withAppendedPath(FILTER, "Zzz"), null, null, null));
	}

	@Test
	public void insertReturnsTheItemUriAndNotifies() {
		observe();
		ContentValues values = values("_id", 200);
		values.put("name", "Bossa");
		Uri uri = resolver.insert(LIST, values);
		assertEquals(Uri.parse("content://" + AUTHORITY + "/ringtones/200"), uri);
		assertArrayEquals(new int[] { 200 }, ids(Uri.withAppendedPath(FILTER, "Bossa"), null, null, null));
		// A single insert sends exactly one notice, on the new item URI.
		assertEquals(List.of(uri), changes);
	}

	@Test
	public void insertRefusesAMissingOrTakenIdAndOtherUris() {
		ContentValues noId = new ContentValues();
		noId.put("name", "Bossa");
		// A row with no _id and a reused id 1 are both refused by the database. An insert on an
		// item URI is refused as an unknown target.
		assertThrows(SQLException.class, () -> resolver.insert(LIST, noId));
		assertThrows(SQLException.class, () -> resolver.insert(LIST, values("_id", 1)));
		assertThrows(IllegalArgumentException.class,
				() -> resolver.insert(item(300), values("_id", 300)));
		// The count is unchanged, so no refused insert left a row behind.
		assertEquals(146, ids(LIST, null, null, null).length);
	}

	@Test
	public void updateKeepsToItsIdAndNotifies() {
		observe();
		assertEquals(3, resolver.update(LIST, values("is_favorite", 1), "name=?",
				new String[] { "Romance" }));
		assertArrayEquals(new int[] { 41, 62, 138 }, ids(LIST, "is_favorite=1", null, "_id"));
		// An OR in the caller's where must not reach past the id.
		assertEquals(1, resolver.update(item(7), values("is_saved", 1), "_id=8 OR 1=1", null));
		assertArrayEquals(new int[] { 7 }, ids(LIST, "is_saved=1", null, null));
		// In order: the list-wide update notified LIST, then the item update notified the item
		// URI.
		assertEquals(List.of(LIST, item(7)), changes);
		assertThrows(IllegalArgumentException.class, () -> resolver.update(
				Uri.withAppendedPath(FILTER, "Salsa"), values("is_saved", 1), null, null));
	}

	@Test
	public void deleteKeepsToItsId() {
		// These are the six new tones, 141 to 146. Then tone 1 goes, leaving 146 - 6 - 1 = 139.
		assertEquals(6, resolver.delete(LIST, "is_new=?", new String[] { "1" }));
		assertEquals(1, resolver.delete(item(1), "_id=2 OR 1=1", null));
		assertEquals(139, ids(LIST, null, null, null).length);
		assertThrows(IllegalArgumentException.class,
				() -> resolver.delete(Uri.withAppendedPath(FILTER, "Salsa"), null, null));
	}

	@Test
	public void typesAndUnknownUris() throws Exception {
		try (ContentProviderClient client = resolver.acquireContentProviderClient(AUTHORITY)) {
			assertEquals(DIR, client.getType(LIST));
			assertEquals(DIR, client.getType(Uri.withAppendedPath(FILTER, "Salsa")));
			assertEquals("vnd.android.cursor.item/vnd.aura.ringtone", client.getType(item(7)));
			// A non-numeric segment matches neither the item nor the filter pattern.
			Uri unknown = Uri.withAppendedPath(LIST, "abc");
			assertThrows(IllegalArgumentException.class, () -> client.getType(unknown));
			assertThrows(IllegalArgumentException.class,
					() -> client.query(unknown, null, null, null, null));
			assertThrows(IllegalArgumentException.class, () -> client.update(unknown, null, null, null));
			assertThrows(IllegalArgumentException.class, () -> client.delete(unknown, null, null));
		}
	}

	@Test
	public void olderDatabaseIsDroppedAndSeededAgain() {
		// Puts an aura.db with a stale table and a stray row 500 at version 90 before the provider
		// opens it.
		SQLiteDatabase old = app.openOrCreateDatabase("aura.db", 0, null);
		old.execSQL("CREATE TABLE ringtones (_id INTEGER PRIMARY KEY, name TEXT)");
		old.execSQL("INSERT INTO ringtones (_id, name) VALUES (?, ?)", new Object[] { 500, "Old" });
		old.setVersion(90);
		old.close();
		// The first query opens the database. The drop and reseed leave exactly 146 rows ending at
		// id 146, so row 500 is gone.
		int[] ids = ids(LIST, null, null, "_id");
		assertEquals(146, ids.length);
		assertEquals(146, ids[145]);
	}
}
