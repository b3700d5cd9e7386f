/*
 * Lets the user pick a delivery day and time slot over two weeks. Slot data is fetched for the
 * estimated delivery days of whichever cart opened this screen. Its time list, occupied list and
 * the seven dates of each week are then stored in CartViewModel. Each week toggle or slot choice
 * rebuilds the day labels and the slot adapter from that stored state. OK sends the choice only if
 * a slot was picked during this visit, then goes back.
 */
package com.jalroza.maymayshopbuyer.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentDeliveryDateBinding
import com.jalroza.maymayshopbuyer.model.response.DeliverySlotResponseData
import com.jalroza.maymayshopbuyer.model.viewmodels.CartViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.RewardCartViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.cart.adapter.DeliverySlotListAdapter
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.showSnackBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DeliveryDateFragment : Fragment(), DeliverySlotListAdapter.ItemChooseListener {

    private lateinit var binding: FragmentDeliveryDateBinding
    private val viewModel: CartViewModel by activityViewModels()
    private val rewardViewModel: RewardCartViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    /**
     * True only after a slot is chosen since the last data load. It decides whether OK saves or
     * just goes back.
     */
    private var isSelected = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeliveryDateBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconBackShoppingCart.setOnClickListener { findNavController().navigateUp() }

        // The week flag is kept in CartViewModel, and setUpWeek reads it to choose which seven
        // dates to show.
        binding.tvWeek1.setOnClickListener {
            viewModel.isWeekOne = true
            setUpWeek()
        }
        binding.tvWeek2.setOnClickListener {
            viewModel.isWeekOne = false
            setUpWeek()
        }

        binding.btnOk.setOnClickListener {
            if (isSelected) updateDeliveryDateAndTime()
            else findNavController().navigateUp()
        }

        getDeliverySlot()
    }

    // The estimated days of the cart that opened this screen; the reward cart keeps them in its own detail
    private fun getDeliverySlot() {
        // True when the entry directly below this one in the back stack is the reward cart.
        val fromReward = findNavController().previousBackStackEntry?.destination?.id == R.id.rewardCartFragment
        viewModel.getDeliverySlot(
            if (fromReward) rewardViewModel.rewardCartDeail.deliveryInfo.fromEstDeliveryDay else viewModel.cartData.deliveryInfo.fromEstDeliveryDay,
            if (fromReward) rewardViewModel.rewardCartDeail.deliveryInfo.toEstDeliveryDay else viewModel.cartData.deliveryInfo.toEstDeliveryDay
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    setUpData(it.data!!)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
            }
        }
    }

    private fun setUpData(data: DeliverySlotResponseData) {
        // Order matters: all the lists are stored before setUpWeek reads them.
        viewModel.deliverySlotData = data
        viewModel.deliveryServiceTimeList = data.deliverySerivceTimeList
        viewModel.occupiedList = data.occupiedList
        viewModel.weekOneDateList = getWeekDateList(data.weekOne.startDate)
        viewModel.weekTwoDateList = getWeekDateList(data.weekTwo.startDate)
        // Every new load starts on week one with no slot chosen, while the text shows the date the
        // server reports as already selected.
        viewModel.isWeekOne = true
        isSelected = false
        binding.tvSelectedDeliDate.text = data.userSelectedDeliveryDate
        setUpWeek()
    }

    // The seven dates of a week, in the API's date format, from its start date
    private fun getWeekDateList(startDate: String): List<String> {
        // Locale.ENGLISH keeps parsing and formatting independent of the device's language and
        // digits.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        // startDate must be in yyyy-MM-dd form; any other text makes parse throw ParseException.
        calendar.time = format.parse(startDate)!!
        val dateList = ArrayList<String>()
        // Calendar rolls over month ends. A start on the 30th of a 31-day month gives the 30th,
        // the 31st, then the 1st to the 5th.
        for (i in 0 until 7) {
            dateList.add(format.format(calendar.time))
            calendar.add(Calendar.DATE, 1)
        }
        return dateList
    }

    private fun setUpWeek() {
        // Both lists come from getWeekDateList with seven entries each, one per day view below.
        val dateList = if (viewModel.isWeekOne) viewModel.weekOneDateList else viewModel.weekTwoDateList
        binding.tvWeek1.isSelected = viewModel.isWeekOne
        binding.tvWeek2.isSelected = !viewModel.isWeekOne

        val inFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // Weekday abbreviation on one line, with the two-digit day of the month on the next.
        val outFormat = SimpleDateFormat("EEE\ndd", Locale.ENGLISH)
        val dayViews = listOf(binding.tvD1, binding.tvD2, binding.tvD3, binding.tvD4, binding.tvD5, binding.tvD6, binding.tvD7)
        for (i in dayViews.indices) {
            dayViews[i].text = outFormat.format(inFormat.parse(dateList[i])!!)
        }

        binding.rvDeliverySlotList.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter is built on every call. It carries the stored slots, this week's dates,
        // the latest chosen date and isSelected.
        binding.rvDeliverySlotList.adapter = DeliverySlotListAdapter(
            viewModel.deliveryServiceTimeList.toMutableList(),
            dateList.toMutableList(),
            viewModel,
            this,
            viewModel.selectedDeliveryDate,
            isSelected
        )
    }

    /**
     * Stores the chosen date and times in CartViewModel and marks this visit as selected. The
     * redraw then shows the choice.
     */
    override fun onItemChoose(deliFromTime: String, deliToTime: String, date: String, latestSelectedDeliveryDate: String) {
        viewModel.userSelectedDate = date
        viewModel.userSelectedDeliFromTime = deliFromTime
        viewModel.uesrSelectedDeliToTime = deliToTime
        viewModel.selectedDeliveryDate = latestSelectedDeliveryDate
        isSelected = true
        binding.tvSelectedDeliDate.text = latestSelectedDeliveryDate
        setUpWeek()
    }

    private fun updateDeliveryDateAndTime() {
        // Called without arguments after onItemChoose has placed the choice in CartViewModel.
        // Success goes back, while an error keeps the screen open with a snackbar.
        viewModel.updateDeliveryDateAndTime().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    findNavController().navigateUp()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
            }
        }
    }
}
