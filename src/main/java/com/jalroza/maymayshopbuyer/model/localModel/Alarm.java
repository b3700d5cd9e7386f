/*
 * Carries one alarm between DatabaseHelper, which maps each field to a column, and other
 * components through Parcel, as in LoadAlarmsService's broadcast. The id constructor fills the day
 * map with all seven keys set to false, while the Parcel constructor takes whatever map was
 * written.
 */
package com.jalroza.maymayshopbuyer.model.localModel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

/**
 * A local alarm reminder, stored by DatabaseHelper. Days are indexed 1 = Monday ... 7 = Sunday.
 */
public final class Alarm implements Parcelable {

	/**
	 * -1 marks an alarm built without a database id; fromCursor supplies the real _id instead.
	 */
	private static final long NO_ID = -1;

	private long id;
	private long time;
	private String label;
	private String image;
	private int pos;
	private SparseBooleanArray allDays;
	private boolean isEnabled;

	public Alarm() {
		this(NO_ID);
	}

	public Alarm(long id) {
		this.id = id;
		// A new alarm starts at the current time in epoch milliseconds.
		this.time = System.currentTimeMillis();
		this.allDays = buildBaseDaysArray();
	}

	/**
	 * Fields are read in exactly the order writeToParcel writes them; reordering one side corrupts
	 * every later field.
	 */
	private Alarm(Parcel in) {
		id = in.readLong();
		time = in.readLong();
		label = in.readString();
		image = in.readString();
		pos = in.readInt();
		allDays = in.readSparseBooleanArray();
		isEnabled = in.readByte() != 0;
	}

	public static final Creator<Alarm> CREATOR = new Creator<Alarm>() {
		@Override
		public Alarm createFromParcel(Parcel in) {
			return new Alarm(in);
		}

		@Override
		public Alarm[] newArray(int size) {
			return new Alarm[size];
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeLong(id);
		parcel.writeLong(time);
		parcel.writeString(label);
		parcel.writeString(image);
		parcel.writeInt(pos);
		parcel.writeSparseBooleanArray(allDays);
		// Written as one byte, 1 or 0; the reader treats any nonzero byte as true.
		parcel.writeByte((byte) (isEnabled ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	// short: RingActivity passes Calendar.X.toShort(); the Int literals of LocalAlarmFragment fit it too
	public void setDay(short day, boolean isAlarmed) {
		allDays.put(day, isAlarmed);
	}

	/**
	 * A day key that is not present reads as false.
	 */
	public boolean getDay(int day) {
		return allDays.get(day);
	}

	public SparseBooleanArray getDays() {
		return allDays;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	/**
	 * Folds the 64-bit id into an int by XOR of its two halves: id 5 gives 5, id 2^32+3 gives 2,
	 * and NO_ID (-1) gives 0.
	 */
	public int notificationId() {
		return (int) (id ^ (id >>> 32));
	}

	// All seven days are present, so AlarmReceiver can read them by position (valueAt)
	private static SparseBooleanArray buildBaseDaysArray() {
		final SparseBooleanArray array = new SparseBooleanArray(7);
		for (int day = 1; day <= 7; day++) {
			array.put(day, false);
		}
		return array;
	}
}
