/*
 * Drives the member-points screen, where a toggle group swaps a nested navigation host between the
 * points view and the points history, and a back button closes the activity. onCreateView inflates
 * the binding and wires the nav host. onViewCreated then attaches the back handler. Switching tabs
 * edits the start destination of one inflated nav_mp graph and reassigns that graph to the
 * controller.
 */
package com.jalroza.maymayshopbuyer.ui.profile.memberpoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentMPHomeBinding

class MPHomeFragment : Fragment() {
    /**
     * Assigned in onCreateView, and reading it before then throws.
     */
    private lateinit var binding: FragmentMPHomeBinding

    companion object {
        const val TAG = "MPHomeFragment"
        const val POINT = 7777

        fun newInstance() = MPHomeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMPHomeBinding.inflate(inflater, container, false)
        setUpNavHost()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBackMemberPoint.setOnClickListener {
            // activity is null once the fragment is detached, so the tap then does nothing.
            activity?.finish()
        }
    }

    private fun setUpNavHost() {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_mp_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_mp)
        with(binding.toggleButtonMP) {
            // Checked before the listener is attached, so this first selection does not reset the
            // graph.
            check(binding.mbMemberPoints.id)
            addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked) {
                    graph.startDestination = when (checkedId) {
                        R.id.mbMPHistory -> R.id.fragmentMemberPointHistory
                        else -> R.id.fragmentMemberPoint
                    }
                    // Setting the graph again shows its new start destination; for example,
                    // tapping mbMPHistory opens fragmentMemberPointHistory.
                    navController.graph = graph
                }
            }
        }

    }
}
