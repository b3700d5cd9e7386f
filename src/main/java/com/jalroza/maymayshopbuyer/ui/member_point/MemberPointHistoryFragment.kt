/*
 * Shows the signed-in user's member point history as a list. onCreateView inflates the binding and
 * builds the loading dialog and preference helper. onViewCreated then reads the stored user id and
 * asks the activity-scoped MemberPointViewModel for history with the arguments 1 and 1000. The
 * returned LiveData is observed on the view lifecycle: LOADING shows a loading layout, ERROR hides
 * it and shows a snackbar, and SUCCESS stores the list on the view model and hands it to
 * PointHistoryAdapter.
 */
package com.jalroza.maymayshopbuyer.ui.member_point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentMemberPointHistoryBinding
import com.jalroza.maymayshopbuyer.model.response.PointHistory
import com.jalroza.maymayshopbuyer.model.viewmodels.MemberPointViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.showSnackBar

class MemberPointHistoryFragment : Fragment() {

    private var loadingDialog: LoadingDialog? = null
    private lateinit var binding: FragmentMemberPointHistoryBinding
    /**
     * Scoped to the host activity, so other fragments in that activity share this instance and can
     * read the pointHistoryList stored below.
     */
    private val mpViewModel by activityViewModels<MemberPointViewModel>()
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var historyAdapter: PointHistoryAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentMemberPointHistoryBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id is read under the key_user_id string and passed to the call unchanged.
        val id = sharedPreference.getValueInt(getString(R.string.key_user_id))
        pointHistoryAPICall(id)
    }

    private fun pointHistoryAPICall(id: Int) {
        // Observing with viewLifecycleOwner stops delivery once this fragment's view is destroyed,
        // so the callbacks never write to the binding of a dead view.
        mpViewModel.getMemberPointHistory(id, 1, 1000).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> binding.loadingLayout.visibility = View.VISIBLE
                Resource.Status.ERROR -> {
                    binding.loadingLayout.visibility = View.GONE
                    binding.root.showSnackBar(resource.errorMsg.toString())
                }
                Resource.Status.SUCCESS -> {
                    binding.loadingLayout.visibility = View.GONE
                    // The non-null assertion throws if a SUCCESS resource carries null data.
                    mpViewModel.pointHistoryList = resource.data!!
                    setUpDataToView(resource.data)
                }
            }
        }
    }

    /**
     * Each successful result builds a fresh adapter and layout manager, which replaces whatever
     * list was shown before.
     */
    private fun setUpDataToView(data : List<PointHistory>) {
       historyAdapter = PointHistoryAdapter(data)
       binding.rvPointHistoryList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPointHistoryList.adapter = historyAdapter
    }

}
