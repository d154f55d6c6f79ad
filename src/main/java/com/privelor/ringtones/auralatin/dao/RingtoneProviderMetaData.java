package com.privelor.ringtones.auralatin.dao;

import android.net.Uri;

/**
 * The URIs and columns that RingtoneProvider serves.
 */
public class RingtoneProviderMetaData {

		public static final class RingtoneTableMetaData {
			// The list URI, ringtones, under the provider's authority.
			public static final Uri CONTENT_URI = Uri
					.parse("content://com.privelor.ringtones.auralatin.provider.ringtone/ringtones");
			// The table's columns in the order of its CREATE TABLE.
			public static final String[] PROJECTION = new String[] { "_id", "raw_id",
					"image_id", "is_saved", "name", "is_favorite", "is_playing", "is_new" };
		}
}
