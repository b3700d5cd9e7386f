package com.jalroza.maymayshopbuyer.util;

import android.util.SparseBooleanArray;

import com.jalroza.maymayshopbuyer.model.localModel.Alarm;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AlarmUtils {

	private AlarmUtils() {}

	/** "hh:mm", 12-hour clock (callers split on ":" and add 12 when getAmPm says pm) */
	public static String getReadableTime(long time) {
		return new SimpleDateFormat("hh:mm", Locale.US).format(time);
	}

	/** "am" or "pm" */
	public static String getAmPm(long time) {
		return new SimpleDateFormat("a", Locale.US).format(time).toLowerCase(Locale.US);
	}

	/** "HH:mm", 24-hour clock */
	public static String getReadableTime24Hr(long time) {
		return new SimpleDateFormat("HH:mm", Locale.US).format(time);
	}

	/** A one-time alarm is active while enabled, a repeating one while at least one of its days is on. */
	public static boolean isAlarmActive(Alarm alarm) {
		if (alarm.isEnabled()) return true;
		final SparseBooleanArray days = alarm.getDays();
		for (int i = 0; i < days.size(); i++) {
			if (days.valueAt(i)) return true;
		}
		return false;
	}
}
