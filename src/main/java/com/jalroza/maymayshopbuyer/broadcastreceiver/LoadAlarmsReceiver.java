/*
 * The listener is fixed at construction and called once per delivered broadcast, with no check of
 * the intent's action or of the list's contents.
 */
package com.jalroza.maymayshopbuyer.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalroza.maymayshopbuyer.model.localModel.Alarm;

import java.util.ArrayList;

/**
 * Receives the alarm list that LoadAlarmsService broadcasts and hands it to its listener.
 */
public final class LoadAlarmsReceiver extends BroadcastReceiver {

	private final OnAlarmsLoadedListener mListener;

	public LoadAlarmsReceiver(OnAlarmsLoadedListener listener) {
		mListener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Read with the same ALARMS_EXTRA key the service writes; if the intent lacks that extra,
		// the listener receives null.
		final ArrayList<Alarm> alarms =
				intent.getParcelableArrayListExtra(LoadAlarmsService.ALARMS_EXTRA);
		mListener.onAlarmsLoaded(alarms);
	}

	public interface OnAlarmsLoadedListener {
		void onAlarmsLoaded(ArrayList<Alarm> alarms);
	}
}
