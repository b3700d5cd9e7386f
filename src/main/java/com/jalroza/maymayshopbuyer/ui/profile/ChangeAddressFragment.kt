/*
 * Adds a new delivery address or edits an existing one, with the "callFor" argument choosing
 * between "add" and "edit" mode. onCreateView loads the city list through loadData, and a matched
 * city leads through loadTownData and getTownData to that city's townships. onViewCreated wires
 * the Home/Work/Other label toggles and the save button. City and township picks are made on
 * separate chooser screens and come back through the activity-scoped MiscellaneousViewModel fields
 * userSelectedCity, userSelectedTown, isNewSelectedCity and isNewSelectedTown, which this screen
 * reads again each time its view is created. Saving sends a create or update request through
 * MyAccountViewModel and navigates up on success, while the back button calls the cart update API
 * and clears the shared city and town selection.
 */
package com.jalroza.maymayshopbuyer.ui.profile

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
import com.jalroza.maymayshopbuyer.model.response.ChangeAddressData
import com.jalroza.maymayshopbuyer.model.response.City
import com.jalroza.maymayshopbuyer.model.response.CityListResponse
import com.jalroza.maymayshopbuyer.model.response.CreateDeliAddressReq
import com.jalroza.maymayshopbuyer.model.response.Town
import com.jalroza.maymayshopbuyer.model.response.TownData
import com.jalroza.maymayshopbuyer.model.response.UpdateUserDeliAddressReq
import com.jalroza.maymayshopbuyer.model.viewmodels.MiscellaneousViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.MyAccountViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast

class ChangeAddressFragment : Fragment() {

    private lateinit var binding: FragmentDeliveryAddressBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * These three flags are read from LanguageSharedPreference and are used only to pick the text
     * of the empty-address toast; when none of them is true, no toast is shown for that case.
     */
    private var isEnglish = false
    private var isUnicode = false
    private var isZawgyi = false
    /**
     * getTownData sets this to true when the chosen city returns an empty township list, and the
     * township click listener then refuses to open the chooser.
     */
    private var isNoTownship = false

    private var sharedPreference: AppSharedPreference? = null

    /**
     * Both view models are activity-scoped, so they outlive this fragment while the city and
     * township chooser fragments run and carry the user's picks back to it.
     */
    private val viewModel: MyAccountViewModel by activityViewModels()
    private val mViewModel: MiscellaneousViewModel by activityViewModels()

    /**
     * Each of these holds the last successful response from its request and is replaced whole on
     * every success.
     */
    private var cityList = CityListResponse()
    private var townList = TownData()

    /**
     * In add mode this and selectedTownshipName start empty; in edit mode both come from the
     * address being edited, and they are later matched by name against the fetched lists.
     */
    private var selectedCityName: String = ""

    private var selectedTownshipName: String = ""
    /**
     * Holds "Home", "Work" or "Other" and is sent as labelName in both create and update requests.
     */
    var labelAddress = ""
    /**
     * Expected to be "add" or "edit"; with any other value neither mode branch runs and the save
     * button does nothing after validation passes.
     */
    var callFor = ""

    companion object {
        const val TAG = "ChangeAddressFragment"
        const val CHANGE_ADDRESS = 2222

        fun newInstance() = ChangeAddressFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeliveryAddressBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())

        langSharedPref = LanguageSharedPreference(requireContext())

        // The "callFor" argument is required, because the non-null assertion throws when arguments
        // or the key are missing.
        callFor = arguments?.getString("callFor")!!
        // This is reset on each entry so that only a successful update during this visit sets it
        // to true for the previous screen to read.
        viewModel.isChangeAddress = false

        isEnglish = langSharedPref.getValueBoolean("english", false)
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)

        if (callFor == "add") {
            selectedCityName = ""
            selectedTownshipName = ""
        } else if (callFor == "edit") {
            selectedCityName = viewModel.selectedAddressForEdit.cityName
            selectedTownshipName = viewModel.selectedAddressForEdit.townshipName
        }

        loadData()

        // When the user has just picked a city on the chooser screen, these defaults are skipped
        // so that the label set by loadTownData from userSelectedCity is not overwritten.
        if (!mViewModel.isNewSelectedCity) {
            if (selectedCityName.isNotEmpty()) {
                binding.tvChooseCity.text = selectedCityName
            } else binding.tvChooseCity.text = "\u1019\u103c\u102d\u102f\u1037"

            if (selectedTownshipName.isNotEmpty()) {
                binding.tvChooseTownship.text = selectedTownshipName
            } else binding.tvChooseTownship.text = "\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a"
        }

        // Both chooser screens receive the same argument bundle, naming "myAccount" as the caller.
        val bundle = bundleOf("callFrom" to "myAccount")

        binding.tvChooseCity.setOnClickListener {
            findNavController().navigate(
                R.id.action_changeAddressFragment_to_chooseCityFragment,
                bundle
            )
        }

        binding.tvChooseTownship.setOnClickListener {
            // Tapping does nothing while the current city has no townships.
            if (!isNoTownship) findNavController().navigate(
                R.id.action_changeAddressFragment_to_chooseTownshipFragment,
                bundle
            )
        }

        return binding.root
    }

    /**
     * An id of 0 is treated as no city chosen, and no township request is made in that case. In
     * edit mode the guard checks the edited address's cityId, while the label and the township
     * request both use userSelectedCity.
     */
    private fun loadTownData() {
        if (callFor == "add") {
            if (mViewModel.userSelectedCity.id != 0) {
                binding.tvChooseCity.text = mViewModel.userSelectedCity.name
                mViewModel.userSelectedCity.id.let {
                    getTownData(it)
                }
            }
        } else if (callFor == "edit") {
            if (viewModel.selectedAddressForEdit.cityId != 0) {
                binding.tvChooseCity.text = mViewModel.userSelectedCity.name
                mViewModel.userSelectedCity.id.let {
                    getTownData(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Of the two back-press layouts in the shared binding, only layoutBackPress2 is shown on
        // this screen, so ivBackDeliAddress is the active back button.
        binding.layoutBackPress2.visibility = View.VISIBLE
        binding.layoutBackPress1.visibility = View.GONE

        // The shared city and town selection is cleared right away, before the cart update
        // responds; navigation back happens only when that call succeeds.
        binding.ivBackDeliAddress.setOnClickListener {
            callUpdateProductCartAPI()
            mViewModel.userSelectedCity = City()
            mViewModel.userSelectedTown = Town()
            mViewModel.isNewSelectedTown = false
        }

        // Add mode always starts with Home selected. Edit mode restores the saved label, and if
        // labelName is none of the three values, no label is selected and labelAddress stays
        // empty.
        if (callFor == "add") {
            //add as Home default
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
                    binding.tvHome.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorBlack
                        )
                    )
                }
                "Work" -> {
                    labelAddress = "Work"
                    binding.labelWork.isSelected = true
                    binding.ivWork.isSelected = true
                    binding.tvWork.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorBlack
                        )
                    )
                }
                "Other" -> {
                    labelAddress = "Other"
                    binding.labelOther.isSelected = true
                    binding.ivOther.isSelected = true
                    binding.tvOther.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorBlack
                        )
                    )

                }
            }
        }

        // Each of the three label listeners keeps exactly one label selected, colors the selected
        // text white and the others default_text_color, and records the choice in labelAddress.
        binding.labelHome.setOnClickListener {
            binding.labelHome.isSelected = true
            binding.labelWork.isSelected = false
            binding.labelOther.isSelected = false

            binding.ivHome.isSelected = true
            binding.ivWork.isSelected = false
            binding.ivOther.isSelected = false

            binding.tvHome.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
            binding.tvWork.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.default_text_color
                )
            )
            binding.tvOther.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.default_text_color
                )
            )

            labelAddress = "Home"
        }

        binding.labelWork.setOnClickListener {
            binding.labelHome.isSelected = false
            binding.labelWork.isSelected = true
            binding.labelOther.isSelected = false

            binding.ivHome.isSelected = false
            binding.ivWork.isSelected = true
            binding.ivOther.isSelected = false

            binding.tvHome.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.default_text_color
                )
            )
            binding.tvWork.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
            binding.tvOther.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.default_text_color
                )
            )

            labelAddress = "Work"
        }

        binding.labelOther.setOnClickListener {
            binding.labelHome.isSelected = false
            binding.labelWork.isSelected = false
            binding.labelOther.isSelected = true

            binding.ivHome.isSelected = false
            binding.ivWork.isSelected = false
            binding.ivOther.isSelected = true

            binding.tvHome.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.default_text_color
                )
            )
            binding.tvWork.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.default_text_color
                )
            )
            binding.tvOther.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorWhite
                )
            )

            labelAddress = "Other"
        }

        // Validation runs in order: the city label must differ from the default string,
        // userSelectedCity must have a non-zero id, and the address must be non-empty. The
        // township and landmark fields are not checked.
        binding.btnSaveAddress.setOnClickListener {

            val message = "\u1019\u103c\u102d\u102f\u1037"
            if (binding.tvChooseCity.text != message) {
                if (mViewModel.userSelectedCity.id != 0) {
                    if (binding.etAddress.text.isNotEmpty()) {

                        if (callFor == "add") createNewAddress()
                        else if (callFor == "edit") updateEditAddressData()
                    } else {
                        if (isEnglish) showToast(requireContext(), "Please enter address")
                        else if (isUnicode) showToast(
                            requireContext(),
                            "\u101c\u102d\u1015\u103a\u1005\u102c \u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b"
                        )
                        else if (isZawgyi) showToast(
                            requireContext(),
                            "\u101c\u102d\u1015\u1039\u1005\u102c \u1011\u100a\u1037\u1039\u101e\u103c\u1004\u1039\u1038\u1015\u102b"
                        )
                    }
                } else {
                    // This branch and the next show the same English message regardless of the
                    // language flags.
                    val msg = "Please select City"
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                }
            } else {
                val msg = "Please select City"
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * Builds the update request from the edited address id and the current form state. townshipId
     * comes straight from userSelectedTown, so it stays at whatever that object holds when the
     * city has no townships.
     */
    private fun updateEditAddressData() {
        val request = UpdateUserDeliAddressReq()
        request.address = binding.etAddress.text.toString()
        request.id = viewModel.selectedAddressForEdit.id
        request.cityId = mViewModel.userSelectedCity.id
        request.townshipId = mViewModel.userSelectedTown.id
        request.labelName = labelAddress
        request.landmark = binding.etLandMark.text.toString()

        viewModel.updateUserDeliAddress(request)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.ERROR -> {
                        showToast(requireContext(), it.errorMsg.toString())
                    }
                    // On success, the saved values are stored in requestAddress and
                    // isChangeAddress is flagged, so the previous screen can show the change
                    // without refetching.
                    Resource.Status.SUCCESS -> {
                        viewModel.isChangeAddress = true
                        viewModel.requestAddress = ChangeAddressData(
                            request.address,
                            request.cityId,
                            request.townshipId,
                            request.id,
                            request.landmark,
                            request.labelName,
                            6
                        )
                        // The screen pops only on success; on error the toast appears and the form
                        // stays open for another try.
                        findNavController().navigateUp()
                    }
                    else -> {}
                }
            }
    }

    private fun createNewAddress() {
        // Stores the display text for the new address as the city name and town name joined by the
        // escaped separator, set before the request is sent.
        viewModel.selectedCity = mViewModel.userSelectedCity.name + " \u104a " + mViewModel.userSelectedTown.name

        val request = CreateDeliAddressReq()
        request.cityId = mViewModel.userSelectedCity.id
        request.townshipId = mViewModel.userSelectedTown.id
        request.address = binding.etAddress.text.toString()
        request.labelName = labelAddress
        request.landmark = binding.etLandMark.text.toString()

        viewModel.createUserDeliveryAddress(request)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.ERROR -> {
                        showToast(requireContext(), it.errorMsg.toString())
                    }
                    Resource.Status.SUCCESS -> {
                        findNavController().navigateUp()
                    }
                    else -> {}
                }
            }
    }

    /**
     * Fetches the townships for cityID and settles userSelectedTown. If no town is picked (id 0),
     * the stored township name is matched in the list, or the first township is taken when there
     * is no name. If a town exists but was not newly picked, it is reset to the first township. A
     * newly picked town is kept. For example, with townships [A, B], selectedTownshipName "B" and
     * a town id of 0, B is selected.
     */
    private fun getTownData(cityID: Int) {
        viewModel.getTownData(cityID).observe(viewLifecycleOwner) { resources ->

            when (resources.status) {
                Resource.Status.ERROR -> {
                    Snackbar.make(binding.root, "${resources.errorMsg}", Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    townList = resources.data!!

                    // hide the township chooser when the city only offers "All Township"
                    binding.tvChooseTownship.visibility =
                        if (townList.townList.isNotEmpty() && townList.townList[0].name == "All Township (\u1019\u103c\u102d\u102f\u1014\u101a\u103a\u1021\u102c\u1038\u101c\u102f\u1036\u1038)") View.GONE else View.VISIBLE


                    // With an empty list the method returns before mViewModel.townList is
                    // assigned, so the township chooser still holds whatever list it had before.
                    if (townList.townList.isEmpty()) {
                        binding.tvChooseTownship.text = "\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a\u1019\u101b\u103e\u102d\u1015\u102b"
                        isNoTownship = true
                        return@observe
                    } else isNoTownship = false

                    // This list is published for the township chooser screen to show.
                    mViewModel.townList = townList.townList

                    if (mViewModel.userSelectedTown.id == 0) {

                        if (callFor == "add") {
                            if (selectedTownshipName.isNotEmpty()) {

                                // This local list shadows the townList field. If several townships
                                // share the name, the last match wins, and if none match,
                                // userSelectedTown is left unchanged and its name is still shown.
                                val townList = resources.data.townList
                                for (i in townList.indices) {
                                    if (townList[i].name == selectedTownshipName) {
                                        mViewModel.userSelectedTown = townList[i]
                                    }
                                }
                                binding.tvChooseTownship.text = mViewModel.userSelectedTown.name
                            } else {
                                // Indexing [0] is safe here because the empty case already
                                // returned above.
                                mViewModel.userSelectedTown = townList.townList[0]
                                binding.tvChooseTownship.text = townList.townList[0].name
                            }
                        } else if (callFor == "edit") {
                            if (selectedTownshipName.isNotEmpty()) {

                                val townList = resources.data.townList
                                for (i in townList.indices) {
                                    if (townList[i].name == selectedTownshipName) {
                                        mViewModel.userSelectedTown = townList[i]
                                    }
                                }
                                binding.tvChooseTownship.text = mViewModel.userSelectedTown.name
                            } else {
                                mViewModel.userSelectedTown = townList.townList[0]
                                binding.tvChooseTownship.text = townList.townList[0].name
                            }
                        }
                    } else if (!mViewModel.isNewSelectedTown) {
                        // A town chosen earlier but not flagged as new is treated as stale for
                        // this city and is replaced with the first township.
                        mViewModel.userSelectedTown = townList.townList[0]
                        binding.tvChooseTownship.text = townList.townList[0].name
                    } else binding.tvChooseTownship.text = mViewModel.userSelectedTown.name
                }
                else -> {}
            }
        }
    }

    /**
     * In edit mode the text fields are filled first, before the async city request starts. The
     * loading dialog spans that request only; township loading shows no dialog.
     */
    private fun loadData() {
        if (callFor == "edit") fillData()

        viewModel.getCity().observe(viewLifecycleOwner) { resources ->
            when (resources.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, "${resources.errorMsg}", Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    cityList = resources.data!!
                    // The city chooser screen reads its list from this shared field.
                    mViewModel.cityList = resources.data.cityList

                    // Without a fresh pick, the stored city name is matched against the list, and
                    // the last matching entry becomes userSelectedCity. After a fresh pick, the
                    // old township list is cleared and the towns for the picked city are loaded.
                    if (!mViewModel.isNewSelectedCity) {
                        // When selectedCityName is empty, as on a first add, no township request
                        // is made until a city is picked.
                        if (selectedCityName.isNotEmpty()) {

                            if (callFor == "add") {
                                val cityList = resources.data.cityList
                                for (i in cityList.indices) {
                                    if (cityList[i].name == selectedCityName) {
                                        mViewModel.userSelectedCity = cityList[i]
                                    }
                                }
                            } else if (callFor == "edit") {
                                val cityList = resources.data.cityList
                                for (i in cityList.indices) {
                                    if (cityList[i].name == selectedCityName) {
                                        mViewModel.userSelectedCity = cityList[i]
                                    }
                                }
                            }
                            loadTownData()
                        }
                    } else {
                        mViewModel.townList.clear()
                        loadTownData()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Only the free-text fields are prefilled here; the city, township and label come from the
     * name matching and the label switch.
     */
    private fun fillData() {
        binding.etAddress.setText(viewModel.selectedAddressForEdit.address)
        binding.etLandMark.setText(viewModel.selectedAddressForEdit.landmark)
    }

    /**
     * Sends the cart update and navigates up only on success. On error a snackbar is shown and the
     * user stays on this screen.
     */
    private fun callUpdateProductCartAPI() {
        viewModel.updateProductCart().observe(viewLifecycleOwner) { resources ->
            when (resources.status) {
                Resource.Status.ERROR -> {
                    binding.root.showSnackBar(resources.errorMsg.toString())
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    findNavController().navigateUp()
                }
                else -> {}
            }
        }
    }
}
