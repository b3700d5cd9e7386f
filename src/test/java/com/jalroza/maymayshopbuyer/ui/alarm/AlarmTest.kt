/*
 * Drives the Alarm tab as a user would and checks three places: the rows in the DatabaseHelper
 * singleton, the alarms the AlarmManager shadow holds, and what the list and ringing screen show.
 * Robolectric queues service starts without running them, so every save goes through add or a tap
 * followed by loadAlarms, which runs the queued LoadAlarmsService so the list refreshes. The
 * stored helper writes an alarm directly for tests that begin from an existing one. The @After
 * step deletes all rows because the store outlives each test.
 */
package com.jalroza.maymayshopbuyer.ui.alarm

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.FirebaseApp
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.broadcastreceiver.AlarmReceiver
import com.jalroza.maymayshopbuyer.broadcastreceiver.LoadAlarmsService
import com.jalroza.maymayshopbuyer.data.DatabaseHelper
import com.jalroza.maymayshopbuyer.model.localModel.Alarm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Local alarm reminders (the Alarm tab) and the ringing screen. */
@RunWith(RobolectricTestRunner::class)
class AlarmTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use reads the alarm service's current shadow rather than one captured at
     * construction.
     */
    private val alarmManager get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    /**
     * Fetched on each access, so clear works on the same singleton the app used.
     */
    private val db get() = DatabaseHelper.getInstance(app)

    /** The device can play the alarm sound. */
    @Before fun sound() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }

    /** The alarm store is a process-wide singleton: leave it empty for the next test. */
    @After fun clear() = db.alarms.forEach { db.deleteAlarm(it) }

    @Test
    fun addingAnAlarmStoresSchedulesAndListsItAsTheNearest() {
        val main = alarmTab()
        // setUp runs before the label is typed; the TimePicker carries the id datePicker.
        add(main, "Take vitamins") { it.findViewById<TimePicker>(R.id.datePicker)!!.apply { hour = 7; minute = 30 } }

        val stored = db.alarms.single()
        assertEquals("Take vitamins", stored.label)
        // The stored image is the one for icon row 2, the row add taps.
        assertEquals("https://cdn.example/reminder/Asset+37.png", stored.image)
        assertTrue(stored.isEnabled)
        // single also checks that exactly one alarm is scheduled.
        val at = Calendar.getInstance().apply { timeInMillis = alarmManager.scheduledAlarms.single().triggerAtMs }
        assertEquals(listOf(7, 30), listOf(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE]))
        // Only hour and minute are compared, so if 07:30 has passed today the alarm must fall on a
        // later day and still lie in the future.
        assertTrue(at.timeInMillis > System.currentTimeMillis())

        val item = row(main.findViewById(R.id.rvAlarm), 0)
        assertEquals("Take vitamins", item.findViewById<TextView>(R.id.tvAlarmTitle).text.toString())
        // Time and am/pm sit in two views, in the forms AlarmUtils' getReadableTime and getAmPm
        // give.
        assertEquals("07:30 am", item.findViewById<TextView>(R.id.tvAlarmTime).text.toString() + " " +
            item.findViewById<TextView>(R.id.tvAlarmTimeFormat).text)
        assertEquals("Take vitamins", main.findViewById<TextView>(R.id.tvAlarmNearestTitle).text.toString())
        // Only the prefix is checked, since the time left depends on the clock.
        assertTrue(main.findViewById<TextView>(R.id.tvAlarmNearestDesc).text.startsWith("Upcoming in "))

        for (label in listOf("Stretch", "Read")) add(main, label)   // the add button stays in reach as the list fills the screen
        // Compared as a set, so list order does not matter.
        assertEquals(setOf("Take vitamins", "Stretch", "Read"), db.alarms.map { it.label }.toSet())

        // an alarm opened for editing and left with cancel stays as it is when the next one is added
        AppStart.reachable(row(main.findViewById(R.id.rvAlarm), 0)).performClick()
        AppStart.idleUntil { true }
        AppStart.reachable((ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.tvBottomSheetCancel)!!).performClick()
        add(main, "Walk")
        assertEquals(setOf("Take vitamins", "Stretch", "Read", "Walk"), db.alarms.map { it.label }.toSet())
    }

    @Test
    fun anAlarmCanBeRenamedMadeToRepeatAndDeleted() {
        stored("Water plants")
        val main = alarmTab()
        AppStart.reachable(row(main.findViewById(R.id.rvAlarm), 0)).performClick()
        AppStart.idleUntil { true }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The add sheet is reused for editing; opened from a row, its header reads "Edit".
        assertEquals("Edit", sheet.findViewById<TextView>(R.id.tvBottomSheetAddAlarm)!!.text.toString())
        sheet.findViewById<EditText>(R.id.etBottomSheetAddLabel)!!.setText("Water the plants")
        AppStart.reachable(sheet.findViewById<View>(R.id.rlRepeat)!!).performClick()
        AppStart.idleUntil { true }
        val repeat = ShadowDialog.getLatestDialog() as BottomSheetDialog
        repeat.findViewById<CheckBox>(R.id.chkMon)!!.isChecked = true
        AppStart.reachable(repeat.findViewById<View>(R.id.tvBottomSheetRepeatOkay)!!).performClick()
        AppStart.idleUntil { true }
        // The repeat summary lists the chosen days, each followed by a comma; Monday alone gives
        // "Mon,".
        assertEquals("Mon,", sheet.findViewById<TextView>(R.id.tvBottomSheetLabelNever)!!.text.toString())
        AppStart.reachable(sheet.findViewById<View>(R.id.tvBottomSheetOkay)!!).performClick()
        loadAlarms()

        val edited = db.alarms.single()
        assertEquals("Water the plants", edited.label)
        // Day 1 is the one the Monday box sets.
        assertTrue(edited.getDay(1))
        val at = Calendar.getInstance().apply { timeInMillis = alarmManager.scheduledAlarms.single().triggerAtMs }
        // A repeating alarm is scheduled for its next chosen day, here a Monday.
        assertEquals(Calendar.MONDAY, at[Calendar.DAY_OF_WEEK])
        assertEquals("Water the plants",
            row(main.findViewById(R.id.rvAlarm), 0).findViewById<TextView>(R.id.tvAlarmTitle).text.toString())

        AppStart.reachable(row(main.findViewById(R.id.rvAlarm), 0)).performClick()
        AppStart.idleUntil { true }
        AppStart.reachable((ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.rlDeleteReminder)!!).performClick()
        // Confirms the delete in the alert dialog.
        AppStart.reachable(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)).performClick()
        loadAlarms()
        assertTrue(db.alarms.isEmpty())
        assertTrue(alarmManager.scheduledAlarms.isEmpty())
        assertEquals(app.getString(R.string.delete_complete), ShadowToast.getTextOfLatestToast())
        assertEquals(0, main.findViewById<RecyclerView>(R.id.rvAlarm).adapter!!.itemCount)

        add(main, "Feed the cat")   // a new alarm after the delete, not repeating as the edited one did
        assertEquals("Feed the cat", db.alarms.single().label)
        assertFalse(db.alarms.single().getDay(1))
        // The scheduled PendingIntent's request code must equal the alarm's notificationId.
        assertEquals(db.alarms.single().notificationId(), shadowOf(alarmManager.scheduledAlarms.single().operation).requestCode)
    }

    @Test
    fun aDueAlarmRingsAndItsScreenShowsItUntilDismissed() {
        val alarm = stored("Stretch")
        // Scheduled as the app does it; the intent the system would later deliver is handed to
        // onReceive directly.
        AlarmReceiver.setReminderAlarm(app, alarm, false)
        val due = alarmManager.scheduledAlarms.single()
        AlarmReceiver().onReceive(app, shadowOf(due.operation).savedIntent)   // what the system does when it is due

        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("alarm_channel", notification.channelId)
        // mediaPlayer is a static field on AlarmReceiver; the media info set in @Before lets the
        // shadow player start.
        assertTrue(AlarmReceiver.mediaPlayer.isPlaying)
        val ring = AppStart.open(shadowOf(notification.contentIntent).savedIntent) as RingActivity
        assertEquals("Stretch", ring.findViewById<TextView>(R.id.tvAlarmTitleRinging).text.toString())
        val vibrator = shadowOf(ring.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        assertTrue(vibrator.isVibrating)
        // Read back from the database, so the disabled state must be written, not only held in
        // memory.
        assertFalse(db.alarms.single().isEnabled)   // a one-time alarm that rang is stored back disabled

        AppStart.reachable(ring.findViewById<View>(R.id.rlDimiss)).performClick()
        // One tap on dismiss must finish the screen and stop both vibration and sound.
        assertTrue(ring.isFinishing)
        assertFalse(vibrator.isVibrating)
        assertFalse(AlarmReceiver.mediaPlayer.isPlaying)
    }

    /** Taps the add button and saves an alarm named [label] with the third icon, [setUp] first setting more on the sheet. */
    private fun add(main: MainActivity, label: String, setUp: (BottomSheetDialog) -> Unit = {}) {
        AppStart.reachable(main.findViewById<View>(R.id.fabAlarmBottomSheet)).performClick()
        AppStart.idleUntil { true }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        setUp(sheet)
        sheet.findViewById<EditText>(R.id.etBottomSheetAddLabel)!!.setText(label)
        // The tap goes on the card inside the row, not on the row view.
        AppStart.reachable(row(sheet.findViewById(R.id.rvBottomSheetSelectIcon)!!, 2).findViewById<View>(R.id.cardRemind)).performClick()
        AppStart.reachable(sheet.findViewById<View>(R.id.tvBottomSheetOkay)!!).performClick()
        loadAlarms()
    }

    /** Row [i] of a list, scrolled to as the user would. */
    private fun row(list: RecyclerView, i: Int): View {
        // Rows off screen have no view holder, so the list is scrolled first and the test waits
        // until the row is bound.
        list.scrollToPosition(i)
        AppStart.idleUntil { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** A one-time alarm at 07:30, as the Alarm tab stores it. */
    private fun stored(label: String): Alarm {
        // The row is created first and then filled in and written back with updateAlarm.
        val alarm = Alarm(db.addAlarm())
        alarm.time = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 7); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0) }.timeInMillis
        alarm.label = label
        alarm.image = "https://cdn.example/reminder/Asset+35.png"
        alarm.setIsEnabled(true)
        db.updateAlarm(alarm)
        return alarm
    }

    private fun alarmTab(): MainActivity {
        FirebaseApp.initializeApp(app)
        val main = AppStart.open(Intent(app, MainActivity::class.java)) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottomNavBar).selectedItemId = R.id.menuAlarm
        // Selecting the tab starts the alarm load, which only runs when loadAlarms runs it.
        loadAlarms()
        return main
    }

    /** Runs the LoadAlarmsService starts the app asked for, as Android would, and lets its answer arrive. */
    private fun loadAlarms() {
        AppStart.idleUntil { true }
        var started = false
        while (true) {
            // Drains every queued service start, so older starts are not run again by a later
            // call.
            val intent = shadowOf(app).nextStartedService ?: break
            if (intent.component?.className == LoadAlarmsService::class.java.name) started = true
        }
        // Several queued starts lead to a single run of the service.
        if (started) {
            val intent = Intent(app, LoadAlarmsService::class.java)
            Robolectric.buildService(LoadAlarmsService::class.java, intent).create().startCommand(0, 1)
        }
        // Waits the full 3 s so the service's result reaches the list before the test reads it.
        AppStart.idleUntil { false }
    }
}
