/*
 * Binds each delivery time slot as a row of seven date markers, one per entry of wDateList, and
 * reports a tapped date and slot to an ItemChooseListener. On each bind a row clears all markers,
 * then locks markers for dates before the view model's selected date and for date/slot pairs
 * listed in the view model's occupiedList. It then marks as selected the marker that matches a
 * stored choice, read from the view model or from picketUpDate depending on isSelected. The lock
 * decisions are written into lockedDateList and viewModel.occupiedDateTimeList, and the click
 * handlers read both to ignore taps on locked markers. Stored choices are strings of the form
 * date(from - to), which are split on "(".
 */
package com.jalroza.maymayshopbuyer.ui.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.DeliverySerivceTime
import com.jalroza.maymayshopbuyer.model.viewmodels.CartViewModel
import com.jalroza.maymayshopbuyer.util.convertDate

/**
 * Each element of list becomes one row. Marker k of a row (rad1 is k = 0) stands for wDateList[k]
 * paired with that row's slot. isSelected chooses which stored string drives the selected marker:
 * false uses viewModel.deliverySlotData.userSelectedDeliveryDate and true uses picketUpDate.
 */
class DeliverySlotListAdapter(
    val list: MutableList<DeliverySerivceTime>,
    val wDateList: MutableList<String>,
    val viewModel: CartViewModel,
    private val itemChooseListener: ItemChooseListener,
    private val picketUpDate: String,
    val isSelected: Boolean

) : RecyclerView.Adapter<DeliverySlotListAdapter.ViewHolder>() {
    /**
     * Held by the adapter, not by a holder, so every row's bind adds to this one list and every
     * row's click handlers check it. No shown code removes entries.
     */
    private var lockedDateList = mutableListOf<String>()


    /**
     * The row layout is inflated without attaching it to the parent, because RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val vh = inflater.inflate(R.layout.row_delivery_slot_item_view, parent, false)
        return ViewHolder(vh)

    }

    override fun getItemCount(): Int {
        return list.size

    }

    /**
     * Every row receives the same adapter-wide viewModel, so occupiedDateTimeList entries added
     * while binding one row are visible to the taps of all rows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], viewModel)
    }

    /**
     * Declared inner so the holder can read the adapter's list, wDateList, lockedDateList,
     * picketUpDate, isSelected and listener.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val context = itemView.context
        val rad1 = view.findViewById<ImageView>(R.id.rad1)
        val rad2 = view.findViewById<ImageView>(R.id.rad2)
        val rad3 = view.findViewById<ImageView>(R.id.rad3)
        val rad4 = view.findViewById<ImageView>(R.id.rad4)
        val rad5 = view.findViewById<ImageView>(R.id.rad5)
        val rad6 = view.findViewById<ImageView>(R.id.rad6)
        val rad7 = view.findViewById<ImageView>(R.id.rad7)
        /**
         * The order follows the wDateList index: rads[0] is rad1 and stands for wDateList[0].
         */
        private val rads = listOf(rad1, rad2, rad3, rad4, rad5, rad6, rad7)

        /**
         * Builds the row's state in a fixed order: reset markers, lock the days before the
         * selected date, select the stored choice, lock occupied pairs, then attach the click
         * handlers. Lock icons are applied after the selection step, so a selected marker can
         * still show the lock icon.
         */
        fun bind(deliTime: DeliverySerivceTime, viewModel: CartViewModel) {
            val fromTime = itemView.findViewById<TextView>(R.id.timeFrom)
            val toTime = itemView.findViewById<TextView>(R.id.timeTo)
            fromTime.text = deliTime.fromTime
            toTime.text = deliTime.toTime
            // Holders are recycled, so markers would keep the icons and selection of a previously
            // bound slot unless they are reset here before the new state is applied.
            for (rad in rads) {
                rad.isSelected = false
                rad.setImageResource(R.drawable.ic_radio)
            }
            val selectedDeliveryDate = viewModel.deliverySlotData.selectedDate
            // Only the date part before "(" is used. For example, "D(09:00 - 11:00)" splits into
            // "D" and "09:00 - 11:00)", and userSDate becomes "D".
            val sliceDate = selectedDeliveryDate.split("(")
            val userSDate = sliceDate[0]
            var date = 0
            // The loop has no break, so if several converted entries equal userSDate the last
            // index wins. If none match, date stays 0 and no marker is locked. A match at index 2
            // gives date = 2.
            for (i in wDateList.indices) {
                val convenientDate = wDateList[i].convertDate()
                if (convenientDate == userSDate) {
                    date = i
                }
            }
            // Days before the selected date are locked
            for (i in 0 until date) {
                lockedDateList.add(wDateList[i])
            }

            // Locks the first `date` markers, so date 2 puts the lock icon on rad1 and rad2.
            // Values 0 and 7 or more fall through and change no icon here.
            when (date) {
                1 -> {
                    itemView.findViewById<ImageView>(R.id.rad1).setImageResource(R.drawable.ic_lock)
                }
                2 -> {
                    itemView.findViewById<ImageView>(R.id.rad1).setImageResource(R.drawable.ic_lock)
                    itemView.findViewById<ImageView>(R.id.rad2).setImageResource(R.drawable.ic_lock)
                }
                3 -> {
                    itemView.findViewById<ImageView>(R.id.rad1).setImageResource(R.drawable.ic_lock)
                    itemView.findViewById<ImageView>(R.id.rad2).setImageResource(R.drawable.ic_lock)
                    itemView.findViewById<ImageView>(R.id.rad3).setImageResource(R.drawable.ic_lock)

                }
                4 -> {
                    itemView.findViewById<ImageView>(R.id.rad1).setImageResource(R.drawable.ic_lock)
                    itemView.findViewById<ImageView>(R.id.rad2).setImageResource(R.drawable.ic_lock)
                    itemView.findViewById<ImageView>(R.id.rad3).setImageResource(R.drawable.ic_lock)
                    itemView.findViewById<ImageView>(R.id.rad4).setImageResource(R.drawable.ic_lock)
                }
                5 -> {
                    itemView.findViewById<ImageView>(R.id.rad1).setImageResource(R.drawable.ic_lock)
                    itemView.findViewById<ImageView>(R.id.rad2).setImageResource(R.drawable.ic_lock)
                    itemView.findViewById<ImageView>(R.id.rad3).setImageResource(R.drawable.ic_lock)
                    itemView.findViewById<ImageView>(R.id.rad4).setImageResource(R.drawable.ic_lock)
                    itemView.findViewById<ImageView>(R.id.rad5).setImageResource(R.drawable.ic_lock)
                }
                6 -> {
                    itemView.findViewById<ImageView>(R.id.rad1).setImageResource(R.drawable.ic_lock)
                    itemView.findViewById<ImageView>(R.id.rad2).setImageResource(R.drawable.ic_lock)
                    itemView.findViewById<ImageView>(R.id.rad3).setImageResource(R.drawable.ic_lock)
                    itemView.findViewById<ImageView>(R.id.rad4).setImageResource(R.drawable.ic_lock)
                    itemView.findViewById<ImageView>(R.id.rad5).setImageResource(R.drawable.ic_lock)
                    itemView.findViewById<ImageView>(R.id.rad6).setImageResource(R.drawable.ic_lock)
                }
            }

            // Time part as it appears after "(" in the stored date strings
            val dateTime = "${list[adapterPosition].fromTime} - ${list[adapterPosition].toTime})"
            // The converted form of every date feeds the contains check below. It uses the same
            // conversion as the matching loops, so both sides of each comparison are in one
            // format.
            val listOfDate = mutableListOf<String>()
            for (i in wDateList.indices) {
                val convenientDate = wDateList[i].convertDate()
                listOfDate.add(convenientDate)
            }
            val userSelectedDate = viewModel.deliverySlotData.userSelectedDeliveryDate
            val userSelectedDateArr = userSelectedDate.split("(")
            val userSelectedTime = userSelectedDateArr[0]
            // The part after "(" keeps its closing ")", which is why dateTime above ends with ")".
            // Reading index 1 requires the stored string to contain "(".
            val selectedTime = userSelectedDateArr[1]
            var position = 0
            // A marker is selected only when the date part is among the converted dates and the
            // time part equals this row's slot. For example, "D(09:00 - 11:00)" selects a marker
            // only in the row whose slot is 09:00 to 11:00.
            if (listOfDate.contains(userSelectedTime) && selectedTime == dateTime) {
                for (i in wDateList.indices) {
                    if (wDateList[i].convertDate() == userSelectedTime) {
                        position = i
                    }
                }
                // When isSelected is true this branch does nothing, and the picketUpDate block
                // below decides the selection instead.
                if (!isSelected) {
                    when (position) {
                        0 -> {
                            itemView.findViewById<ImageView>(R.id.rad1).isSelected = true
                        }
                        1 -> {
                            itemView.findViewById<ImageView>(R.id.rad2).isSelected = true

                        }
                        2 -> {
                            itemView.findViewById<ImageView>(R.id.rad3).isSelected = true
                        }
                        3 -> {
                            itemView.findViewById<ImageView>(R.id.rad4).isSelected = true
                        }
                        4 -> {
                            itemView.findViewById<ImageView>(R.id.rad5).isSelected = true
                        }
                        5 -> {
                            itemView.findViewById<ImageView>(R.id.rad6).isSelected = true
                        }
                        6 -> {
                            itemView.findViewById<ImageView>(R.id.rad7).isSelected = true
                        }
                    }
                }
            }

            if (isSelected) {
                // picketUpDate is parsed the same way as userSelectedDeliveryDate: the date before
                // "(" and "from - to)" after it. It also needs a "(" for index 1 to exist.
                val arList = picketUpDate.split("(")
                val selectedTime1 = arList[0]
                val dateTime1 = arList[1]
                if (listOfDate.contains(selectedTime1) && dateTime1 == dateTime) {
                    for (i in wDateList.indices) {
                        if (wDateList[i].convertDate() == selectedTime1) {
                            position = i
                        }
                    }

                    // position is reassigned only by the loop above. When the contains check has
                    // passed, at least one index matches, so the marker chosen here is the one for
                    // that date.
                    when (position) {
                        0 -> {
                            itemView.findViewById<ImageView>(R.id.rad1).isSelected = true
                        }
                        1 -> {
                            itemView.findViewById<ImageView>(R.id.rad2).isSelected = true

                        }
                        2 -> {
                            itemView.findViewById<ImageView>(R.id.rad3).isSelected = true
                        }
                        3 -> {
                            itemView.findViewById<ImageView>(R.id.rad4).isSelected = true
                        }
                        4 -> {
                            itemView.findViewById<ImageView>(R.id.rad5).isSelected = true
                        }
                        5 -> {
                            itemView.findViewById<ImageView>(R.id.rad6).isSelected = true
                        }
                        6 -> {
                            itemView.findViewById<ImageView>(R.id.rad7).isSelected = true
                        }
                    }
                }
            }

            // For each occupied entry whose from and to times equal this row's slot, finds the
            // wDateList index whose raw entry equals its deliveryDate, with no conversion. Each
            // hit is recorded and locks the marker at that index, so a hit at n = 3 locks rad4.
            // Entries are appended on every bind, so the list can hold repeats.
            for (i in 0 until viewModel.occupiedList.size) {
                if (viewModel.occupiedList[i].fromTime == list[adapterPosition].fromTime
                    && viewModel.occupiedList[i].toTime == list[adapterPosition].toTime
                ) {
                    for (n in wDateList.indices) {
                        if (viewModel.occupiedList[i].deliveryDate == wDateList[n]) {
                            // The entry has the form "deliveryDate from - to", with the raw date,
                            // a space, then the slot. The click handlers build dateG strings in
                            // the same form, so contains can recognise occupied pairs.
                            viewModel.occupiedDateTimeList.add(
                                "${viewModel.occupiedList[i].deliveryDate} " +
                                        "${viewModel.occupiedList[i].fromTime} - ${viewModel.occupiedList[i].toTime}"
                            )
                            when (n) {
                                0 -> {
                                    rad1.setImageResource(R.drawable.ic_lock)
                                }
                                1 -> {
                                    rad2.setImageResource(R.drawable.ic_lock)
                                }
                                2 -> {
                                    rad3.setImageResource(R.drawable.ic_lock)
                                }
                                3 -> {
                                    rad4.setImageResource(R.drawable.ic_lock)
                                }
                                4 -> {
                                    rad5.setImageResource(R.drawable.ic_lock)
                                }
                                5 -> {
                                    rad6.setImageResource(R.drawable.ic_lock)
                                }
                                6 -> {
                                    rad7.setImageResource(R.drawable.ic_lock)
                                }
                            }
                        }
                    }
                }
            }


            // The handlers read adapterPosition when the tap happens, not the position used at
            // bind time. Each handler uses a fixed wDateList index (rad1 reads 0 and rad7 reads
            // 6), so tapping marker k needs wDateList to hold more than k entries.
            val selectDate = itemView.findViewById<ImageView>(R.id.rad1)
            selectDate.setOnClickListener {
                // dateG1 matches the occupiedDateTimeList format so occupied pairs can be found.
                // latestSelectDate matches the date(from - to) form that bind parses, so the
                // chosen value can be read back on the next bind.
                val dateG1 = "${wDateList[0]} ${list[adapterPosition].fromTime} - ${list[adapterPosition].toTime}"
                val fromToTime = "${list[adapterPosition].fromTime} - ${list[adapterPosition].toTime}"
                val latestSelectDate = "${wDateList[0].convertDate()}(${fromToTime})"

                // A tap is ignored when its date was locked as lying before the selected date, or
                // when its date and slot pair is recorded as occupied.
                if (lockedDateList.contains(wDateList[0]) || viewModel.occupiedDateTimeList.distinct()
                        .contains(dateG1)
                ) {

                } else {
                    rad1.isSelected = true
                    // The listener receives the slot's from and to times, the raw wDateList entry,
                    // and the combined string that uses the converted date.
                    itemChooseListener.onItemChoose(
                        list[adapterPosition].fromTime,
                        list[adapterPosition].toTime, wDateList[0], latestSelectDate
                    )
                }

            }

            // Performs the same lock check and callback as the rad1 handler, for wDateList[1].
            // This handler leaves the marker's isSelected unchanged.
            val selectDate2 = itemView.findViewById<ImageView>(R.id.rad2)
            selectDate2.setOnClickListener {
                val dateG2 = "${wDateList[1]} ${list[adapterPosition].fromTime} - ${list[adapterPosition].toTime}"
                val fromToTime = "${list[adapterPosition].fromTime} - ${list[adapterPosition].toTime}"
                val latestSelectDate = "${wDateList[1].convertDate()}(${fromToTime})"

                if (lockedDateList.contains(wDateList[1]) || viewModel.occupiedDateTimeList.distinct()
                        .contains(dateG2)
                ) {

                } else {
                    itemChooseListener.onItemChoose(
                        list[adapterPosition].fromTime,
                        list[adapterPosition].toTime, wDateList[1], latestSelectDate
                    )


                }

            }

            // Performs the same check and callback for wDateList[2].
            val selectDate3 = itemView.findViewById<ImageView>(R.id.rad3)
            selectDate3.setOnClickListener {
                val dateG3 = "${wDateList[2]} ${list[adapterPosition].fromTime} - ${list[adapterPosition].toTime}"
                val fromToTime = "${list[adapterPosition].fromTime} - ${list[adapterPosition].toTime}"
                val latestSelectDate = "${wDateList[2].convertDate()}(${fromToTime})"

                if (lockedDateList.contains(wDateList[2]) || viewModel.occupiedDateTimeList.distinct()
                        .contains(dateG3)
                ) {

                } else {

                    itemChooseListener.onItemChoose(
                        list[adapterPosition].fromTime,
                        list[adapterPosition].toTime, wDateList[2], latestSelectDate
                    )


                }

            }

            // Performs the same check and callback for wDateList[3].
            val selectDate4 = itemView.findViewById<ImageView>(R.id.rad4)
            selectDate4.setOnClickListener {
                val dateG4 = "${wDateList[3]} ${list[adapterPosition].fromTime} - ${list[adapterPosition].toTime}"
                val fromToTime = "${list[adapterPosition].fromTime} - ${list[adapterPosition].toTime}"
                val latestSelectDate = "${wDateList[3].convertDate()}(${fromToTime})"

                if (lockedDateList.contains(wDateList[3]) || viewModel.occupiedDateTimeList.distinct()
                        .contains(dateG4)
                ) {


                } else {

                    itemChooseListener.onItemChoose(
                        list[adapterPosition].fromTime,
                        list[adapterPosition].toTime, wDateList[3], latestSelectDate
                    )


                }

            }

            // Performs the same check and callback for wDateList[4].
            val selectDate5 = itemView.findViewById<ImageView>(R.id.rad5)
            selectDate5.setOnClickListener {
                val dateG5 = "${wDateList[4]} ${list[adapterPosition].fromTime} - ${list[adapterPosition].toTime}"

                val fromToTime = "${list[adapterPosition].fromTime} - ${list[adapterPosition].toTime}"
                val latestSelectDate = "${wDateList[4].convertDate()}(${fromToTime})"

                if (lockedDateList.contains(wDateList[4]) || viewModel.occupiedDateTimeList.distinct()
                        .contains(dateG5)
                ) {


                } else {

                    itemChooseListener.onItemChoose(
                        list[adapterPosition].fromTime,
                        list[adapterPosition].toTime, wDateList[4], latestSelectDate
                    )


                }

            }

            // Performs the same check and callback for wDateList[5].
            val selectDate6 = itemView.findViewById<ImageView>(R.id.rad6)
            selectDate6.setOnClickListener {
                val dateG6 = "${wDateList[5]} ${list[adapterPosition].fromTime} - ${list[adapterPosition].toTime}"
                val fromToTime = "${list[adapterPosition].fromTime} - ${list[adapterPosition].toTime}"
                val latestSelectDate = "${wDateList[5].convertDate()}(${fromToTime})"

                if (lockedDateList.contains(wDateList[5]) || viewModel.occupiedDateTimeList.distinct()
                        .contains(dateG6)
                ) {

                } else {

                    itemChooseListener.onItemChoose(
                        list[adapterPosition].fromTime,
                        list[adapterPosition].toTime, wDateList[5], latestSelectDate
                    )


                }

            }

            // This is the last marker; it reads wDateList[6], so a row offers at most seven dates.
            val selectDate7 = itemView.findViewById<ImageView>(R.id.rad7)
            selectDate7.setOnClickListener {
                val dateG7 = "${wDateList[6]} ${list[adapterPosition].fromTime} - ${list[adapterPosition].toTime}"

                val fromToTime = "${list[adapterPosition].fromTime} - ${list[adapterPosition].toTime}"
                val latestSelectDate = "${wDateList[6].convertDate()}(${fromToTime})"

                if (lockedDateList.contains(wDateList[6]) || viewModel.occupiedDateTimeList.distinct()
                        .contains(dateG7)
                ) {


                } else {

                    itemChooseListener.onItemChoose(
                        list[adapterPosition].fromTime,
                        list[adapterPosition].toTime, wDateList[6], latestSelectDate
                    )


                }

            }
        }


    }

    /**
     * Receives accepted taps only. date is the raw wDateList entry, while
     * latestSelectedDeliveryDate has the form convertedDate(from - to), the same form the adapter
     * parses from stored choices.
     */
    interface ItemChooseListener {
        fun onItemChoose(deliFromTime: String, deliToTime: String, date: String, latestSelectedDeliveryDate: String)
    }
}
