package com.privelor.ringtones.auralatin;

/**
 * One entry of the ringtone catalogue: its id, the R.raw id of its sound, the R.drawable id of its
 * image, its title, and whether it is one of the newest tones.
 */
public class Ringtone {

		private final int id;
		private final int ringtoneId;
		private final int imageId;
		private final String title;
		private final boolean isNew;

		public Ringtone(int id, int ringtoneId, int imageId, String title) {
			this(id, ringtoneId, imageId, title, false);
		}

		public Ringtone(int id, int ringtoneId, int imageId, String title, boolean isNew) {
			this.id = id;
			this.ringtoneId = ringtoneId;
			this.imageId = imageId;
			this.title = title;
			this.isNew = isNew;
		}

		public int getId() {
			return id;
		}

		public int getRingtoneId() {
			return ringtoneId;
		}

		public int getImageId() {
			return imageId;
		}

		public String getTitle() {
			return title;
		}

		/**
		 * The value stored in the is_new column: 1 for a tone built as new, 0 for the others.
		 */
		public int isNewId() {
			return isNew ? 1 : 0;
		}
}
