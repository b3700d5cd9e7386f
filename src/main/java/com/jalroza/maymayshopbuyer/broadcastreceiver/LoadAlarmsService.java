/*
 * Loads every stored alarm once on the IntentService worker thread and posts the result as an
 * in-process broadcast. launchLoadAlarmsService is the entry point, and the intent it sends
 * carries no data.
 */
package com.jalroza.maymayshopbuyer.broadcastreceiver;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalroza.maymayshopbuyer.data.DatabaseHelper;
import com.jalroza.maymayshopbuyer.model.localModel.Alarm;

import java.util.ArrayList;

/**
 * Loads the alarms from DatabaseHelper off the main thread and broadcasts them locally
 * as ACTION_COMPLETE with the list in ALARMS_EXTRA (see LoadAlarmsReceiver).
 */
public final class LoadAlarmsService extends IntentService {

	private static final String TAG = LoadAlarmsService.class.getSimpleName();
	/**
	 * Because TAG is the simple class name, the action reads "LoadAlarmsService.ACTION_COMPLETE".
	 */
	public static final String ACTION_COMPLETE = TAG + ".ACTION_COMPLETE";
	public static final String ALARMS_EXTRA = "alarms_extra";

	public LoadAlarmsService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Copied into an ArrayList because putParcelableArrayListExtra accepts only that type; an
		// empty table yields an empty list, not null.
		final ArrayList<Alarm> alarms = new ArrayList<>(DatabaseHelper.getInstance(this).getAlarms());

		final Intent i = new Intent(ACTION_COMPLETE);
		i.putParcelableArrayListExtra(ALARMS_EXTRA, alarms);
		LocalBroadcastManager.getInstance(this).sendBroadcast(i);
	}

	public static void launchLoadAlarmsService(Context context) {
		final Intent launchLoadAlarmsServiceIntent = new Intent(context, LoadAlarmsService.class);
		context.startService(launchLoadAlarmsServiceIntent);
	}
}
