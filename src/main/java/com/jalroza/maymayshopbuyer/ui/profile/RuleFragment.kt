/*
 * Shows a list of policy entries fetched through the activity-scoped MyAccountViewModel, with the
 * first entry's date as an update label. onCreateView inflates the binding and creates the loading
 * dialog and the language preference reader. onViewCreated then reads three language flags from
 * that reader and starts the request. The request's LiveData drives the loading dialog: it is
 * shown while loading and hidden on error or success. On success the list goes to
 * RulesListAdapter, and the label text is chosen by the flags, with English taken first, then
 * Unicode, then Zawgyi. The back icon either pops the navigation stack or finishes the activity,
 * depending on a flag in RegistrationViewModel.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.maymayshopbuyer.databinding.FragmentRuleBinding
import com.jalroza.maymayshopbuyer.model.response.Policy
import com.jalroza.maymayshopbuyer.model.viewmodels.MyAccountViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.RegistrationViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.convertDate

class RuleFragment : Fragment() {
    private lateinit var binding: FragmentRuleBinding
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Scoped to the activity, so the isRuleFromRegister flag set elsewhere in that activity is
     * visible here.
     */
    private val viewModel: RegistrationViewModel by activityViewModels()
    private val myAccountVM: MyAccountViewModel by activityViewModels()
    private lateinit var rulesAdapter: RulesListAdapter

    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * These default to false and are read again in each onViewCreated; if none is true, the date
     * label keeps its layout text.
     */
    private var isUnicode: Boolean = false
    private var isZawgyi: Boolean = false
    private var isEnglish: Boolean = false

    companion object {
        const val TAG = "RuleFragment"
        const val RULE = 4444

        fun newInstance(): RuleFragment = RuleFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRuleBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())

        // Must be created here because onViewCreated reads the language flags from it.
        langSharedPref = LanguageSharedPreference(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)

        binding.layoutBack.iconBack.setOnClickListener {
           // When reached from registration, navigating up returns to the previous screen;
           // otherwise the whole hosting activity is closed.
           if(viewModel.isRuleFromRegister){
               findNavController().navigateUp()
           }else{
               requireActivity().finish()
           }
        }
        getRulesAPICall()
    }

    /*** Get Policy and Rules API ***/
    private fun getRulesAPICall(){
        // The observer is tied to viewLifecycleOwner, so it stops when this view is destroyed.
        myAccountVM.getPolicy().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                // On error only the dialog is hidden, so the list and date label stay empty.
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The non-null assertion throws if a SUCCESS resource carries null data.
                    val data = it.data!!
                    setUpData(data as List<Policy>)
                }

            }
        }
    }

    /*** get published data and set text ***/
    private fun setUpData(data: List<Policy>) {
        // A new adapter is created on every success, replacing any earlier one.
        rulesAdapter = RulesListAdapter(data)
        binding.rvRuleList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRuleList.adapter = rulesAdapter

        /*** get published date ***/
        if (data.isNotEmpty()) {
            // Only the first policy's createdDate labels the whole list; with three policies, the
            // dates at index 1 and 2 are ignored.
            val publishedDate = data[0].createdDate.toString()
            /*** English lang ***/
            if (isEnglish) {
                // The English flag wins even if the Unicode or Zawgyi flag is also set.
                binding.tvUpdatedDateOFRules.text = "Updated on " + convertDate(publishedDate)
            } else
            /*** Unicode lang ***/
                if (isUnicode) {
                    // The converted date comes first, followed by a space and a fixed suffix used
                    // for the Unicode preference.
                    binding.tvUpdatedDateOFRules.text =
                        convertDate(publishedDate) + " \u1010\u103d\u1004\u103a\u1015\u103c\u1004\u103a\u1006\u1004\u103a\u101e\u100a\u103a"
                } else
                /*** Zawgyi lang ***/
                    if (isZawgyi) {
                        binding.tvUpdatedDateOFRules.text =
                            convertDate(publishedDate) + " \u1010\u103c\u1004\u1039\u103b\u1015\u1004\u1039\u1006\u1004\u1039\u101e\u100a\u1039"
                    }
        }
    }


}
