/*
 * Lets the user pick a city from a searchable list and store the choice in a view model shared
 * with the hosting activity. The "callFrom" argument decides which view model supplies the list
 * and later receives the choice: CartViewModel for "cart", and MiscellaneousViewModel for
 * "myAccount" and "registration". Typing in the search field filters the adapter. Tapping a row
 * goes through cityClick to a confirmation dialog. Confirming stores the city and its flags,
 * closes the dialog and navigates up.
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
import com.jalroza.maymayshopbuyer.model.response.City
import com.jalroza.maymayshopbuyer.model.viewmodels.CartViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.MiscellaneousViewModel
import com.jalroza.maymayshopbuyer.ui.cart.adapter.CityListAdapter
import com.jalroza.maymayshopbuyer.util.hideKeyboard

class ChooseCityFragment : Fragment(), CityListAdapter.ClickListener {

    /**
     * Both view models are scoped to the activity, so values written here can still be read after
     * navigateUp returns to the previous screen.
     */
    private val viewModel: CartViewModel by activityViewModels()
    private val mViewModel: MiscellaneousViewModel by activityViewModels()

    var cityList: List<City> = ArrayList<City>()
    private lateinit var charAry: ArrayList<String>
    private lateinit var cityAdapter: CityListAdapter
    private lateinit var callFrom: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_choose_city, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.iconBackSearchCity).setOnClickListener {
            findNavController().navigateUp()
            hideKeyboard(this)
        }
        // A missing argument becomes the string "null", which matches no branch. cityList then
        // stays empty and the list shows no rows.
        callFrom = arguments?.getString("callFrom").toString()
        if (callFrom == "cart") {
            cityList = viewModel.cityList
        } else if (callFrom == "myAccount") {
            cityList = mViewModel.cityList
        } else if (callFrom == "registration") {
            cityList = mViewModel.cityList
        }

        charAry = ArrayList()
        for (city in cityList) {
            charAry.add(city.name.substring(0, 1))
        }

        // The adapter is built over the same list instance that the selected view model holds.
        cityAdapter = CityListAdapter(cityList as MutableList<City>, this)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvCityListParent).layoutManager =
            linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvCityListParent).adapter = cityAdapter
        val dividerItemDecoration = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id.rvCityListParent).context,
            linearLayoutManager.orientation
        )
        requireView().findViewById<RecyclerView>(R.id.rvCityListParent)
            .addItemDecoration(dividerItemDecoration)

        requireView().findViewById<EditText>(R.id.etCityInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(charSequence: Editable?) {
                cityAdapter.filter(charSequence.toString())
                requireView().findViewById<RecyclerView>(R.id.rvCityListParent).adapter =
                    CityListAdapter(cityList as MutableList<City>, this@ChooseCityFragment)


                // The clear icon appears once the query is non-empty. Tapping it empties the
                // field, which runs afterTextChanged again with an empty query.
                if (charSequence.toString().length > 0) {
                    requireView().findViewById<ImageView>(R.id.iconClearCity).visibility = View.VISIBLE
                }

            }
        })

        requireView().findViewById<ImageView>(R.id.iconClearCity).setOnClickListener {
            requireView().findViewById<EditText>(R.id.etCityInput).text.clear()
        }


    }

    /**
     * Row taps from CityListAdapter arrive here, and each one must be confirmed in the dialog
     * before anything is stored.
     */
    override fun cityClick(city: City) {
        showDialog(city)
    }

    private fun showDialog(city: City) {


        val view = LayoutInflater.from(context).inflate(R.layout.dialog_for_confirm_address, null)

        val tvCityName = view.findViewById<TextView>(R.id.tvCityName)
        tvCityName.text = city.name + " \u1000\u102d\u102f \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1019\u100a\u103a"
        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .create()

        // The window's existing attributes are copied first so that only the width and height
        // change. These sizes are raw pixels, so the dialog is 600 by 400 pixels on every screen
        // density.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(alertDialog.window?.attributes)
        lp.width = 600
        lp.height = 400
        alertDialog.window?.setBackgroundDrawableResource(
            R.drawable.dialog_margin)
        alertDialog.window?.setAttributes(lp)
        alertDialog.show()
        // The custom layout's views are looked up after show(), once the dialog window holds its
        // content. Confirming writes the city to the view model that matches callFrom, marks the
        // city as newly selected and the town as not, then closes both the dialog and this screen.
        alertDialog.findViewById<TextView>(R.id.tvChooseAddress)!!.setOnClickListener {


            if (callFrom == "cart") {
                viewModel.userSelectedCity = city
                viewModel.isNewSelectedCity = true
                viewModel.isNewSelectedTown = false
            } else if (callFrom == "myAccount") {
                mViewModel.userSelectedCity = city
                mViewModel.isNewSelectedCity = true
                mViewModel.isNewSelectedTown = false
            } else if (callFrom == "registration") {
                mViewModel.userSelectedCity = city
                mViewModel.isNewSelectedCity = true
                mViewModel.isNewSelectedTown = false
            }

            alertDialog.dismiss()
            findNavController().navigateUp()
        }
        // Cancel and the close icon only dismiss the dialog, so the list stays open for another
        // choice.
        alertDialog.findViewById<TextView>(R.id.tvCancelAddress)!!.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.findViewById<ImageView>(R.id.dialogCloseConfirmAddress)!!.setOnClickListener {
            alertDialog.dismiss()
        }
    }
}
