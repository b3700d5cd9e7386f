/*
 * Shows membership levels using the MemberPointViewModel shared with the host activity. When the
 * config request succeeds, the first level fills the header and a horizontal list of all levels is
 * built. Tapping a level stores its id, rebuilds the list with that id, scrolls back to the tapped
 * position and refreshes the header. The level list is cached in the view model, so a selection
 * reuses it without another request.
 */
package com.jalroza.maymayshopbuyer.ui.member_point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentBenefitsBinding
import com.jalroza.maymayshopbuyer.model.response.MemberLevel
import com.jalroza.maymayshopbuyer.model.viewmodels.MemberPointViewModel
import com.jalroza.maymayshopbuyer.network.Resource

class BenefitsFragment : Fragment(), MemberLevelListAdapter.OnMemberSelectedListener {
    private val mpViewModel: MemberPointViewModel by activityViewModels()
    private lateinit var binding: FragmentBenefitsBinding
    private lateinit var memberLevelAdapter: MemberLevelListAdapter
    /**
     * Id of the level shown in the header; passed to each new adapter.
     */
    var selectedLevelID = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBenefitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back arrow finishes the whole host activity, not just this fragment.
        requireView().findViewById<ImageView>(R.id.imgArrowBack).setOnClickListener { requireActivity().finish() }

        memberConfigAPICall()
    }

    private fun memberConfigAPICall() {
        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; statuses
        // other than SUCCESS change nothing.
        mpViewModel.getMemberConfig().observe(viewLifecycleOwner, { it1 ->
            when (it1.status) {
                Resource.Status.SUCCESS -> {
                    // Cached so memberSelected can rebuild the list; the !! and [0] throw if a
                    // success carries null or an empty list.
                    mpViewModel.memberLevelData = it1.data!!
                    val memberLevels = it1.data[0]
                    selectedLevelID = memberLevels.id
                    binding.tvMemberLevel.text = memberLevels.name
                    binding.tvPointLevelRange.text = "${memberLevels.minPoint} - ${memberLevels.maxPoint}"
                    Glide.with(requireContext()).load(memberLevels.url).placeholder(R.drawable.loading_animation).into(binding.ivMemberLevel)
                    setUpDataToAdapter(it1.data, 0)
                }
                else -> {
                }
            }
        })
    }

    private fun setUpDataToAdapter(data: List<MemberLevel>, position: Int) {
        // A new adapter is built each call, so selectedLevelID must already hold the new
        // selection.
        memberLevelAdapter = MemberLevelListAdapter(data, selectedLevelID, this)
        val llManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvMemberLevelList.layoutManager = llManager
        binding.rvMemberLevelList.adapter = memberLevelAdapter
        // Restores the position, since replacing the layout manager and adapter resets scrolling;
        // e.g. tapping item 3 keeps item 3 in view.
        llManager.scrollToPosition(position)
    }

    override fun memberSelected(member: MemberLevel, position: Int) {
        // Must be set before setUpDataToAdapter, which reads it when building the adapter.
        selectedLevelID = member.id
        setUpDataToAdapter(mpViewModel.memberLevelData, position)

        binding.tvMemberLevel.text = member.name
        binding.tvPointLevelRange.text = "${member.minPoint} - ${member.maxPoint}"
        Glide.with(requireContext()).load(member.url).placeholder(R.drawable.loading_animation).into(binding.ivMemberLevel)
    }

}
