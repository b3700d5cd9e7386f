/*
 * Shows a ringing alarm screen. It vibrates in a loop and shows the alarm's label, stored image
 * and the current time, and it closes when either dismiss view is tapped or the device is shaken.
 * The alarm to show comes from the static field set by launchIntent, not from intent extras, so
 * launchIntent must run before the activity starts. The accelerometer listener lives between
 * onStart and onStop, and onDestroy cancels the reminder and vibration on every exit.
 */
package com.jalroza.maymayshopbuyer.ui.alarm

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.PowerManager
import android.os.Vibrator
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.broadcastreceiver.AlarmReceiver
import com.jalroza.maymayshopbuyer.data.DatabaseHelper
import com.jalroza.maymayshopbuyer.model.localModel.Alarm
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.math.abs

class RingActivity : AppCompatActivity(), SensorEventListener {
    companion object {
        private var alarms = Alarm()
        /**
         * Builds an intent with no extras, so the alarm reaches the activity only through the
         * static field. CLEAR_TOP reuses an existing RingActivity in the task instead of stacking
         * another.
         */
        fun launchIntent(context: Context?, alarm: Alarm): Intent {
            alarms = alarm
            Log.i("TAGAGAGAGAGA", "launchIntent: ${alarm.image}")
            val intent = Intent(context, RingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

    private var vibrator: Vibrator? = null

    val SHAKE_THRESHOLD = 100
    /**
     * SensorManager's DATA_X, DATA_Y and DATA_Z are 0, 1 and 2, so these index the same entries as
     * event.values[0..2].
     */
    var DATA_X = SensorManager.DATA_X
    var DATA_Y = SensorManager.DATA_Y
    var DATA_Z = SensorManager.DATA_Z
    var sensorManager: SensorManager? = null
    var accelerormeterSensor: Sensor? = null
    private var lastX = 0F
    private var lastY = 0F
    private var lastZ = 0F
    private var x = 0F
    private var y = 0F
    private var z = 0F
    private var lastTime: Long = 0

    private var speed = 0F
    private var count = 0

    private var pm: PowerManager? = null
    private var wl: PowerManager.WakeLock? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDefaultThemeNoActionBar()
        setContentView(R.layout.activity_ring)

        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator?
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager?
        accelerormeterSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        pm = this.getSystemService(Context.POWER_SERVICE) as PowerManager?

        startvibe()

        getDataFromIntent()
    }

    private fun startvibe() {
        // Entries alternate wait and vibrate in milliseconds. Repeat index 1 loops from the first
        // 1000 ms buzz, so vibration continues until cancel() is called.
        vibrator!!.vibrate(longArrayOf(100, 1000, 100, 500, 100, 1000), 1)

    }

    /**
     * Runs from both onCreate and onResume, so on first launch the views, the database write and
     * the button listeners are all set twice.
     */
    private fun getDataFromIntent() {
        val alarmImage = DatabaseHelper.getInstance(this).getImages(alarms.id.toInt())

        findViewById<TextView>(R.id.tvAlarmTitleRinging).text = alarms.label ?: ""
        Glide.with(this).load(alarmImage).into(findViewById<ImageView>(R.id.ivAlarmRinging))

        // Gives a 12-hour time with an AM/PM marker, e.g. 19:05 shows as 07:05 PM.
        val currentTime = SimpleDateFormat("hh:mm a").format(Date())
        findViewById<TextView>(R.id.tvAlarmTimeRinging).text = currentTime

        val calendar = Calendar.getInstance()

        // A ringing alarm is stored back as a disabled one-time alarm
        if (alarms.isEnabled) {
            val alarm = Alarm()

            alarm.time = calendar.timeInMillis
            alarm.id = alarms.id
            alarm.image = alarms.image
            alarm.label = alarms.label
            alarm.pos = alarms.pos

            alarm.setDay(Calendar.SUNDAY.toShort(), false)
            alarm.setDay(Calendar.MONDAY.toShort(), false)
            alarm.setDay(Calendar.TUESDAY.toShort(), false)
            alarm.setDay(Calendar.WEDNESDAY.toShort(), false)
            alarm.setDay(Calendar.THURSDAY.toShort(), false)
            alarm.setDay(Calendar.FRIDAY.toShort(), false)
            alarm.setDay(Calendar.SATURDAY.toShort(), false)

            alarm.setIsEnabled(false)
            // The static alarms object still reports enabled after this, so every later call
            // repeats the write.
            DatabaseHelper.getInstance(this).updateAlarm(alarm)
        }
        setUpListener()
    }

    private fun setUpListener() {
        // Both views cancel the pending reminder, stop the looping vibration and close the screen.
        findViewById<RelativeLayout>(R.id.rlDimiss).setOnClickListener {
            AlarmReceiver.cancelReminder(this)
            vibrator!!.cancel()
            finish()
        }
        findViewById<RelativeLayout>(R.id.rlGotIt).setOnClickListener {
            AlarmReceiver.cancelReminder(this)
            vibrator!!.cancel()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        getDataFromIntent()
    }

    override fun onStart() {
        super.onStart()
        if (accelerormeterSensor != null) {
            // SENSOR_DELAY_GAME delivers samples faster than the 100 ms gate in onSensorChanged,
            // so most are dropped there.
            sensorManager!!.registerListener(
                this,
                accelerormeterSensor,
                SensorManager.SENSOR_DELAY_GAME
            );
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every exit, including the shake path, which itself only stops vibration and
        // finishes.
        AlarmReceiver.cancelReminder(this)
        vibrator!!.cancel()
    }

    override fun onStop() {
        super.onStop()
        sensorManager?.unregisterListener(this)
    }

    // Shaking the device ten times stops the alarm
    override fun onSensorChanged(event: SensorEvent?) {
        val sensor: Sensor = event!!.sensor

        if (sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val currentTime = System.currentTimeMillis()
            val diffTime = currentTime - lastTime
            if (diffTime > 100) {
                lastTime = currentTime
                x = event.values[0]
                y = event.values[1]
                z = event.values[2]
                // Takes the change in the sum of the three axes per millisecond and scales it by
                // 10000. For example, a change of 3 over 200 ms gives 3 / 200 * 10000 = 150, which
                // is above 100 and counts. A change of 1.5 over 200 ms gives 75 and does not
                // count.
                speed = abs(x + y + z - lastX - lastY - lastZ) / diffTime * 10000
                if (speed > SHAKE_THRESHOLD) {
                    lastTime = currentTime
                    count++
                    if (count == 10) {
                        vibrator!!.cancel()
                        finish()
                    }
                }
                lastX = event.values[DATA_X]
                lastY = event.values[DATA_Y]
                lastZ = event.values[DATA_Z]
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
}
