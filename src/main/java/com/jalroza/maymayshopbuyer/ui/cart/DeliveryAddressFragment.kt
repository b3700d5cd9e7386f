/*
 * Collects a delivery address (city, township, street address, landmark, note and a
 * Home/Work/Other label) and either creates a new saved address or updates an existing one, chosen
 * by the "callFor" argument ("add" or "edit"). Most state lives in the activity-scoped
 * CartViewModel: userSelectedCity, userSelectedTown, the isNewSelected flags, cityList and
 * townList are shared with the destinations reached by the choose-city and choose-township
 * actions, so each rebuild of this view reads whatever they hold. onCreateView reads the arguments
 * and language preferences, then loadData fetches cities, matches the saved city by name and calls
 * loadTownData, which fetches townships through getTownData and picks a default one. The buttons
 * copy the form either into a request or into cartData.deliveryInfo, and navigate up only once the
 * matching call reports SUCCESS.
 */
package com.jalroza.maymayshopbuyer.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentDeliveryAddressBinding
import com.jalroza.maymayshopbuyer.model.response.City
import com.jalroza.maymayshopbuyer.model.response.CityListResponse
import com.jalroza.maymayshopbuyer.model.response.CreateDeliAddressReq
import com.jalroza.maymayshopbuyer.model.response.Town
import com.jalroza.maymayshopbuyer.model.response.TownData
import com.jalroza.maymayshopbuyer.model.response.UpdateUserDeliAddressReq
import com.jalroza.maymayshopbuyer.model.viewmodels.CartViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast

class DeliveryAddressFragment : Fragment() {


    private lateinit var binding: FragmentDeliveryAddressBinding
    /**
     * activityViewModels returns one CartViewModel per activity, so selections made here survive
     * navigating to the chooser screens and back.
     */
    private val viewModel: CartViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var langSharedPref: LanguageSharedPreference
    private var cityList = CityListResponse()
    private var townList = TownData()
    private var selectedCityName = ""
    private var selectedTownshipName = ""
    /**
     * Set by getTownData. It is true when the chosen city returned an empty township list; the
     * township picker then ignores clicks and deliveryAmt is left unchanged.
     */
    private var isNoTownship: Boolean = false
    /**
     * These three flags are used only to pick the language of the empty-address toast. If none of
     * them is true, no toast is shown.
     */
    private var isEnglish = false
    private var isUnicode = false
    private var isZawgyi = false
    /**
     * Holds "Home", "Work" or "Other" and is sent as labelName. In edit mode it stays "" when the
     * saved label matches none of these three.
     */
    var labelAddress = ""
    var callFor = ""

    companion object {
        const val TAG = "DeliveryAddressFragment"
        fun newInstance() = DeliveryAddressFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDeliveryAddressBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        langSharedPref = LanguageSharedPreference(requireContext())
        // Precondition: the fragment must be opened with a "callFor" string argument, otherwise
        // the !! throws a NullPointerException before the view exists.
        callFor = arguments?.getString("callFor")!!
        isEnglish = langSharedPref.getValueBoolean("english", false)
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)

        // In add mode no names are known, so loadData matches nothing and waits for a user choice.
        // In edit mode the saved names are later matched against the fetched lists by exact string
        // equality.
        if (callFor == "add") {
            selectedCityName = ""
            selectedTownshipName = ""
        } else if (callFor == "edit") {
            selectedCityName = viewModel.selectedAddressForEdit.cityName
            selectedTownshipName = viewModel.selectedAddressForEdit.townshipName
        }

        // Starts the city fetch before the view is returned. The results arrive later through the
        // observer and overwrite the labels set below.
        loadData()
        // When a new city has just been chosen, these labels are left alone so that loadTownData
        // can write the chosen city name instead of the saved names or the default texts.
        if (!viewModel.isNewSelectedCity) {
            if (selectedCityName.isNotEmpty()) {
                binding.tvChooseCity.text = selectedCityName
            } else {
                binding.tvChooseCity.text = "မြို့"
            }

            if (selectedTownshipName.isNotEmpty()) {
                binding.tvChooseTownship.text = selectedTownshipName
            } else {
                binding.tvChooseTownship.text = "မြို့နယ်"
            }
        }

        binding.btnOk.setOnClickListener {
            // A city must be set both on screen and in the view model. An id of 0 is what the
            // blank City() put in place by the back button carries.
            if (binding.tvChooseCity.text == "မြို့" || viewModel.userSelectedCity.id == 0) {
                Toast.makeText(context, "Please select City", Toast.LENGTH_LONG).show()
            } else {
                // These fields are written into cartData before the call because
                // callUpdateDeliveryInfoAPI passes no arguments of its own.
                viewModel.cartData.deliveryInfo.townshipId = viewModel.userSelectedTown.id
                viewModel.cartData.deliveryInfo.cityId = viewModel.userSelectedCity.id
                viewModel.cartData.deliveryInfo.address = binding.etAddress.text.toString()
                // Builds the display string by joining the city name and the township name with
                // the separator string, for example "CityA ၊ TownB".
                viewModel.selectedCity =
                    viewModel.userSelectedCity.name + " ၊ " + viewModel.userSelectedTown.name
                viewModel.cartData.deliveryInfo.remark = binding.etNote.text.toString()
                // When the city has no townships, deliveryAmt keeps its previous value instead of
                // taking a township's serviceAmount.
                if (!isNoTownship) {
                    viewModel.cartData.deliveryInfo.deliveryAmt =
                        viewModel.userSelectedTown.serviceAmount
                }
                callUpdateDeliveryInfoAPI()

            }
        }
        // The same bundle, tagging the request as coming from "cart", is passed to both chooser
        // destinations.
        var bundle = bundleOf(
            "callFrom" to "cart"
        )
        binding.tvChooseCity.setOnClickListener {
            findNavController().navigate(
                R.id.action_deliveryAddressFragment_to_chooseCityFragment,
                bundle
            )
        }
        binding.tvChooseTownship.setOnClickListener {
            if (!isNoTownship) {
                findNavController().navigate(
                    R.id.action_deliveryAddressFragment_to_chooseTownshipFragment,
                    bundle
                )
            }
        }
        return binding.root
    }

    /**
     * Fetches townships only when a city id is known. Add mode checks the current selection, edit
     * mode checks the saved address's cityId, and both fetch for userSelectedCity.id and show its
     * name.
     */
    private fun loadTownData() {
        if (callFor == "add") {
            if (viewModel.userSelectedCity.id != 0) {
                binding.tvChooseCity.text = viewModel.userSelectedCity.name
                getTownData(viewModel.userSelectedCity.id)
            }
        } else if (callFor == "edit") {
            if (viewModel.selectedAddressForEdit.cityId != 0) {
                binding.tvChooseCity.text = viewModel.userSelectedCity.name
                getTownData(viewModel.userSelectedCity.id)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutBackPress2.visibility = View.VISIBLE
        binding.layoutBackPress1.visibility = View.GONE
        // The selections are reset right away, before the cart update answers. Navigation up
        // happens only in that call's SUCCESS branch, so on error the user stays here with city
        // and town cleared.
        binding.ivBackDeliAddress.setOnClickListener {
            callUpdateProductCartAPI()
            viewModel.userSelectedCity = City()
            viewModel.userSelectedTown = Town()
            viewModel.isNewSelectedTown = false
        }
        // New addresses start with Home selected. In edit mode the saved label decides which of
        // the three is highlighted.
        if (callFor == "add") {
            labelAddress = "Home"
            binding.labelHome.isSelected = true
            binding.ivHome.isSelected = true
            binding.tvHome.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
        } else if (callFor == "edit") {
            when (viewModel.selectedAddressForEdit.labelName) {
                "Home" -> {
                    labelAddress = "Home"
                    binding.labelHome.isSelected = true
                    binding.ivHome.isSelected = true
                    binding.tvHome.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                }
                "Work" -> {
                    labelAddress = "Work"
                    binding.labelWork.isSelected = true
                    binding.ivWork.isSelected = true
                    binding.tvWork.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                }
                "Other" -> {
                    labelAddress = "Other"
                    binding.labelOther.isSelected = true
                    binding.ivOther.isSelected = true
                    binding.tvOther.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                }
            }
        }

        // The three labels behave as a radio group. Each click selects its own label and icon,
        // clears the other two, recolors all three texts and records the choice in labelAddress.
        binding.labelHome.setOnClickListener {
            binding.labelHome.isSelected = true
            binding.labelWork.isSelected = false
            binding.labelOther.isSelected = false
            binding.ivHome.isSelected = true
            binding.ivWork.isSelected = false
            binding.ivOther.isSelected = false
            binding.tvHome.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
            binding.tvWork.setTextColor(ContextCompat.getColor(requireContext(), R.color.default_text_color))
            binding.tvOther.setTextColor(ContextCompat.getColor(requireContext(), R.color.default_text_color))
            labelAddress = "Home"
        }
        binding.labelWork.setOnClickListener {
            binding.labelHome.isSelected = false
            binding.labelWork.isSelected = true
            binding.labelOther.isSelected = false
            binding.ivHome.isSelected = false
            binding.ivWork.isSelected = true
            binding.ivOther.isSelected = false
            binding.tvHome.setTextColor(ContextCompat.getColor(requireContext(), R.color.default_text_color))
            binding.tvWork.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
            binding.tvOther.setTextColor(ContextCompat.getColor(requireContext(), R.color.default_text_color))
            labelAddress = "Work"
        }
        binding.labelOther.setOnClickListener {
            binding.labelHome.isSelected = false
            binding.labelWork.isSelected = false
            binding.labelOther.isSelected = true
            binding.ivHome.isSelected = false
            binding.ivWork.isSelected = false
            binding.ivOther.isSelected = true
            binding.tvHome.setTextColor(ContextCompat.getColor(requireContext(), R.color.default_text_color))
            binding.tvWork.setTextColor(ContextCompat.getColor(requireContext(), R.color.default_text_color))
            binding.tvOther.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
            labelAddress = "Other"
        }

        // Uses the same city check as btnOk. The address only has to be non-empty, so whitespace
        // alone passes. A callFor value other than "add" or "edit" makes the save do nothing.
        binding.btnSaveAddress.setOnClickListener {
            if (binding.tvChooseCity.text == "မြို့" || viewModel.userSelectedCity.id == 0) {
                Toast.makeText(context, "Please select City", Toast.LENGTH_LONG).show()
            } else {
                if (binding.etAddress.text.isNotEmpty()) {
                    if (callFor == "add") {
                        createNewAddress()
                    } else if (callFor == "edit") {
                        updateEditAddressData()
                    }
                } else {
                    // The flags are checked in the order English, Unicode, Zawgyi, and the first
                    // true one picks the toast text.
                    if (isEnglish) {
                        showToast(requireContext(), "Please enter address")
                    } else if (isUnicode) {
                        showToast(requireContext(), "လိပ်စာ ထည့်သွင်းပါ")
                    } else if (isZawgyi) {
                        showToast(requireContext(), "လိပ္စာ ထည့္သြင္းပါ")
                    }
                }
            }
        }
    }

    /**
     * Sends the saved address's id with the current city and township selection, so a new pick
     * from the choosers replaces the stored one. LOADING shows nothing. SUCCESS leaves the screen,
     * and ERROR shows the server message and stays.
     */
    private fun updateEditAddressData() {
        var req = UpdateUserDeliAddressReq()
        req.address = binding.etAddress.text.toString()
        req.id = viewModel.selectedAddressForEdit.id
        req.cityId = viewModel.userSelectedCity.id
        req.townshipId = viewModel.userSelectedTown.id
        req.labelName = labelAddress.trim().toString()
        req.landmark = binding.etLandMark.text.toString()
        viewModel.updateUserDeliAddress(req).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.SUCCESS -> {
                    findNavController().navigateUp()
                }
                Resource.Status.ERROR -> {
                    showToast(requireContext(), it.errorMsg.toString())
                }
            }
        }
    }

    /**
     * Writes the same cart deliveryInfo fields as btnOk, then builds the create request from those
     * fields. Unlike btnOk, it does not call updateDeliveryInfo.
     */
    private fun createNewAddress() {
        viewModel.cartData.deliveryInfo.townshipId = viewModel.userSelectedTown.id
        viewModel.cartData.deliveryInfo.cityId = viewModel.userSelectedCity.id
        viewModel.cartData.deliveryInfo.address = binding.etAddress.text.toString()
        viewModel.selectedCity =
            viewModel.userSelectedCity.name + " ၊ " + viewModel.userSelectedTown.name
        viewModel.cartData.deliveryInfo.remark = binding.etNote.text.toString()
        if (!isNoTownship) {
            viewModel.cartData.deliveryInfo.deliveryAmt = viewModel.userSelectedTown.serviceAmount
        }

        var req = CreateDeliAddressReq()
        req.cityId = viewModel.cartData.deliveryInfo.cityId
        req.townshipId = viewModel.cartData.deliveryInfo.townshipId
        req.address = viewModel.cartData.deliveryInfo.address
        req.labelName = labelAddress.trim().toString()
        req.landmark = binding.etLandMark.text.toString()
        viewModel.createUserDeliveryAddress(req).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.SUCCESS -> {
                    findNavController().navigateUp()
                }
                Resource.Status.ERROR -> {
                    showToast(requireContext(), it.errorMsg.toString())
                }
            }
        }
    }


    /**
     * The loading dialog is shown while LOADING and hidden on either result. Only SUCCESS
     * navigates up; on ERROR the form stays without a message.
     */
    private fun callUpdateDeliveryInfoAPI() {
        viewModel.updateDeliveryInfo().observe(viewLifecycleOwner, {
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
                }
            }
        })
    }


    private fun getTownData(cityID: Int) {
        viewModel.getTownData(cityID).observe(viewLifecycleOwner, {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // Assumes a SUCCESS always carries data; a null payload would throw here.
                    townList = it.data!!

                    // Hide the township picker when the city only offers the "all townships" entry
                    binding.tvChooseTownship.visibility =
                        if (townList.townList.isNotEmpty() &&
                            townList.townList[0].name == "All Township (မြိုနယ်အားလုံး)")
                            View.GONE
                        else
                            View.VISIBLE

                    // With no townships, the observer returns early and leaves viewModel.townList
                    // and userSelectedTown untouched, so they still hold whatever was there
                    // before.
                    if (townList.townList.isEmpty()) {
                        binding.tvChooseTownship.text = "မြို့နယ်မရှိပါ"
                        isNoTownship = true
                        return@observe
                    }

                    isNoTownship = false
                    // The list is published in the shared view model so other screens can read the
                    // same townships.
                    viewModel.townList = townList.townList
                    // Chooses the township. With no town yet (id 0), the saved name is matched, or
                    // the first entry is used when there is no saved name; for example, with list
                    // [A, B, C] and saved name "B", B is chosen. If a town is already set, it is
                    // replaced by the first entry unless isNewSelectedTown marks it as a fresh
                    // user pick.
                    if (viewModel.userSelectedTown.id == 0) {
                        if (callFor == "add" || callFor == "edit") {
                            if (selectedTownshipName.isNotEmpty()) {
                                // The loop does not stop at the first match, so with duplicate
                                // names the last one wins. With no match, userSelectedTown keeps
                                // id 0 and its name is shown.
                                for (i in it.data!!.townList.indices) {
                                    if (it.data!!.townList[i].name == selectedTownshipName) {
                                        viewModel.userSelectedTown = it.data!!.townList[i]
                                    }
                                }
                                binding.tvChooseTownship.text = viewModel.userSelectedTown.name
                            } else {
                                viewModel.userSelectedTown = townList.townList[0]
                                binding.tvChooseTownship.text = townList.townList[0].name
                            }
                        }
                    } else {
                        if (!viewModel.isNewSelectedTown) {
                            viewModel.userSelectedTown = townList.townList[0]
                            binding.tvChooseTownship.text = townList.townList[0].name
                        } else {
                            binding.tvChooseTownship.text = viewModel.userSelectedTown.name
                        }
                    }

                }
                Resource.Status.ERROR -> {
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
            }
        })
    }

    /**
     * In edit mode the text fields are filled at once, before any network result. The city and
     * township come later through name matching.
     */
    private fun loadData() {
        if (callFor == "edit") {
            fillData()
        }
        viewModel.getCity().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    cityList = it.data!!
                    viewModel.cityList = it.data!!.cityList
                    // Without a new city pick, the saved city name is matched (the last match
                    // wins) and townships load only when a name exists, so add mode waits here.
                    // After a new pick, townships are always reloaded for userSelectedCity.
                    if (!viewModel.isNewSelectedCity) {
                        if (selectedCityName.isNotEmpty()) {
                            if (callFor == "add" || callFor == "edit") {
                                for (i in it.data!!.cityList.indices) {
                                    if (it.data!!.cityList[i].name == selectedCityName) {
                                        viewModel.userSelectedCity = it.data!!.cityList[i]
                                    }
                                }
                            }
                            loadTownData()
                        }
                    } else {
                        // The shared township list is emptied before the reload, so the previous
                        // city's townships are not left in it while the new ones load.
                        viewModel.townList.clear()
                        loadTownData()
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Copies only the free-text fields from the saved address; the label is applied in
     * onViewCreated.
     */
    private fun fillData() {
        binding.etAddress.setText(viewModel.selectedAddressForEdit.address)
        binding.etLandMark.setText(viewModel.selectedAddressForEdit.landmark)
    }

    /**
     * Called from the back button. ERROR shows the message and keeps the user here. SUCCESS hides
     * the dialog and navigates up. LOADING has no branch, so nothing happens while it runs.
     */
    private fun callUpdateProductCartAPI() {
        viewModel.updateProductCart().observe(viewLifecycleOwner, {
            when (it.status) {
                Resource.Status.ERROR -> {
                    showSnackBar(binding.root, it.errorMsg.toString())
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    findNavController().navigateUp()
                }
            }
        })
    }

}
