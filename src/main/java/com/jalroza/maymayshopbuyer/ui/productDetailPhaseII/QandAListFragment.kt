/*
 * Shows the questions and answers for the product held in the activity-scoped
 * ProductDetailViewModel, and lets a signed-in user post a new question. When the view is created
 * it reads the login flags from AppSharedPreference, loads the list through getQAndAns, and wires
 * up the back and send buttons. A send tap re-reads the flags and opens LoginActivity when neither
 * flag is set. Otherwise it observes viewModel.saveQuestion, and on success it calls getQAndAns
 * again so the new question appears. Both calls return LiveData of Resource, and their observers
 * are tied to viewLifecycleOwner, so they only run while this view exists.
 */
package com.jalroza.maymayshopbuyer.ui.productDetailPhaseII

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentQandAListBinding
import com.jalroza.maymayshopbuyer.model.request.SaveQuestionRequest
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductDetailViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.login.LoginActivity
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.hideKeyboard
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast
import kotlin.properties.Delegates

class QandAListFragment : Fragment() {
    private lateinit var binding: FragmentQandAListBinding
    private lateinit var loadingDialog : LoadingDialog
    private lateinit var sharedPref: AppSharedPreference
    /**
     * Delegates.notNull throws IllegalStateException if read before onViewCreated assigns it, so
     * these flags are only usable after the view is created.
     */
    private var isLogin by Delegates.notNull<Boolean>()
    private var isFBLogin by Delegates.notNull<Boolean>()
    /**
     * Scoped to the host activity rather than this fragment, so the productId it holds outlives
     * this fragment and is shared with any other activityViewModels user in the same activity.
     */
    private val viewModel: ProductDetailViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQandAListBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog and preferences need a live activity and context, so they are built here
        // rather than when the fragment is constructed.
        loadingDialog = LoadingDialog(requireActivity())
        sharedPref = AppSharedPreference(requireContext())
        isLogin = sharedPref.getValueBoolean(getString(R.string.key_is_login), false)
        isFBLogin = sharedPref.getValueBoolean(getString(R.string.key_is_facebook_register), false)

        binding.ivBackQandA.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.ivSendMessage.setOnClickListener {

        }

        getQAndAns()

        // A view keeps only its latest click listener, so this is the handler that runs on a send
        // tap.
        binding.ivSendMessage.setOnClickListener {
            // The flags are read again on each tap, so a change to the stored login state after
            // the view was created is picked up.
            isLogin = sharedPref.getValueBoolean(getString(R.string.key_is_login), false)
            isFBLogin = sharedPref.getValueBoolean(getString(R.string.key_is_facebook_register), false)
            // Either a normal login or a Facebook registration is enough to post a question.
            if (!isLogin && !isFBLogin) {
                startActivity(Intent(getContext(), LoginActivity::class.java))
            } else {
                val question = binding.etQuestionInput.text.toString()
                // Empty input sends nothing and gives no feedback, but whitespace-only text is not
                // empty and is sent.
                if (question.isNotEmpty()) {
                    val request = SaveQuestionRequest(viewModel.productId, question)
                    // Each tap calls saveQuestion and adds a new observer to the LiveData it
                    // returns.
                    viewModel.saveQuestion(request)
                        .observe(
                            viewLifecycleOwner,
                            androidx.lifecycle.Observer {
                                when (it.status) {
                                    Resource.Status.LOADING -> loadingDialog.showDialog()
                                    Resource.Status.SUCCESS -> {
                                        loadingDialog.hideDialog()
                                        requireContext().showToast("Success")
                                        // Reloading makes the list and count include the new
                                        // question. The field is cleared only on success, so a
                                        // failed question stays editable.
                                        getQAndAns()
                                        hideKeyboard()
                                        binding.etQuestionInput.text.clear()
                                    }
                                    Resource.Status.ERROR -> {
                                        loadingDialog.hideDialog()
                                        binding.root.showSnackBar(
                                            it.errorMsg.toString()
                                        )
                                    }
                                }
                            })
                }
            }
        }
    }

    /**
     * Fetches this product's Q&A, passing 0 and 0 as the other two arguments. On success with a
     * non-empty list, it sets the count title and a new adapter in "showMore" mode, so every item
     * is listed. Loading, errors and an empty or null list leave the current views unchanged, so
     * an earlier list stays on screen.
     */
    private fun getQAndAns(){
        viewModel.getQAndA(viewModel.productId,0,0)
            .observe(
                viewLifecycleOwner,
                androidx.lifecycle.Observer {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            if (it.data != null && it.data.isNotEmpty()) {
                                // For example, three entries give the title Q&A (3).
                                binding.tvTotalQandACount.text = "Q&A (${it.data.size})"
                                val adapter = QueAndAnsListAdapter(it.data, "showMore")
                                binding.rvQandAList.layoutManager =
                                    LinearLayoutManager(requireContext())
                                binding.rvQandAList.adapter = adapter
                            }
                        }
                        else -> {}
                    }
                })
    }
}
