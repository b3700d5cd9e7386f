/*
 * Maps Alarm objects to rows of one SQLite table and back. toContentValues and fromCursor are the
 * two halves of that mapping and must name the same columns, while the public methods wrap insert,
 * update, delete and query around them. getInstance hands out a single shared instance bound to
 * the application context, and each call reaches the database through getWritableDatabase or
 * getReadableDatabase.
 */
package com.jalroza.maymayshopbuyer.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalroza.maymayshopbuyer.model.localModel.Alarm;

import java.util.ArrayList;
import java.util.List;

/**
 * The local store of the alarm reminders (one row per alarm).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "alarms.db";
	private static final int SCHEMA = 1;

	private static final String TABLE_NAME = "alarms";

	private static final String _ID = "_id";
	private static final String COL_TIME = "time";
	private static final String COL_LABEL = "label";
	private static final String COL_IMAGE = "image";
	private static final String COL_POS = "pos";
	private static final String COL_IS_ENABLED = "is_enabled";
	// Day columns in Alarm's day order, 1 = Monday ... 7 = Sunday
	private static final String[] COL_DAYS = {"mon", "tues", "wed", "thurs", "fri", "sat", "sun"};

	private static DatabaseHelper sInstance = null;

	/**
	 * Synchronized so that two threads calling it for the first time together, such as the UI and
	 * LoadAlarmsService's worker, cannot build two helpers. The application context keeps the
	 * singleton from holding an Activity.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new DatabaseHelper(context.getApplicationContext());
		}
		return sInstance;
	}

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, SCHEMA);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		final StringBuilder days = new StringBuilder();
		// Each pass appends, for example, "mon INTEGER NOT NULL, ", so the trailing comma and
		// space join straight onto is_enabled, the last column.
		for (String day : COL_DAYS) {
			days.append(day).append(" INTEGER NOT NULL, ");
		}
		final String CREATE_ALARMS_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
				_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
				COL_TIME + " INTEGER NOT NULL, " +
				COL_LABEL + " TEXT, " +
				COL_IMAGE + " TEXT, " +
				COL_POS + " INTEGER NOT NULL, " +
				days +
				COL_IS_ENABLED + " INTEGER NOT NULL" +
				");";

		sqLiteDatabase.execSQL(CREATE_ALARMS_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
		// Only one schema version so far
	}

	/**
	 * Inserts a new empty alarm and returns its row id.
	 */
	public long addAlarm() {
		// The fresh Alarm has its time set to now, all seven days off, is disabled, and has a null
		// label and image. _id is left out of the values so SQLite assigns it; insert returns -1
		// on failure.
		return getWritableDatabase().insert(TABLE_NAME, null, toContentValues(new Alarm()));
	}

	public int updateAlarm(Alarm alarm) {
		final String where = _ID + "=?";
		// Rows match on the alarm's id alone, so an alarm never stored (id -1) matches nothing and
		// 0 is returned.
		final String[] whereArgs = new String[]{Long.toString(alarm.getId())};
		return getWritableDatabase()
				.update(TABLE_NAME, toContentValues(alarm), where, whereArgs);
	}

	public int deleteAlarm(Alarm alarm) {
		final String where = _ID + "=?";
		final String[] whereArgs = new String[]{Long.toString(alarm.getId())};
		return getWritableDatabase().delete(TABLE_NAME, where, whereArgs);
	}

	public List<Alarm> getAlarms() {
		final List<Alarm> alarms = new ArrayList<>();
		// Ordered by time ascending; try-with-resources closes the cursor even if fromCursor
		// throws.
		try (Cursor c = getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, COL_TIME + " ASC")) {
			while (c.moveToNext()) {
				alarms.add(fromCursor(c));
			}
		}
		return alarms;
	}

	/**
	 * The icon URL of the alarm with this id, or null.
	 */
	public String getImages(int id) {
		final String where = _ID + "=?";
		final String[] whereArgs = new String[]{Integer.toString(id)};
		try (Cursor c = getReadableDatabase()
				.query(TABLE_NAME, new String[]{COL_IMAGE}, where, whereArgs, null, null, null)) {
			// Only the image column is selected, so it sits at index 0.
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	private static ContentValues toContentValues(Alarm alarm) {
		// A capacity of 12 matches the values put: four fields, seven days and the enabled flag.
		// _id is never included.
		final ContentValues cv = new ContentValues(12);
		cv.put(COL_TIME, alarm.getTime());
		cv.put(COL_LABEL, alarm.getLabel());
		cv.put(COL_IMAGE, alarm.getImage());
		cv.put(COL_POS, alarm.getPos());
		// Day 1 maps to COL_DAYS[0] ("mon") and day 7 to COL_DAYS[6] ("sun"); each flag is stored
		// as 1 or 0.
		for (int day = 1; day <= 7; day++) {
			cv.put(COL_DAYS[day - 1], alarm.getDay(day) ? 1 : 0);
		}
		cv.put(COL_IS_ENABLED, alarm.isEnabled() ? 1 : 0);
		return cv;
	}

	private static Alarm fromCursor(Cursor c) {
		final Alarm alarm = new Alarm(c.getLong(c.getColumnIndexOrThrow(_ID)));
		alarm.setTime(c.getLong(c.getColumnIndexOrThrow(COL_TIME)));
		alarm.setLabel(c.getString(c.getColumnIndexOrThrow(COL_LABEL)));
		alarm.setImage(c.getString(c.getColumnIndexOrThrow(COL_IMAGE)));
		alarm.setPos(c.getInt(c.getColumnIndexOrThrow(COL_POS)));
		for (short day = 1; day <= 7; day++) {
			// Only a stored 1 reads back as true, mirroring the 1/0 written by toContentValues.
			alarm.setDay(day, c.getInt(c.getColumnIndexOrThrow(COL_DAYS[day - 1])) == 1);
		}
		alarm.setIsEnabled(c.getInt(c.getColumnIndexOrThrow(COL_IS_ENABLED)) == 1);
		return alarm;
	}
}
