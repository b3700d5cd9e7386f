/*
 * Shows the signed-in user's member points and a paged list of reward products. When the view is
 * created, it reads the stored user id and observes two calls on the activity-scoped view model:
 * one fills the level, description, total and expiry text, and the other loads reward products
 * into a RecyclerView. A scroll listener asks for the next page when the last row comes into view
 * after a touch scroll. Page 1 creates the adapter and layout manager, and later pages are
 * appended to that adapter's list.
 */
package com.jalroza.maymayshopbuyer.ui.member_point

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentMemberPointBinding
import com.jalroza.maymayshopbuyer.model.response.MPResponse
import com.jalroza.maymayshopbuyer.model.response.RewardProductResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.MemberPointViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.convertDate
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast

class MemberPointFragment : Fragment() {

    private lateinit var manager: LinearLayoutManager
    private lateinit var binding: FragmentMemberPointBinding
    private val memberPointViewModel: MemberPointViewModel by activityViewModels()
    private lateinit var pointAdapter: PointItemAdapter
    private lateinit var sharedPreference: AppSharedPreference
    /**
     * Holds only the most recent page, not the whole list, and its size decides whether another
     * page is requested.
     */
    private lateinit var resultList: List<RewardProductResponse>
    private var loadingDialog: LoadingDialog? = null
    /**
     * Starts at 1 and grows by one for each extra page requested from the scroll listener.
     */
    private var pageNumber = 1
    /**
     * Set when a touch scroll starts and cleared once the bottom is handled, so each drag can
     * request at most one page.
     */
    private var isScrolling: Boolean = false
    private var currentItems: Int = 0
    private var totalItems: Int = 0
    private var scrollOutItems: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMemberPointBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replaced when page 1 arrives; the listener reads the field on each scroll, so it always
        // uses the manager attached to the list.
        manager = LinearLayoutManager(context)

        binding.tvMemberDescription.setOnClickListener {
            startActivity(Intent(requireContext(), MemberBenefitsActivity::class.java))
        }

        val userID = sharedPreference.getValueInt(getString(R.string.key_user_id))
        getMemberPointsAPICall(userID)
        getPointItemList(pageNumber)

        binding.rvRewardItemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This AbsListView constant has the same value as RecyclerView's dragging state,
                // so it matches the start of a finger drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()

                // The bottom is reached when the visible rows plus the rows scrolled off equal the
                // total. For example, 5 visible rows starting at position 5 with 10 items gives 5
                // + 5 = 10.
                if (isScrolling && currentItems + scrollOutItems == totalItems) {
                    isScrolling = false
                    //call api to fetch new data
                    //update recyclerview
                    if (resultList.size == 10){
                        // A full page of 10 suggests more data exists; a shorter page stops paging
                        // and shows a toast instead.
                        pageNumber += 1
                        getPointItemList(pageNumber)
                    } else {
                        //status : result is out of data ...
                        requireContext().showToast("Out of Results")
                    }
                }
            }
        })
    }

    private fun getMemberPointsAPICall(userID: Int) {
        memberPointViewModel.getMemberPointByUserID(userID).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    // set data to view
                    memberPointViewModel.mpData = response.data!!
                    setUpDataToView(response.data)
                }
                Resource.Status.ERROR -> {

                }
                Resource.Status.LOADING -> {

                }
            }
        }
    }

    private fun setUpDataToView(data: MPResponse) {
        binding.apply {
            tvMemberLevel.text = data.memberLevel
            tvMemberDescription.text = data.description
            // The total is formatted with a digit-group separator by the decimalSeparator helper.
            tvTotalMemberPoint.text = "${data.totalPoint.decimalSeparator()}"
            tvMPExpireDate.text = "will expire on ${data.expiredDate.convertDate()}"
        }
    }

    private fun getPointItemList(pgNumber: Int) {
        memberPointViewModel.getRewardProductList(pgNumber).observe(viewLifecycleOwner){ response ->
            when(response.status){
                Resource.Status.SUCCESS -> {
                    binding.loadingLayout.visibility = View.GONE
                    binding.layoutReward.visibility = View.VISIBLE
                    // Overwritten on each page, so it holds only the newest page, not the
                    // accumulated list.
                    memberPointViewModel.rewardItems = response.data!!
                    resultList = response.data
                    // The cast to MutableList works because the adapter was built from
                    // toMutableList below. Returning early keeps the existing adapter and scroll
                    // position.
                    if (pgNumber > 1) {
                        //add the next page below the items already shown
                        (pointAdapter.rewardItemList as MutableList).addAll(response.data)
                        // Redraws every row, not just the appended range.
                        pointAdapter.notifyDataSetChanged()
                        return@observe
                    }
                    // First page: builds the adapter and a fresh layout manager and attaches both
                    // to the list.
                    pointAdapter = PointItemAdapter(response.data.toMutableList())
                    manager = LinearLayoutManager(requireContext())
                    binding.rvRewardItemList.layoutManager = manager
                    binding.rvRewardItemList.setHasFixedSize(true)
                    binding.rvRewardItemList.adapter = pointAdapter
                }
                Resource.Status.ERROR -> {
                    // Hides the loader and shows the error message; the reward layout keeps its
                    // current visibility.
                    binding.loadingLayout.visibility = View.GONE
                    binding.root.showSnackBar("${response.errorMsg}")
                }
                Resource.Status.LOADING -> {
                    // Hides the reward layout on every load, including later pages, until the next
                    // success makes it visible again.
                    binding.layoutReward.visibility = View.GONE
                }
            }
        }
    }
}
