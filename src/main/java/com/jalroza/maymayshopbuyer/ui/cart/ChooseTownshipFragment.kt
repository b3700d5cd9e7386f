/*
 * Shows a searchable list of towns and lets the user confirm one, storing the confirmed town in an
 * activity-scoped view model shared with other fragments of the same activity. onViewCreated reads
 * the "callFrom" argument to choose between the cart and miscellaneous view models, takes that
 * model's town list, builds the adapter, and wires the search box to the adapter's filter. A row
 * tap comes back through the adapter's ClickListener to townClick, which opens a confirmation
 * dialog. Only the dialog's choose action writes the town and sets the new-selection flag on the
 * same model that supplied the list, then navigates up.
 */
package com.jalroza.maymayshopbuyer.ui.cart

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.Town
import com.jalroza.maymayshopbuyer.model.viewmodels.CartViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.MiscellaneousViewModel
import com.jalroza.maymayshopbuyer.ui.cart.adapter.TownshipListAdapter
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.hideKeyboard

class ChooseTownshipFragment : Fragment(), TownshipListAdapter.ClickListener {
    /**
     * Assigned in onViewCreated and read again in showDialog, so the dialog writes to the same
     * model the list came from.
     */
    private lateinit var callFrom: String
    /**
     * Gets the first character of each town name, in list order.
     */
    private lateinit var charAry: ArrayList<String>
    private val viewModel: CartViewModel by activityViewModels()
    private val mViewModel: MiscellaneousViewModel by activityViewModels()
    /**
     * Starts as an empty list. If "callFrom" matches none of the three values checked below, it
     * stays empty and the adapter shows no rows.
     */
    private var townshipList: ArrayList<Town>? = ArrayList()
    private lateinit var townshipAdapter: TownshipListAdapter
    private var loadingDialog: LoadingDialog? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_choose_township, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back icon leaves this screen without changing any selection, then hides the
        // keyboard.
        requireView().findViewById<ImageView>(R.id.iconBackSearchTownship).setOnClickListener {
            findNavController().navigateUp()
            hideKeyboard()
        }
        loadingDialog = LoadingDialog(requireActivity())
        // The calling screen decides which view model supplies the towns
        callFrom = arguments?.getString("callFrom")!!
        // "myAccount" and "registration" both read the miscellaneous view model; only "cart" reads
        // the cart view model.
        if (callFrom == "cart") {
            townshipList = viewModel.townList
        } else if (callFrom == "myAccount") {
            townshipList = mViewModel.townList
        } else if (callFrom == "registration") {
            townshipList = mViewModel.townList
        }
        charAry = ArrayList()
        // The !! throws if the chosen model's town list is null.
        for (town in townshipList!!) {
            // Throws on an empty town name. A name such as "Bago" adds "B".
            val s = town.name.substring(0, 1)
            charAry.add(s)
        }
        // Passing this fragment as the ClickListener routes row taps to townClick.
        townshipAdapter = TownshipListAdapter(townshipList!!, this)
        val manager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvTownShipListParent).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rvTownShipListParent).adapter =
            townshipAdapter
        // The divider follows the layout manager's orientation, which is vertical by default for
        // LinearLayoutManager.
        val dividerItemDecoration = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id.rvTownShipListParent).context,
            manager.orientation
        )
        requireView().findViewById<RecyclerView>(R.id.rvTownShipListParent)
            .addItemDecoration(dividerItemDecoration)

        requireView().findViewById<EditText>(R.id.etTownshipInput)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                // Each keystroke filters the adapter by the whole current text, not just the
                // changed characters, then reassigns the adapter to the list. The clear icon
                // appears once the text is non-empty, and nothing here hides it again.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    townshipAdapter.filter(s.toString())
                    requireView().findViewById<RecyclerView>(R.id.rvTownShipListParent).adapter =
                        townshipAdapter
                    if (s.toString().isNotEmpty()) {
                        requireView().findViewById<ImageView>(R.id.iconClearTownship).visibility =
                            View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        // Clearing the text triggers onTextChanged with an empty string, so the adapter is
        // filtered with "".
        requireView().findViewById<ImageView>(R.id.iconClearTownship).setOnClickListener {
            requireView().findViewById<EditText>(R.id.etTownshipInput).text.clear()
        }
    }

    override fun townClick(town: Town) {
        showDialog(town)
    }

    /**
     * Builds a confirmation dialog for the tapped town; the town is stored only if the user
     * confirms.
     */
    private fun showDialog(town: Town) {
        val view = LayoutInflater.from(context).inflate(
            R.layout.dialog_for_confirm_address,
            null
        )
        val tvCityName = view.findViewById<TextView>(R.id.tvCityName)
        tvCityName.text = town.name + " ကို ရွေးချယ်မည်"
        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .create()
        // Copies the dialog window's current attributes and overrides only the size, here 600 by
        // 400 pixels. The new attributes are applied before show().
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(alertDialog.window?.attributes)
        layoutParams.width = 600
        layoutParams.height = 400
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
        alertDialog.window?.attributes = layoutParams
        alertDialog.show()
        // These lookups run after show(). Each !! throws if the dialog layout lacks that id.
        alertDialog.findViewById<TextView>(R.id.tvChooseAddress)!!.setOnClickListener {
            // Sets the flag and the town on the same model chosen in onViewCreated, and does so
            // before navigateUp, so the shared model already holds the choice when the previous
            // screen returns.
            if (callFrom == "cart") {
                viewModel.isNewSelectedTown = true
                viewModel.userSelectedTown = town
            } else if (callFrom == "myAccount") {
                mViewModel.isNewSelectedTown = true
                mViewModel.userSelectedTown = town
            } else if (callFrom == "registration") {
                mViewModel.isNewSelectedTown = true
                mViewModel.userSelectedTown = town
            }
            alertDialog.dismiss()
            findNavController().navigateUp()
        }
        // Cancel and close only dismiss the dialog, which leaves the view models unchanged and the
        // user on the list.
        alertDialog.findViewById<TextView>(R.id.tvCancelAddress)!!.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.findViewById<ImageView>(R.id.dialogCloseConfirmAddress)!!.setOnClickListener {
            alertDialog.dismiss()
        }
    }
}
