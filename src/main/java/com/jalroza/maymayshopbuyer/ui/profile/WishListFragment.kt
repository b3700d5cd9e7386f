/*
 * Shows the buyer's wish list in a RecyclerView and lets the buyer remove one item or clear them
 * all, keeping the title count and the empty-state text in step. On view creation it reads three
 * language flags, wires the back and clear buttons, then fetches the list through the
 * activity-scoped MyAccountViewModel. The fetched list is stored in the view model, sorted newest
 * first in place, and handed to WishListAdapter, so the fragment and the adapter share one list
 * object. Each removal calls updateWishList with false, then edits that shared list and notifies
 * the adapter.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentWishListBinding
import com.jalroza.maymayshopbuyer.model.request.WishListItemResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.MyAccountViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.showSnackBar

/**
 * Acts as the adapter's click callback, so a tap on a row's remove control ends up in
 * updateWishListApiCall.
 */
class WishListFragment : Fragment(), WishListAdapter.wishListClickListener {
    private lateinit var binding: FragmentWishListBinding
    /**
     * Scoped to the host activity, so the list held here outlives this fragment's view and is
     * shared with other fragments of the same activity.
     */
    private val viewModel: MyAccountViewModel by activityViewModels()
    private lateinit var adapter: WishListAdapter
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * These flags pick the dialog title and button labels; when none is set, the labels fall back
     * to English and the dialog gets no title.
     */
    private var isEnglish = false
    private var isUnicode = false
    private var isZawgyi = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWishListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireActivity())
        langSharedPref = LanguageSharedPreference(requireActivity())
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)
        binding.iconBackWishList.setOnClickListener {
            // Finishes the whole host activity rather than popping a back stack entry.
            activity?.finish()
        }

        binding.tvClearWishList.setOnClickListener{
            showClearAllConfirmDialog()
        }

        getWishListApiCall()
    }

    private fun getWishListApiCall() {
        // Each call adds a fresh observer bound to viewLifecycleOwner, so it is dropped when the
        // view is destroyed.
        viewModel.getWishList_2().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showSnackBar(binding.root, it.errorMsg.toString())
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // A successful response is assumed to carry data; the view model keeps it
                    // before sorting.
                    viewModel.setWishList(it.data!!)

                    // Newest entries first
                    val sortWishList = viewModel.getWishList()
                    // Sorts the view model's list in place; with o2 first the order is descending,
                    // so dates 1, 3, 2 become 3, 2, 1. A list of zero or one item is left as is.
                    if (sortWishList.size > 1) {
                        sortWishList.sortWith { o1: WishListItemResponse, o2: WishListItemResponse ->
                            compareValues(
                                o2.whishListDate,
                                o1.whishListDate
                            )
                        }
                    }
                    // Tests the raw response, not the stored list, to choose between the filled
                    // and empty layouts.
                    if (!it.data.isNullOrEmpty()) {
                        setUpDataToAdapter()
                        // With three items the title reads "My WishList (3)".
                        binding.tvTitleWishList.text =
                            "My WishList (${viewModel.getWishList().size})"
                        binding.tvClearWishList.visibility = View.VISIBLE
                    } else {
                        binding.tvNoWishListItem.visibility = View.VISIBLE
                        binding.tvTitleWishList.text = "My WishList"
                    }
                }

                else -> {
                }
            }
        })
    }

    /**
     * Builds a new adapter over the view model's list, so later removeAt or clear calls on that
     * list appear after notifyDataSetChanged.
     */
    private fun setUpDataToAdapter() {
        adapter = WishListAdapter(viewModel.getWishList(), this)
        binding.rvWishList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWishList.adapter = adapter
    }

    companion object {
        const val WISH_LIST_FRG=888
        fun newInstance(): WishListFragment {
            return WishListFragment()
        }
    }

    /**
     * The adapter passes the product id as item and the row index as position.
     */
    override fun onWishItemClickListener(item: Int, position: Int) {
        updateWishListApiCall(item, position)
    }

    private fun updateWishListApiCall(productId: Int, position: Int) {
        // Uses false, the same flag the clear-all path uses, and only edits the local list once
        // the server reports success.
        viewModel.updateWishList(productId, false).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.ERROR -> {
                    showSnackBar(binding.root, "Update fail!")
                    loadingDialog.hideDialog()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The position from the click indexes the same shared list the adapter
                    // displays.
                    viewModel.getWishList().removeAt(position)
                    adapter.notifyDataSetChanged()
                    // Once the last row is gone, the screen switches to the empty state without a
                    // new fetch.
                    if(viewModel.getWishList().isEmpty()){
                        binding.tvClearWishList.visibility=View.GONE
                        binding.tvTitleWishList.text = "My WishList"
                        binding.tvNoWishListItem.visibility = View.VISIBLE
                    } else {
                        binding.tvTitleWishList.text = "My WishList ( ${viewModel.getWishList().size
                        } )"
                    }
                }

                else -> {
                }
            }
        })
    }

    /**
     * Asks for confirmation before clearing, since clearing sends one request per item.
     */
    private fun showClearAllConfirmDialog() {
        val builder = AlertDialog.Builder(requireContext())

        builder.setMessage("Clear all items form cart? ")

        if (isEnglish) {
            builder.setTitle("Are you sure ?")
        } else if (isUnicode) {
            builder.setTitle("\u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038 ?")
        } else if (isZawgyi) {
            builder.setTitle("\u1031\u101e\u1001\u103a\u102c\u1015\u102b\u101e\u101c\u102c\u1038 ?")
        }
        builder.setIcon(R.drawable.ic_info)
        builder.setCancelable(false)
        builder.setCancelable(false)

        // Picks the positive label by language flag, in the order English, Unicode, Zawgyi, with
        // English as the fallback.
        val ok_message =
            if (isEnglish) {
                getString(R.string.ok_eng)
            } else if (isUnicode) {
                getString(R.string.ok_uni)
            } else if (isZawgyi) {
                getString(R.string.ok_zg)
            } else {
                getString(R.string.ok_eng)
            }

        builder.setPositiveButton(ok_message) { dialogInterface, which ->
            val list = viewModel.getWishList()

            loadingDialog.showDialog()
            // Remove every item one by one; the last response resets the screen
            for (i in 0 until list.size) {
                val productId = viewModel.getWishList()[i].productId

                viewModel.updateWishList(productId,false).observe(viewLifecycleOwner,Observer {resource->
                    when (resource.status) {
                        Resource.Status.ERROR -> {
                            loadingDialog.hideDialog()
                        }

                        Resource.Status.SUCCESS -> {
                            // Only the observer for the last index clears the shared list, hides
                            // the loader and hides the clear button; with three items, only i == 2
                            // does this.
                            if(i == list.size-1){
                                loadingDialog.hideDialog()
                                viewModel.getWishList().clear()
                                adapter.notifyDataSetChanged()
                                binding.tvClearWishList.visibility =View.GONE
                            }

                            // After the list is emptied, the wish list is fetched again so the
                            // title and empty text come from the server's state.
                            if(viewModel.getWishList().isEmpty()){
                                getWishListApiCall()
                            }
                        }

                        else -> {
                        }
                    }

                })
            }
        }
        val cancle_msg =
            if (isEnglish) {
                getString(R.string.cancel_eng)
            } else if (isUnicode) {
                getString(R.string.cancel_uni)
            } else if (isZawgyi) {
                getString(R.string.cancel_zg)
            } else {
                getString(R.string.cancel_eng)
            }

        // Cancel only dismisses the dialog; no request is sent.
        builder.setNegativeButton(cancle_msg) { di, which ->
            di.dismiss()
        }
        builder.create().show()
    }
}
