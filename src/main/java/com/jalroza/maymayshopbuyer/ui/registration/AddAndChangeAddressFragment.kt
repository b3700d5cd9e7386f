/*
 * Collects a delivery address during registration: the user picks a city and township, types an
 * address and an optional landmark, and tags it Home, Work or Other. The city and town selections
 * live in an activity-scoped view model, so they survive trips to the picker screens and back.
 * When the view is created, the city list is loaded first, and the town list is requested only
 * after that succeeds, because it needs the selected city's id. On save, the fragment chains four
 * network calls: change address, create delivery address, fetch the address list, and confirm the
 * first listed address. The last step then either logs the user in or moves on to a phone-number
 * screen, and every step's LOADING, ERROR and SUCCESS states drive one shared loading dialog.
 */
package com.jalroza.maymayshopbuyer.ui.registration

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentDeliveryAddressBinding
import com.jalroza.maymayshopbuyer.model.request.ProductCart
import com.jalroza.maymayshopbuyer.model.response.ChangeAddressData
import com.jalroza.maymayshopbuyer.model.response.ConfirmAddressReq
import com.jalroza.maymayshopbuyer.model.response.CreateDeliAddressReq
import com.jalroza.maymayshopbuyer.model.response.CityListResponse
import com.jalroza.maymayshopbuyer.model.response.TownData
import com.jalroza.maymayshopbuyer.model.viewmodels.ChangeAddressViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.MiscellaneousViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.isNetworkConnected
import com.jalroza.maymayshopbuyer.util.setSafeOnClickListener
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast

class AddAndChangeAddressFragment : Fragment() {

    private lateinit var binding: FragmentDeliveryAddressBinding
    private lateinit var cityListResponse: CityListResponse
    private lateinit var townListResponse: TownData

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * Activity-scoped, so its selected city and town, its cached lists and its isNewSelectedCity
     * and isNewSelectedTown flags outlive this fragment's view when the user navigates to a picker
     * and returns.
     */
    private val m_viewModel : MiscellaneousViewModel by activityViewModels()
    private val viewModel : ChangeAddressViewModel by activityViewModels()
    private lateinit var sharedPreference: AppSharedPreference

    /**
     * Set to "Home" in onViewCreated and changed only by the three label listeners, so it always
     * holds "Home", "Work" or "Other". It is sent in both the change-address request and the
     * create-address request.
     */
    var labelAddress: String = ""
    private var cityId = 0
    private var townId = 0
    var cityName: String = ""
    var townName: String = ""
    /**
     * Becomes true when the last town fetch returned a null or empty list, and while true the
     * township picker cannot be opened.
     */
    private var isNoTownship = false
    private var userId = 0
    /**
     * Assigned by afterTextChanged and again at the start of changeAddress, so it is always set
     * before the request reads it.
     */
    private lateinit var address : String

    /**
     * The three language flags are read in onViewCreated and choose which empty-address message is
     * shown. If none of them is true, no error is set at all.
     */
    private var isEnglish: Boolean = false
    private var isZawgyi: Boolean = false
    private var isUnicode: Boolean = false

    companion object {
        const val TAG = "AddAndChangeAddressFragment"
        fun newInstance() = AddAndChangeAddressFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeliveryAddressBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        langSharedPref = LanguageSharedPreference(requireContext())
        sharedPreference = AppSharedPreference(requireContext())
        // The user id read here is sent later in ChangeAddressData.
        userId = sharedPreference.getValueInt(getString(R.string.key_user_id))
        sharedPreference.getValueString("token")
        // getData starts the city list load, which in turn starts the town list load, so both
        // pickers get filled before the user taps save.
        getData()
        // When a city was already chosen, for example after returning from the city picker, its
        // name is shown at once instead of waiting for the list to reload.
        if (m_viewModel.isNewSelectedCity) {
            binding.tvChooseCity.text = m_viewModel.userSelectedCity.name
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBackDeliAddress.setOnClickListener { requireActivity().finish() }
        isEnglish = langSharedPref.getValueBoolean("english", false)
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        binding.etNote.visibility = View.GONE
        binding.btnOk.visibility = View.VISIBLE
        binding.layoutBackPress2.visibility = View.VISIBLE
        binding.layoutBackPress1.visibility = View.GONE

        // A non-empty text longer than 1000 characters gets a length error, so 1001 characters
        // triggers address_check. Empty text gets the message for the active language.
        // changeAddress checks only for empty text, so the length error does not stop a save.
        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    if (s.length>1000) binding.etAddress.error = getString(R.string.address_check)
                } else {
                    when {
                        isEnglish -> binding.etAddress.error =
                            getString(R.string.empty_address_eng)
                        isUnicode -> binding.etAddress.error =
                            getString(R.string.empty_address_uni)
                        isZawgyi -> binding.etAddress.error =
                            getString(R.string.empty_address_zg)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
                address = binding.etAddress.text.toString()
            } })

        // Home is the default label. Its text starts in colorBlack here, while the Home click
        // listener sets it to colorWhite.
        labelAddress = "Home"
        binding.labelHome.isSelected = true
        binding.ivHome.isSelected = true
        binding.tvHome.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorBlack
            )
        )

        m_viewModel.userSelectedCity
        m_viewModel.userSelectedTown

        // The same "callFrom" bundle goes to both the city and the township pickers.
        val bundle = bundleOf("callFrom" to "registration")
        binding.tvChooseCity.setOnClickListener {
            findNavController().navigate(R.id.action_addAndChangeAddressFragment_to_chooseCityFragment,bundle)
        }
        binding.tvChooseTownship.setOnClickListener {
            // The township picker opens only when the last town fetch returned at least one town.
            if (!isNoTownship) {
                findNavController().navigate(R.id.chooseTownshipFragment,bundle)
            }
        }

        // Each of the three label listeners selects its own label and icon, deselects the other
        // two, turns its own text colorWhite and the others default_text_color, then records its
        // label name. After any tap, exactly one label is selected.
        binding.labelHome.setOnClickListener {
            binding.labelHome.isSelected = true
            binding.labelWork.isSelected = false
            binding.labelOther.isSelected = false
            binding.ivHome.isSelected = true
            binding.ivWork.isSelected = false
            binding.ivOther.isSelected = false
            binding.tvHome.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorWhite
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
            binding.tvWork.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorWhite
                )
            )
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
        setSafeOnClickListener(binding.btnSaveAddress){
            loadData()}
    }

    /**
     * When offline, nothing is fetched and only showToast is called, so the city and town labels
     * stay as they were laid out.
     */
    private fun getData() {
        if (isNetworkConnected(requireContext()))
            observeCityList()
        else
            showToast(requireContext())
    }

    /**
     * On success, the response and its city list are cached in the view model. If no city has been
     * chosen yet, the first city becomes the selection. If one has, the existing choice is kept.
     * Both paths then load its towns. The default indexes element 0, so it needs a non-empty city
     * list.
     */
    private fun observeCityList() {
        m_viewModel.getCityData().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    cityListResponse = it.data!!
                    m_viewModel.cityList = it.data.cityList
                    if (!m_viewModel.isNewSelectedCity) {
                        m_viewModel.userSelectedCity = cityListResponse.cityList[0]
                        binding.tvChooseCity.text = cityListResponse.cityList[0].name
                        observeTownList()
                        cityName = cityListResponse.cityList[0].name
                    } else {
                        cityName = m_viewModel.userSelectedCity.name
                        observeTownList()
                    }
                }
            }
        }
    }

    /**
     * The city id is read from userSelectedCity at call time, which is why observeCityList sets
     * that selection before calling this.
     */
    private fun observeTownList() {
        cityId = m_viewModel.userSelectedCity.id
        m_viewModel.getTownData(cityId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    townListResponse = it.data!!
                    // The township picker is hidden when the city only offers the "all townships" entry
                    binding.tvChooseTownship.visibility = if (townListResponse.townList.firstOrNull()?.name != "All Township (\u1019\u103c\u102d\u102f\u1014\u101a\u103a\u1021\u102c\u1038\u101c\u102f\u1036\u1038)") View.VISIBLE else View.GONE
                    // On a null or empty list, the fixed placeholder text replaces the township
                    // label, picking is blocked, and userSelectedTown is left unchanged, so a
                    // later save still sends whatever town id it already held.
                    if (townListResponse.townList.isNullOrEmpty()){
                        binding.tvChooseTownship.text = "\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a\u1019\u101b\u103e\u102d\u1015\u102b"
                        isNoTownship = true
                        return@observe
                    }
                    isNoTownship = false
                    // With no earlier town choice, the first town becomes the selection and the
                    // list is cached. Otherwise only the label is refreshed to the chosen town.
                    if (!m_viewModel.isNewSelectedTown){
                        m_viewModel.userSelectedTown = townListResponse.townList[0]
                        m_viewModel.townList = townListResponse.townList
                        binding.tvChooseTownship.text = townListResponse.townList[0].name
                        m_viewModel.userSelectedTown = townListResponse.townList[0]
                    }else {
                        binding.tvChooseTownship.text = m_viewModel.userSelectedTown.name
                    }
                }
            }
        }
    }

    private fun loadData() {
        // Saving needs the city label to differ from the fixed placeholder text and the selected
        // city id to be non-zero. A city id of 0 shows the "Please select City" toast even if the
        // label has changed.
        if (binding.tvChooseCity.text != "\u1019\u103c\u102d\u102f\u1037" && m_viewModel.userSelectedCity.id != 0) {
            if (isNetworkConnected(requireContext()))
                changeAddress()
            else
                showToast(requireContext())
        }else {
            Toast.makeText(requireContext(), "Please select City", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * An empty address sets the language-specific error and returns before any request is sent.
     * Otherwise each step starts the next only on SUCCESS: change address, then create delivery
     * address, then fetch the address list, then confirm. An ERROR at any step hides the dialog,
     * shows its message and ends the chain.
     */
    private fun changeAddress() {
        address = binding.etAddress.text.toString()
        if (address.isEmpty()){
            when {
                isEnglish -> binding.etAddress.error = getString(R.string.empty_address_eng)
                isUnicode -> binding.etAddress.error = getString(R.string.empty_address_uni)
                isZawgyi -> binding.etAddress.error = getString(R.string.empty_address_zg)
            }
            return
        }
        val cityId = m_viewModel.userSelectedCity.id
        val townId = m_viewModel.userSelectedTown.id
        val landmark = binding.etLandMark.text.toString()
        // The request bundles the typed address, the selected city and town ids, the stored user
        // id, the landmark, the label and the constant 6, in that positional order.
        val changeAddressReq =
            ChangeAddressData(
                address, cityId, townId, userId, landmark, labelAddress,6
            )
        viewModel.changeAddress(changeAddressReq)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> loadingDialog.showDialog()
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        showSnackBar(binding.root, resource.errorMsg.toString())
                    }
                    Resource.Status.SUCCESS -> {

                        //createDeliveryAddress
                        val delAddress = address
                        val note = binding.etLandMark.text.toString()
                        // The delivery address reuses the same address, landmark, label and
                        // selected ids as the change request. It is built inside the success
                        // branch, so it reflects the fields as they are when that response
                        // arrives.
                        val deliveryAddressReq = CreateDeliAddressReq(
                            address = delAddress,
                            cityId = m_viewModel.userSelectedCity.id,
                            labelName = labelAddress,
                            landmark = note,
                            townshipId = m_viewModel.userSelectedTown.id
                        )
                        viewModel.createUserDeliveryAddress(deliveryAddressReq)
                            .observe(viewLifecycleOwner) {
                                when (it.status) {
                                    Resource.Status.SUCCESS -> {
                                        // LOADING from the list fetch is ignored by the else
                                        // branch, so the dialog shown by the change-address step
                                        // stays up until this fetch succeeds or fails.
                                        viewModel.getDeliveryAddressList().observe(viewLifecycleOwner) {res ->
                                        when(res.status){
                                            Resource.Status.ERROR -> {
                                                loadingDialog.hideDialog()
                                                showSnackBar(binding.root, res.errorMsg.toString())
                                            }
                                            Resource.Status.SUCCESS -> {
                                                loadingDialog.hideDialog()
                                                // The first entry of the returned list is taken as
                                                // the address to confirm. A null body or an empty
                                                // list throws here.
                                                val addressId = res.data!![0].id
                                                confirmAddressAPICall(addressId)
                                            }
                                            else -> {}
                                        }
                                        }
                                    }
                                    Resource.Status.ERROR -> {
                                        loadingDialog.hideDialog()
                                        showSnackBar(binding.root, it.errorMsg.toString())
                                    }
                                    else -> {}
                                }
                            }
                    } else -> {}
                }
            }
    }

    /**
     * The confirm request carries the chosen address id and a single ProductCart(0,0,0). On ERROR
     * the dialog is hidden with no message, so the user stays on this screen.
     */
    private fun confirmAddressAPICall(addressId: Int) {
        val confirmAddressReq = ConfirmAddressReq().apply {
            val productCart = ProductCart(0,0,0)
            deliveryAddressId = addressId
            productCarts = listOf(productCart)
        }
        viewModel.confirmSelectedAddress(confirmAddressReq).observe(viewLifecycleOwner){
            when(it.status){
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    setContentView()
                }
            }
        }
    }
    /**
     * For a non-Facebook login, the login flag is saved as true, a toast is shown, MainActivity is
     * started and the hosting activity finished. For a Facebook login, navigation continues to
     * addPhoneNumberFragment without saving the flag.
     */
    private fun setContentView(){
        if (!viewModel.isFbLogin) {
            sharedPreference.save(getString(R.string.key_is_login), true)
            showToast(requireContext(),"\u101c\u102d\u1015\u103a\u1005\u102c \u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e\u104b")
            requireActivity().startActivity(Intent(context, MainActivity::class.java))
            activity?.finish()
        } else {
            findNavController().navigate(R.id.addPhoneNumberFragment)
        }
    }
}
