/*
 * Shows the locally stored reminder alarms in a list, lets the user add, edit, repeat and delete
 * them through two bottom-sheet dialogs, and shows a card with the time left until a chosen nearby
 * alarm. Alarms arrive through LoadAlarmsReceiver, which is registered in onStart and unregistered
 * in onStop around a launch of LoadAlarmsService; onAlarmsLoaded stores the list, fills the
 * adapter and refreshes the empty-state and nearest-time views. The editing state lives in
 * fragment fields (alarmData, isEdit, IdUpdate, the seven day flags, mImage, mImageId). The list
 * tap, the floating buttons, the repeat sheet and the icon picker write these fields, and
 * saveAlarmData reads them. Saving writes through DatabaseHelper, schedules with AlarmReceiver and
 * relaunches the load service so the list refreshes.
 */
package com.jalroza.maymayshopbuyer.ui.alarm

import android.app.AlertDialog
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.broadcastreceiver.AlarmReceiver
import com.jalroza.maymayshopbuyer.broadcastreceiver.LoadAlarmsReceiver
import com.jalroza.maymayshopbuyer.broadcastreceiver.LoadAlarmsService
import com.jalroza.maymayshopbuyer.data.DatabaseHelper
import com.jalroza.maymayshopbuyer.databinding.FragmentAlarmBinding
import com.jalroza.maymayshopbuyer.model.localModel.Alarm
import com.jalroza.maymayshopbuyer.model.response.RepeatDayListVO
import com.jalroza.maymayshopbuyer.util.AlarmUtils
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.ViewUtilsAl
import com.jalroza.maymayshopbuyer.util.showToast

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the listener for loaded alarms, for icon taps in the picker, and for taps on items in
 * the alarm list.
 */
class LocalAlarmFragment : Fragment(), LoadAlarmsReceiver.OnAlarmsLoadedListener,
    SelectIconAdapter.OnSelectIconListener, AlarmListAdaper.Delegate {

    private lateinit var binding: FragmentAlarmBinding
    private lateinit var manager: LinearLayoutManager
    private lateinit var mAdapter: AlarmListAdaper
    /**
     * The add/edit sheet is built once and reused for every add and edit, so its label, picker and
     * button visibility keep their values between openings unless a handler resets them.
     */
    private lateinit var alarmBottomSheetDialog: BottomSheetDialog
    /**
     * Holds the seven day checkboxes; its Okay button copies them into the day flags.
     */
    private lateinit var alarmRepeatBottomSheetDialog: BottomSheetDialog
    private lateinit var layoutAlarmBottomSheetView: View
    private lateinit var layoutAlarmRepeatBottomSheetView: View
    private lateinit var mSelectIconAdapter: SelectIconAdapter
    private lateinit var langSharedPref: LanguageSharedPreference
    private var mAlarmRepeatItemAdapter: AlarmRepeatItemAdapter? = null
    private var mRepeatDayList = mutableListOf<RepeatDayListVO>()

    val ALARM_TYPE = "ALARM_TYPE"
    val ALARM_TYPE_ONE_TIME = "ALARM_TYPE_ONE_TIME"

    /**
     * Created in onCreate so it already exists when onStart registers it; the non-null assertions
     * in onStart and onStop rely on that.
     */
    private var mReceiver: LoadAlarmsReceiver? = null

    /**
     * Filled by setUpLanguage, each false when its preference key is missing.
     */
    private var isUnicode: Boolean = false
    private var isZawgyi: Boolean = false
    private var isEnglish: Boolean = false

    /**
     * The alarm being edited or created: a fresh Alarm on add, the tapped item on edit, and
     * Alarm(newId) once a new row is inserted.
     */
    private var alarmData = Alarm()
    /**
     * Working copy of the repeat days. setDayCheckboxes loads it from an alarm, the repeat sheet's
     * Okay loads it from the checkboxes, and saveAlarmData writes it back into the alarm.
     */
    private var mMonday: Boolean = false
    private var mTuesday: Boolean = false
    private var mWednesday: Boolean = false
    private var mThursday: Boolean = false
    private var mFriday: Boolean = false
    private var mSaturday: Boolean = false
    private var mSunday: Boolean = false
    /**
     * Icon image URLs shown in the picker; list positions are what gets stored as Alarm.pos.
     */
    private var mSelectIconList = mutableListOf<String>()
    private var mImageId = 0

    private var mRecurring: Boolean = false
    private var mTitle: String? = null

    /**
     * Initial selection passed to SelectIconAdapter; -1 when the adapter is first built, 1 after
     * the edit sheet rebuilds it.
     */
    private var mSelectedIcon = -1
    /**
     * True while the sheet edits an existing alarm; when false, saveAlarmData inserts a new
     * database row before updating it.
     */
    private var isEdit = false

    /**
     * Id of the alarm opened from the list, or 0 when none; deleteData and saveAlarmData copy a
     * non-zero value into the alarm's id.
     */
    private var IdUpdate = 0

    private var mMondayId: Int? = null
    private var mTuesdayId: Int? = null
    private var mWednesdayId: Int? = null
    private var mThursdayId: Int? = null
    private var mFridayId: Int? = null
    private var mSaturdayId: Int? = null
    private var mSundayId: Int? = null

    /**
     * Set by saveAlarmData to whether any day flag is on, then passed to
     * AlarmReceiver.setReminderAlarm.
     */
    private var isRepat = false

    /**
     * Latest alarms, replaced by getAlarmList from the database or by the list delivered to
     * onAlarmsLoaded.
     */
    private var mAlarmDataList = ArrayList<Alarm>()

    /**
     * Image stored with the next saved alarm; starts as the first picker icon and changes through
     * onTapSelectIcon or onTapItem.
     */
    private var mImage: String = "https://cdn.example/reminder/Asset+35.png"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mReceiver = LoadAlarmsReceiver(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On Lollipop and later, turns off the translucent status bar and paints it sky blue while
        // this screen is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = requireActivity().window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.statusBarColor = resources.getColor(R.color.skyBlue)
        }
        binding = FragmentAlarmBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Order matters: mAdapter must exist before any load result arrives, the icon list is filled
     * before its adapter is built, and both sheets exist before setUpListener looks up views
     * inside them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRec()
        getRemiderIconList()
        setUpLanguage()
        setUpAlarmBottomSheet()
        setUpBottomSheetRecyclerView()

        setUpAlarmRepeatBottomSheet()
        setUpListener()
    }

    /**
     * Each return to the screen refreshes the list and stops any reminder that is ringing and its
     * vibration; the assertion assumes the vibrator service is present.
     */
    override fun onResume() {
        super.onResume()
        setUpDataObservation()

        val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        AlarmReceiver.cancelReminder(requireContext())
        vibrator!!.cancel()
    }

    private fun setUpRec() {
        manager = LinearLayoutManager(context)
        // Starts empty; onAlarmsLoaded hands it the loaded alarms through setAlarms.
        mAdapter = AlarmListAdaper(arrayListOf(), this)

        requireView().findViewById<RecyclerView>(R.id.rvAlarm).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rvAlarm).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvAlarm).adapter = mAdapter
    }
    private fun setUpDataObservation(){

        // This check reads mAlarmDataList as it stands before getAlarmList reloads it on the next
        // line.
        if (mAlarmDataList.size > 0){
            requireView().findViewById<RelativeLayout>(R.id.lyDataLy).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.noAlarmLy).visibility = View.GONE
        }else{
            requireView().findViewById<RelativeLayout>(R.id.lyDataLy).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.noAlarmLy).visibility = View.VISIBLE
        }
        getAlarmList()
        nearestTimeSetUp(mAlarmDataList)
    }
    /**
     * Largest gap, in milliseconds, between now and a passed alarm time found in the current scan.
     */
    private var finalTopTime: Long = 0
    /**
     * These three lists run in parallel: one index refers to the time, image and label of the same
     * alarm, and setNearestTime reads them by that index.
     */
    private var arrCalender = ArrayList<Long>()
    private var imgNearList = ArrayList<String>()
    private var titleNearList = ArrayList<String>()

    // Collects the alarm(s) closest to the current time of day and shows the nearest one
    private fun nearestTimeSetUp(alarms: ArrayList<Alarm>){
        // Cleared on every call so results from an earlier scan never mix in.
        finalTopTime = 0
        arrCalender.clear()
        imgNearList.clear()
        titleNearList.clear()

        if (alarms.size > 0){

            val calendar = Calendar.getInstance()
            val currentTime = System.currentTimeMillis()

            val timeRangeList: List<String> = ArrayList()

            for (alarm in alarms) {
                // Both times are formatted as 24-hour text and parsed back with the HH:mm pattern,
                // which puts them on the same epoch day, so only hour and minute count. For
                // example, an 08:30 alarm from any date with now at 09:15 gives a difference of
                // 2,700,000 ms.
                calendar.setTimeInMillis(alarm.time)
                val startTime: String = AlarmUtils.getReadableTime24Hr(calendar.timeInMillis)
                val endTime: String = AlarmUtils.getReadableTime24Hr(currentTime)
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                val dateStartTime: Date = sdf.parse(startTime)
                val dateEndTime: Date = sdf.parse(endTime)

                // This branch handles an alarm whose time of day is at or before the current time.
                if (dateEndTime.time >= dateStartTime.time) {
                    val diff: Long = dateEndTime.time - dateStartTime.time
                    // While finalTopTime is still below 10, as it is for the first passed alarm,
                    // the alarm is appended, so index 0 exists before the overwrite below.
                    if (finalTopTime < 10){
                        arrCalender.add(alarm.time)
                        imgNearList.add(alarm.image)
                        titleNearList.add(alarm.label)
                    }
                    // Keeps at index 0 the passed alarm with the largest gap since its time. Gaps
                    // of 30 and 90 minutes leave the 90-minute one there.
                    if (finalTopTime < diff) {
                        arrCalender[0] = alarm.time
                        imgNearList[0] = alarm.image
                        titleNearList[0] = alarm.label
                        finalTopTime = diff
                    }
                    if(alarms.size == 0){
                        setNearestTime()
                    }
                }else{
                    // The first alarm in list order whose time of day is still ahead replaces
                    // everything collected so far and ends the scan; setNearestTime then runs
                    // again with the same data after the loop.
                    arrCalender.clear()
                    imgNearList.clear()
                    titleNearList.clear()

                    arrCalender.add(alarm.time)
                    imgNearList.add(alarm.image)
                    titleNearList.add(alarm.label)
                    setNearestTime()
                    break
                }
            }
            setNearestTime()

        }else{
            // With no alarms the nearest-alarm card is hidden.
            requireView().findViewById<RelativeLayout>(R.id.rlNearestTime).visibility =View.GONE
        }
    }

    /**
     * Converts now and the chosen alarm to 24-hour hour and minute, subtracts, and writes
     * "Upcoming in H hr M min" under the alarm's image and title.
     */
    private fun setNearestTime(){
        requireView().findViewById<RelativeLayout>(R.id.rlNearestTime).visibility =View.VISIBLE
        val cal = System.currentTimeMillis()

        val amPm = AlarmUtils.getAmPm(cal)
        var timeFormat = AlarmUtils.getReadableTime(cal)
        var arrayFormat = timeFormat.split(":")
        val currentMin = arrayFormat[1].toInt()
        // Any am/pm text containing "pm" adds 12 after taking the hour mod 12. For example, 12:05
        // am gives hour 0, 12:05 pm gives 12, and 3:40 pm gives 15.
        val currentHour = if (amPm.contains("pm")) {
            arrayFormat[0].toInt() % 12 + 12
        } else {
            arrayFormat[0].toInt() % 12
        }
        if (arrCalender.size > 0){

            // Picks the smallest stored millisecond value and remembers its index so the image and
            // title match it.
            var time = arrCalender[0]
            var position = 0
            for ((index,value) in arrCalender.withIndex()){
                if (time > value){
                    time = arrCalender[index]
                    position = index
                }
            }
            timeFormat = AlarmUtils.getReadableTime(time)
            val ampm = AlarmUtils.getAmPm(time)
            arrayFormat = timeFormat.split(":")
            val min = arrayFormat[1].toInt()
            val hour = if (ampm.contains("pm")) {
                arrayFormat[0].toInt() % 12 + 12
            } else {
                arrayFormat[0].toInt() % 12
            }

            // The hour difference is wrapped into 0..23. For example, an alarm at 7 with now at 22
            // gives -15 + 24 = 9.
            var finalHr = hour - currentHour
            if (finalHr < 0) finalHr += 24
            var finalMin = min

            // Borrows an hour when the alarm minute is smaller. Alarm 07:10 with now 22:40: 9 hr
            // becomes 8 hr and 70 min, 70 - 40 = 30, so "8 hr 30 min". Alarm 22:10 with now 22:40:
            // 0 hr becomes -1, which the text check below turns into 23.
            if (finalMin < currentMin) {
                val calHr: Int = finalHr - 1
                val calMin = finalMin + 60
                finalHr = calHr
                finalMin = calMin
            }
            val finalMinCurrentMin = finalMin - currentMin

            Glide.with(requireActivity()).load(imgNearList[position]).into(requireView().findViewById<ImageView>(R.id.ivAlarmNearest))
            requireView().findViewById<TextView>(R.id.tvAlarmNearestTitle).text = titleNearList[position]
            requireView().findViewById<TextView>(R.id.tvAlarmNearestDesc).text =
                if(finalHr.toString().contains("-")){
                    val mHour = finalHr + 24
                    "Upcoming in $mHour hr $finalMinCurrentMin min"
                }else{
                    "Upcoming in $finalHr hr $finalMinCurrentMin min"
                }

        }else{

            // Falls back to the first alarm of mAlarmDataList when nothing was collected; this
            // branch needs that list to hold at least one alarm.
            val timeFormat = AlarmUtils.getReadableTime(mAlarmDataList[0].time)
            val amPm8 = AlarmUtils.getAmPm(mAlarmDataList[0].time)

            val arrayFormat = timeFormat.split(":")
            val hour = if (amPm8.contains("pm")) {
                arrayFormat[0].toInt() % 12 + 12
            } else {
                arrayFormat[0].toInt() % 12

            }

            val min = arrayFormat[1].toInt()

            // Same arithmetic as above, applied to the first listed alarm.
            var finalHr = hour - currentHour
            var finalMin = min

            if (finalHr < 0) finalHr += 24

            if (finalMin < currentMin) {
                finalHr -= 1
                finalMin += 60
            }
            val finalMinCurrentMin = finalMin - currentMin

            Glide.with(requireActivity()).load(mAlarmDataList[0].image).into(requireView().findViewById<ImageView>(R.id.ivAlarmNearest))
            requireView().findViewById<TextView>(R.id.tvAlarmNearestTitle).text = mAlarmDataList[0].label
            requireView().findViewById<TextView>(R.id.tvAlarmNearestDesc).text =
                if(finalHr.toString().contains("-")){
                    val mHour = finalHr + 24
                    "Upcoming in $mHour hr $finalMinCurrentMin min"
                }else{
                    "Upcoming in $finalHr hr $finalMinCurrentMin min"
                }
        }





    }

    override fun onStart() {
        super.onStart()
        // Registers before launching the service so the completion broadcast cannot arrive while
        // no receiver is listening.
        val filter = IntentFilter(LoadAlarmsService.ACTION_COMPLETE)
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(mReceiver!!, filter)
        LoadAlarmsService.launchLoadAlarmsService(requireContext())
    }

    private fun setUpLanguage() {
        // Reads the three language flags from LanguageSharedPreference.
        langSharedPref = LanguageSharedPreference(requireContext())
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)
    }

    /**
     * Returns the same object held in alarmData, so saveAlarmData's changes land on the field's
     * alarm.
     */
    private fun getAlarm(): Alarm {
        return alarmData
    }

    private fun setUpListener() {
        // Starts a new alarm: clears the days, sets the "Add Alarm" title, empties the label and
        // hides Okay until a repeat day or icon is picked.
        requireView().findViewById<FloatingActionButton>(R.id.fabAlarmBottomSheet)
            .setOnClickListener {
                isEdit = false
                alarmData = Alarm()
                setDayCheckboxes(alarmData)
                alarmBottomSheetDialog.findViewById<TextView>(R.id.tvBottomSheetAddAlarm)!!
                    .setText("Add Alarm")
                alarmBottomSheetDialog.findViewById<TextView>(R.id.tvBottomSheetOkay)!!.visibility =
                    View.GONE
                alarmBottomSheetDialog.findViewById<EditText>(R.id.etBottomSheetAddLabel)!!.setText("")
                alarmBottomSheetDialog.show()
            }


        // Also starts a new alarm, but leaves the title, label and Okay visibility as the last
        // opening left them.
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.fabAdd).setOnClickListener {
            isEdit = false
            alarmData = Alarm()
            setDayCheckboxes(alarmData)
            alarmBottomSheetDialog.show()
        }

        // For AlarmBottomSheet
        alarmBottomSheetDialog.findViewById<RelativeLayout>(R.id.rlRepeat)!!.setOnClickListener {
            // Swaps to the repeat sheet, then reloads the flags and boxes from alarmData,
            // replacing unsaved day choices with the alarm's stored days.
            alarmBottomSheetDialog.dismiss()
            alarmRepeatBottomSheetDialog.show()
            setDayCheckboxes(alarmData)
        }

        alarmBottomSheetDialog.findViewById<RelativeLayout>(R.id.rlDeleteReminder)!!
            .setOnClickListener {
                deleteData()
            }

        alarmBottomSheetDialog.findViewById<TextView>(R.id.tvBottomSheetOkay)!!.setOnClickListener {
            // setUpDataObservation runs after scheduleAlarm whether or not a save happened.
            scheduleAlarm()
            setUpDataObservation()
        }

        alarmBottomSheetDialog.findViewById<TextView>(R.id.tvBottomSheetCancel)!!.setOnClickListener {
            alarmBottomSheetDialog.dismiss()
        }

        // For AlarmRepeatBottomSheet
        alarmRepeatBottomSheetDialog.findViewById<LinearLayout>(R.id.llBack)!!.setOnClickListener {
            alarmRepeatBottomSheetDialog.dismiss()
            alarmBottomSheetDialog.show()
        }

        alarmRepeatBottomSheetDialog.findViewById<TextView>(R.id.tvBottomSheetRepeatOkay)!!.setOnClickListener {
            // Copies each checkbox into its flag, updates the repeat summary in the main sheet,
            // then returns to it.
            mMonday = alarmRepeatBottomSheetDialog.findViewById<CheckBox>(R.id.chkMon)!!.isChecked
            mTuesday = alarmRepeatBottomSheetDialog.findViewById<CheckBox>(R.id.chkTue)!!.isChecked
            mWednesday = alarmRepeatBottomSheetDialog.findViewById<CheckBox>(R.id.chkWed)!!.isChecked
            mThursday = alarmRepeatBottomSheetDialog.findViewById<CheckBox>(R.id.chkThur)!!.isChecked
            mFriday = alarmRepeatBottomSheetDialog.findViewById<CheckBox>(R.id.chkFri)!!.isChecked
            mSaturday = alarmRepeatBottomSheetDialog.findViewById<CheckBox>(R.id.chkSat)!!.isChecked
            mSunday = alarmRepeatBottomSheetDialog.findViewById<CheckBox>(R.id.chkSunday)!!.isChecked

            onTapRepeatDayItem()
            alarmRepeatBottomSheetDialog.dismiss()
            alarmBottomSheetDialog.show()
        }
    }

    private fun deleteData() {
        // Uses the alarm last opened or saved; a non-zero IdUpdate sets which row is deleted.
        val alarmData =alarmData

        if (IdUpdate != 0) {
            alarmData.id = IdUpdate.toLong()
        }
        Log.i("TAGAGAGA", "deleteData: $alarmData ")
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(R.string.delete_dialog_title)
        dialogBuilder.setMessage(R.string.delete_dialog_content)
        // On confirmation, cancels the scheduled alarm before removing its row. Only a count of
        // exactly one deleted row counts as success, clears IdUpdate, reloads the list and closes
        // both dialogs.
        dialogBuilder.setPositiveButton("Yes") { dialog, which ->
            AlarmReceiver.cancelReminderAlarm(
                context,
                alarmData
            )
            val rowCount: Int =
                DatabaseHelper.getInstance(context).deleteAlarm(alarmData)
            if (rowCount == 1) {
                Toast.makeText(context, R.string.delete_complete, Toast.LENGTH_SHORT).show()
                IdUpdate = 0
                LoadAlarmsService.launchLoadAlarmsService(context)
                dialog.dismiss()
                alarmBottomSheetDialog.dismiss()
            } else {
                Toast.makeText(context, R.string.delete_failed, Toast.LENGTH_SHORT).show()
            }
        }
        dialogBuilder.setNegativeButton("No", null)
        dialogBuilder.show()
    }
    private fun scheduleAlarm() {
        // An empty label shows a warning and keeps the sheet open; otherwise the alarm is saved
        // and the sheet closes.
        val label = alarmBottomSheetDialog.findViewById<EditText>(R.id.etBottomSheetAddLabel)!!.text.toString()

        if (label.isEmpty()){
            alarmBottomSheetDialog.findViewById<TextView>(R.id.tvWarningTitle)!!.visibility = View.VISIBLE
        }else{
            alarmBottomSheetDialog.findViewById<TextView>(R.id.tvWarningTitle)!!.visibility = View.GONE
            saveAlarmData(label)
            alarmBottomSheetDialog.dismiss()
            setUpDataObservation()
        }
    }
    private fun saveAlarmData( label: String) {
        // A new alarm first gets an empty database row; its id becomes alarmData, and the update
        // below fills that row.
        if (!isEdit) {
            val newId =
                DatabaseHelper.getInstance(requireContext())
                    .addAlarm()
            LoadAlarmsService.launchLoadAlarmsService(requireContext())
            this.alarmData = Alarm(newId)
        }
        val alarmData = getAlarm()

        // The time is today's date with the picker's hour and minute and zero seconds;
        // milliseconds keep their current value.
        val cal =
            Calendar.getInstance()
        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = ViewUtilsAl.getTimePickerMinute(
            alarmBottomSheetDialog.findViewById<TimePicker>(
                R.id.datePicker
            )
        )
        cal.set(
            Calendar.HOUR_OF_DAY,
            ViewUtilsAl.getTimePickerHour(
                alarmBottomSheetDialog.findViewById<TimePicker>(
                    R.id.datePicker
                )
            )
        )
        alarmData.time = cal.timeInMillis
        if (isEdit && IdUpdate != 0) {
            alarmData.id = IdUpdate.toLong()
        }
        alarmData.image = mImage
        alarmData.label = label
        // Any chosen day makes the alarm repeating.
        isRepat = (mMonday ||
                mTuesday ||
                mWednesday ||
                mThursday ||
                mFriday ||
                mSaturday ||
                mSunday)


        alarmData.pos = mImageId
        // Day indexes run 1 = Monday to 7 = Sunday, matching setDayCheckboxes.
        alarmData.setDay(1, mMonday)
        alarmData.setDay(2, mTuesday)
        alarmData.setDay(3, mWednesday)
        alarmData.setDay(4, mThursday)
        alarmData.setDay(5, mFriday)
        alarmData.setDay(6, mSaturday)
        alarmData.setDay(7, mSunday)

        // One-time alarms are stored enabled and repeating ones are stored not enabled.
        alarmData.setIsEnabled(!isRepat)

        // The result is reported by toast. IdUpdate, the label and the delete row are then reset
        // before the alarm is scheduled and the list reloaded.
        val updateCount = DatabaseHelper.getInstance(requireContext()).updateAlarm(alarmData)
        val str = if (updateCount == 1) "Update Success" else "Update Failed"
        showToast(requireActivity(), str)
        IdUpdate = 0
        alarmBottomSheetDialog.findViewById<EditText>(R.id.etBottomSheetAddLabel)!!.setText("")
        alarmBottomSheetDialog.findViewById<RelativeLayout>(R.id.rlDeleteReminder)!!.visibility = View.GONE

        Log.i("TAGAGAGAGA", "saveAlarmData: $alarmData ")

        AlarmReceiver.setReminderAlarm(context, alarmData, isRepat)
        LoadAlarmsService.launchLoadAlarmsService(requireContext())

    }

    /**
     * Runs once from onViewCreated while isEdit is still false, so Okay starts hidden and the
     * picker shows a default Alarm's time.
     */
    private fun setUpAlarmBottomSheet() {
        alarmBottomSheetDialog = BottomSheetDialog(requireContext())
        layoutAlarmBottomSheetView =
            this.layoutInflater.inflate(R.layout.fragment_alarm_bottom_sheet, null)
        alarmBottomSheetDialog.setContentView(
            layoutAlarmBottomSheetView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        val alarmData =alarmData
        alarmBottomSheetDialog.behavior.state =
            BottomSheetBehavior.STATE_EXPANDED

        ViewUtilsAl.setTimePickerTime(
            alarmBottomSheetDialog.findViewById<TimePicker>(
                R.id.datePicker
            ), alarmData.time
        )
        if (isEdit) {
            alarmBottomSheetDialog.findViewById<TextView>(R.id.tvBottomSheetOkay)!!.visibility =
                View.VISIBLE
        } else {
            alarmBottomSheetDialog.findViewById<TextView>(R.id.tvBottomSheetOkay)!!.visibility =
                View.GONE
        }
        alarmBottomSheetDialog.findViewById<TextView>(R.id.tvSelectedTimeWarning)!!.visibility =
            View.GONE
    }

    /**
     * Builds a new adapter on every call, so each call re-reads mSelectIconList and mSelectedIcon.
     */
    private fun setUpBottomSheetRecyclerView() {
        mSelectIconAdapter = SelectIconAdapter(mSelectIconList, mSelectedIcon, this)
        alarmBottomSheetDialog.findViewById<RecyclerView>(R.id.rvBottomSheetSelectIcon)!!.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        alarmBottomSheetDialog.findViewById<RecyclerView>(R.id.rvBottomSheetSelectIcon)!!.adapter =
            mSelectIconAdapter
    }

    /**
     * The order fixes which position each icon has, and that position is saved as Alarm.pos.
     */
    private fun getRemiderIconList() {
        mSelectIconList.clear()
        mSelectIconList.add("https://cdn.example/reminder/Asset+35.png")
        mSelectIconList.add("https://cdn.example/reminder/Asset+36.png")
        mSelectIconList.add("https://cdn.example/reminder/Asset+37.png")
        mSelectIconList.add("https://cdn.example/reminder/Asset+42.png")
        mSelectIconList.add("https://cdn.example/reminder/Asset+43.png")
        mSelectIconList.add("https://cdn.example/reminder/Asset+44.png")
        mSelectIconList.add("https://cdn.example/reminder/Asset+55.png")
    }

    private fun setUpAlarmRepeatBottomSheet() {
        alarmRepeatBottomSheetDialog = BottomSheetDialog(requireContext())
        layoutAlarmRepeatBottomSheetView =
            this.layoutInflater.inflate(R.layout.fragment_alarm_repeat_bottom_sheet, null)
        alarmRepeatBottomSheetDialog.setContentView(
            layoutAlarmRepeatBottomSheetView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        alarmRepeatBottomSheetDialog.behavior.state =
            BottomSheetBehavior.STATE_EXPANDED

    }

    private fun onTapRepeatDayItem() {
        // Builds a Sunday-first summary. For example, Monday and Wednesday give "Mon,Wed," and
        // Saturday alone gives "Sat".
        val daySelection = (if (mSunday) "Sun," else "") + (if (mMonday) "Mon," else "") +
                (if (mTuesday) "Tue," else "") + (if (mWednesday) "Wed," else "") +
                (if (mThursday) "Thu," else "") + (if (mFriday) "Fri," else "") +
                (if (mSaturday) "Sat" else "")

        val isNever = daySelection.length == 0

        // No day selected shows "Never" and hides Okay; any day shows Okay, with all seven shown
        // as "Everyday".
        if (isNever) {
            alarmBottomSheetDialog.findViewById<TextView>(R.id.tvBottomSheetLabelNever)!!
                .setText("Never")
            alarmBottomSheetDialog.findViewById<TextView>(R.id.tvBottomSheetOkay)!!.visibility =
                View.GONE
        } else {
            alarmBottomSheetDialog.findViewById<TextView>(R.id.tvBottomSheetOkay)!!.visibility =
                View.VISIBLE

            if (mSunday && mMonday && mTuesday && mWednesday && mThursday && mFriday && mSaturday
            ) {
                alarmBottomSheetDialog.findViewById<TextView>(R.id.tvBottomSheetLabelNever)!!
                    .text = "Everyday"
            } else {
                alarmBottomSheetDialog.findViewById<TextView>(R.id.tvBottomSheetLabelNever)!!.text =
                    daySelection
            }
        }
    }

    // Day indexes used by Alarm: 1 = Monday ... 7 = Sunday
    private fun setDayCheckboxes(alarm: Alarm) {

        // Sets the flags and the checkboxes from the same alarm, so both agree before the summary
        // is rebuilt.
        mSunday = alarm.getDay(7)
        mMonday = alarm.getDay(1)
        mTuesday = alarm.getDay(2)
        mWednesday = alarm.getDay(3)
        mThursday = alarm.getDay(4)
        mFriday = alarm.getDay(5)
        mSaturday = alarm.getDay(6)

        alarmRepeatBottomSheetDialog.findViewById<CheckBox>(R.id.chkSunday)!!
            .isChecked = alarm.getDay(7)
        alarmRepeatBottomSheetDialog.findViewById<CheckBox>(R.id.chkMon)!!
            .isChecked = alarm.getDay(1)
        alarmRepeatBottomSheetDialog.findViewById<CheckBox>(R.id.chkTue)!!
            .isChecked = alarm.getDay(2)
        alarmRepeatBottomSheetDialog.findViewById<CheckBox>(R.id.chkWed)!!
            .isChecked = alarm.getDay(3)
        alarmRepeatBottomSheetDialog.findViewById<CheckBox>(R.id.chkThur)!!
            .isChecked = alarm.getDay(4)
        alarmRepeatBottomSheetDialog.findViewById<CheckBox>(R.id.chkFri)!!
            .isChecked = alarm.getDay(5)
        alarmRepeatBottomSheetDialog.findViewById<CheckBox>(R.id.chkSat)!!
            .isChecked = alarm.getDay(6)
        onTapRepeatDayItem()
    }

    /**
     * Records the tapped icon's image and position for the next save and enables Okay.
     */
    override fun onTapSelectIcon(selectIconVO: String, position: Int) {
        mImage = selectIconVO
        mImageId = position
        alarmBottomSheetDialog.findViewById<TextView>(R.id.tvBottomSheetOkay)!!.visibility =
            View.VISIBLE

    }

    private fun setUpEditAlarmBottomSheet(alarm: Alarm) {

        alarmBottomSheetDialog.findViewById<TextView>(R.id.tvBottomSheetAddAlarm)!!.text = "Edit"
        alarmBottomSheetDialog.findViewById<EditText>(R.id.etBottomSheetAddLabel)!!
            .setText(alarm.label)
        ViewUtilsAl.setTimePickerTime(
            alarmBottomSheetDialog.findViewById<TimePicker>(
                R.id.datePicker
            ), alarm.time
        )
        alarmBottomSheetDialog.findViewById<RelativeLayout>(R.id.rlDeleteReminder)!!.visibility =
            View.VISIBLE
        alarmBottomSheetDialog.findViewById<TextView>(R.id.tvBottomSheetOkay)!!.visibility =
            View.VISIBLE
        // Overrides the alarm's stored position set in onTapItem, and the adapter is rebuilt with
        // that value.
        mSelectedIcon = 1
        setUpBottomSheetRecyclerView()

    }

    private fun getAlarmList(){
        // Reads synchronously from the database, separately from the service-driven load.
        val alarmList = DatabaseHelper.getInstance(requireContext()).alarms
        mAlarmDataList.clear()
        mAlarmDataList.addAll(alarmList)
    }

    override fun onAlarmsLoaded(alarms: ArrayList<Alarm>?) {
        // Replaces the field with the received list, which the adapter also gets; a null list
        // fails at the assertion.
        mAlarmDataList.clear()
        mAlarmDataList = alarms!!
        mAdapter.setAlarms(alarms)
        setUpDataObservation()
    }

    override fun onTapItem(alarm: Alarm){
        // Holds the tapped alarm itself as the edit target and takes IdUpdate and the icon from
        // it, using the first picker icon when the image is null or empty.
        alarmData = alarm
        IdUpdate = alarm.id.toInt()
        mSelectedIcon = alarm.pos
        mImage = if (alarm.image.isNullOrEmpty()){
            "https://cdn.example/reminder/Asset+35.png"
        }else{
            alarm.image
        }

        isEdit = true
        getRemiderIconList()
        // Shows the sheet, then loads its days and edit fields; getRemiderIconList refills the
        // same list object the icon adapter holds.
        alarmBottomSheetDialog.show()
        setDayCheckboxes(alarm)
        setUpEditAlarmBottomSheet(alarm)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mReceiver!!)
    }

    // Maps Calendar.DAY_OF_WEEK to a Monday-based index
    private fun getStartIndexFromTime(c: Calendar): Int {
        // Monday falls through to 0. For example, Thursday gives 3 and Sunday gives 6.
        val dayOfWeek = c[Calendar.DAY_OF_WEEK]
        var startIdx = 0
        when (dayOfWeek) {
            Calendar.SUNDAY -> startIdx = 6
            Calendar.TUESDAY -> startIdx = 1
            Calendar.WEDNESDAY -> startIdx = 2
            Calendar.THURSDAY -> startIdx = 3
            Calendar.FRIDAY -> startIdx = 4
            Calendar.SATURDAY -> startIdx = 5
        }
        return startIdx
    }
}
