/*
 * Rings an alarm when its broadcast arrives and keeps it repeating by rescheduling itself.
 * onReceive unpacks the Alarm from a bundle extra, loops the alarm sound through the shared static
 * player, posts a high-priority notification that opens RingActivity, briefly wakes the screen,
 * then calls setReminderAlarm. setReminderAlarm computes the next fire time, stores it in the
 * Alarm and hands AlarmManager a broadcast PendingIntent aimed back at this receiver. Each alarm's
 * notificationId is both its notification id and the request code of all its PendingIntents, so
 * scheduling, cancelling and the notification all address the same alarm.
 */
package com.jalroza.maymayshopbuyer.broadcastreceiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.util.SparseBooleanArray;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.jalroza.maymayshopbuyer.R;
import com.jalroza.maymayshopbuyer.model.localModel.Alarm;
import com.jalroza.maymayshopbuyer.ui.alarm.RingActivity;
import com.jalroza.maymayshopbuyer.util.AlarmUtils;

import java.util.Calendar;
import java.util.List;

public final class AlarmReceiver extends BroadcastReceiver {

	/**
	 * Shared across receiver instances so a later onReceive or cancelReminder can reach the player
	 * started by an earlier one; null until the first alarm rings.
	 */
	public static MediaPlayer mediaPlayer;
	private static final String CHANNEL_ID = "alarm_channel";
	private static final String TAG = "AlarmReceiver";
	private static final String ALARM_KEY = "alarm_key";
	private static final String BUNDLE_EXTRA = "bundle_extra";

	/**
	 * Plays the alarm sound, shows the alarm notification and schedules the next occurrence.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// The alarm travels inside a nested Bundle under BUNDLE_EXTRA rather than as a direct
		// extra, matching how setReminderAlarm packs it.
		final Bundle bundle = intent.getBundleExtra(BUNDLE_EXTRA);
		Alarm alarm = bundle.getParcelable(ALARM_KEY);

		if (alarm == null) {
			Log.e(TAG, "Alarm is null",
					new NullPointerException());
			return;
		}
		// The previous player is released before being replaced; otherwise a second ring would
		// leave the first sound looping with no reference left to stop it.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		mediaPlayer = MediaPlayer.create(context, R.raw.alarm);
		mediaPlayer.setLooping(true);
		mediaPlayer.start();

		// Generate notification id
		final int notificationId = alarm.notificationId();

		final NotificationManager nm = (NotificationManager)
				context.getSystemService(Context.NOTIFICATION_SERVICE);

		createNotificationChannel(context);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context,CHANNEL_ID);

		Notification notification;

		builder.setSmallIcon(R.drawable.ic_logo);

		builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

		builder.setContentTitle(context.getString(R.string.app_name));

		builder.setContentText(alarm.getLabel());

		builder.setTicker(alarm.getLabel());

		// Durations in milliseconds alternate wait and vibrate: wait 1000, vibrate 500, three
		// times; createNotificationChannel sets the same pattern on API 26 and later.
		builder.setVibrate(new long[]{1000, 500, 1000, 500, 1000, 500});

		Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		builder.setSound(ringtoneUri);

		PendingIntent alarmActivityIntent = launchAlarmLandingPage(context, alarm);

		builder.setContentIntent(alarmActivityIntent);

		// Dismiss notification after tapping it
		builder.setAutoCancel(true);

		// Set PRIORITY_HIGH on heads-up notification for pre-O devices
		builder.setPriority(NotificationCompat.PRIORITY_HIGH);

		notification = builder.build();

		// Display alarm notification
		nm.notify(notificationId, notification);

		// Runs after notify, so the heads-up notification is already posted when the screen turns
		// on.
		wakeUpTheScreen(context);

		// Schedule the next occurrence of this alarm
		setReminderAlarm(context, alarm, true);
	}

	/**
	 * Wake up the screen
	 */
	private void wakeUpTheScreen(Context context) {
		final PowerManager powerManager = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);

		// A wake lock is taken only when the screen is off. ACQUIRE_CAUSES_WAKEUP turns the screen
		// on, and the timeout given to acquire releases the lock automatically after 10 seconds,
		// so no release call is needed.
		if (!powerManager.isInteractive()) {
			final PowerManager.WakeLock wakeLock = powerManager.
					newWakeLock(PowerManager.FULL_WAKE_LOCK |
									PowerManager.ACQUIRE_CAUSES_WAKEUP,
							"App:AlarmReceiver");
			wakeLock.acquire(10000);
		}
	}

	/**
	 * Set reminder for active alarm check
	 */
	public static void setReminderAlarm(Context context, Alarm alarm, boolean isOneTime) {
		// An inactive alarm is removed from AlarmManager instead of being rescheduled.
		if (!AlarmUtils.isAlarmActive(alarm)) {
			cancelReminderAlarm(context, alarm);
			return;
		}

		final Calendar calendar = getTimeForNextAlarm(alarm);

		// The Alarm is changed before it is parceled, so the next delivery carries its own fire
		// time and getTimeForNextAlarm starts from that time on the following round.
		alarm.setTime(calendar.getTimeInMillis());

		Log.i("TAGAGAGAGA", "setReminderAlarmsss:  " + calendar);

		// Create alarm
		final Intent receiverIntent = new Intent(context, AlarmReceiver.class);
		final Bundle bundle = new Bundle();
		bundle.putParcelable(ALARM_KEY, alarm);
		receiverIntent.putExtra(BUNDLE_EXTRA, bundle);
		// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
		// request code, so rescheduling overwrites the stored alarm instead of adding a second
		// one.
		final PendingIntent pendingIntent =
				PendingIntent.getBroadcast(context, alarm.notificationId(),
						receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// Schedule alarm
		ScheduleAlarm.with(context).schedule(alarm, pendingIntent);
	}

	/**
	 * Reschedules every alarm in the list; an empty list does nothing.
	 */
	public static void setReminderAlarms(Context context, List<Alarm> alarms) {
		for (Alarm alarm : alarms) {
			setReminderAlarm(context, alarm, true);
		}
	}

	/**
	 * Starts from the alarm's stored time, keeping its hour and minute, and only ever moves it
	 * forward in whole days.
	 */
	private static Calendar getTimeForNextAlarm(Alarm alarm) {
		final Calendar calendar = Calendar.getInstance();

		calendar.setTimeInMillis(alarm.getTime());

		final long currentTime = System.currentTimeMillis();
		final int startIndex = getStartIndexFromTime(calendar);

		final SparseBooleanArray days = alarm.getDays();

		Log.i("TAGAGAGA", "getTimeForNextAlarm: "+days.valueAt(0));

		// Advance day by day until a selected day in the future is reached, at most a week
		if (!alarm.isEnabled()) {
			// When isEnabled() is false, up to seven consecutive days are tried, stopping at the
			// first whose days entry is true and whose moment lies in the future. Example: the
			// stored time is a past Saturday (index 5) and only Tuesday is selected; counts 0 to 2
			// miss, and count 3 gives day 8 - 7 = 1, Tuesday, three days later. If no day matches,
			// the calendar ends seven days after the start.
			boolean found = false;
			int count = 0;

			while (!found) {
				int day;
				// Wraps the index past Sunday back to Monday, e.g. start 4 (Friday) plus count 3
				// gives 7 - 7 = 0.
				if ((startIndex + count) > 6) {
					day = startIndex + count - 7;
				} else {
					day = startIndex + count;
				}

				// valueAt reads by position, so the days array is expected to hold seven entries
				// ordered Monday to Sunday.
				if (days.valueAt(day) && calendar.getTimeInMillis() > currentTime) {
					found = true;
				}

				if (found) {
					break;
				}

				calendar.add(Calendar.DATE, 1);
				count++;

				if (count == 7) {
					break;
				}
			}
		} else if (calendar.getTimeInMillis() <= currentTime) { // Find next day
			// For an enabled alarm, a time at or before now is pushed forward exactly one day; a
			// future time is kept unchanged.
			calendar.add(Calendar.DATE, 1);
		}

		return calendar;
	}

	/**
	 * Stops the alarm sound
	 */
	public static void cancelReminder(Context context) {
		// stop does not release the player; onReceive releases it before creating the next one.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
		} else {
			mediaPlayer = MediaPlayer.create(context, R.raw.alarm);
			mediaPlayer.stop();
		}
	}

	public static void cancelReminderAlarm(Context context, Alarm alarm) {
		// The intent names the same component and request code that setReminderAlarm uses, and
		// PendingIntent matching ignores extras, so this resolves to the scheduled PendingIntent
		// and cancels it.
		final Intent receiverIntent = new Intent(context, AlarmReceiver.class);
		final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarm.notificationId(),
				receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
	}

	/**
	 * Maps Calendar's Sunday-first DAY_OF_WEEK constants to a Monday-first 0 to 6 index, e.g.
	 * Monday gives 0 and Sunday gives 6.
	 */
	private static int getStartIndexFromTime(Calendar calendar) {
		int day = calendar.get(Calendar.DAY_OF_WEEK);

		int index = 0;

		switch (day) {
			case Calendar.MONDAY:
				index = 0;
				break;

			case Calendar.TUESDAY:
				index = 1;
				break;

			case Calendar.WEDNESDAY:
				index = 2;
				break;

			case Calendar.THURSDAY:
				index = 3;
				break;

			case Calendar.FRIDAY:
				index = 4;
				break;

			case Calendar.SATURDAY:
				index = 5;
				break;

			case Calendar.SUNDAY:
				index = 6;
				break;

		}
		Log.i("TAGAGAGAGA", "getStartIndexFromTime: "+index);

		return index;
	}

	private static void createNotificationChannel(Context context) {
		// Create the NotificationChannel, but only on API 26+ because
		// the NotificationChannel class is new and not in the support library
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return;
		}

		NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
		if (notificationManager == null) {
			return;
		}

		// Check if the channel already exists
		CharSequence channelName = context.getString(R.string.channel_name);
		NotificationChannel channel = notificationManager.getNotificationChannel(channelName.toString());

		// The channel is created only when the lookup finds none. IMPORTANCE_HIGH makes the alarm
		// appear as heads-up, and setBypassDnd asks for it to sound through Do Not Disturb.
		if (channel == null) {
			int importance = NotificationManager.IMPORTANCE_HIGH;
			channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
			channel.enableVibration(true);
			channel.setVibrationPattern(new long[]{1000, 500, 1000, 500, 1000, 500});
			channel.setBypassDnd(true);
			notificationManager.createNotificationChannel(channel);
		}
	}

	/**
	 * Activity PendingIntent that opens RingActivity for this alarm, used both as the
	 * notification's tap action and as the show intent in setAlarmClock.
	 */
	private static PendingIntent launchAlarmLandingPage(Context context, Alarm alarm) {
		Log.i("TAGAGAGAGAG", "launchAlarmLandingPage: "+alarm);

		return PendingIntent.getActivity(context,
				alarm.notificationId(),
				RingActivity.Companion.launchIntent(context, alarm), PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Schedules alarms through AlarmManager
	 */
	private static class ScheduleAlarm {

		private final AlarmManager am;
		private final Context ctx;

		private ScheduleAlarm(AlarmManager am, Context ctx) {
			this.am = am;
			this.ctx = ctx;
		}

		/**
		 * Fails fast with IllegalStateException when no AlarmManager is available, so schedule
		 * never runs with a null manager.
		 */
		static ScheduleAlarm with(Context context) {
			final AlarmManager alarmManager =
					(AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

			if (alarmManager != null) {
				return new ScheduleAlarm(alarmManager, context);
			} else {
				throw new IllegalStateException("AlarmManager is null");
			}
		}

		void schedule(Alarm alarm, PendingIntent pendingIntent) {
			// setAlarmClock() above LOLLIPOP, setExact() otherwise
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
				// On API 22 and later, setAlarmClock registers a user-visible alarm clock with
				// RingActivity as its show intent. Older versions use setExact with RTC_WAKEUP,
				// which wakes the device at the exact wall-clock time. Both read the time stored
				// by setReminderAlarm.
				am.setAlarmClock(new AlarmManager.AlarmClockInfo(alarm.getTime(),
						launchAlarmLandingPage(ctx, alarm)), pendingIntent);
			} else {
				am.setExact(AlarmManager.RTC_WAKEUP,
						alarm.getTime(), pendingIntent);
			}
		}
	}
}
