/*
 * Shows a reward product and lets the user redeem it for points. onViewCreated reads the language
 * flags, wires the redeem button and starts the product fetch. On success the response is stored
 * in the shared view model as rewardPDetailData, and setupData fills the image slider, price,
 * categories, tags and up to four variant spinners. Picking a value in one spinner makes
 * getVariantValueAPICall and processAPICall load the values for the next spinner. After each
 * selection, updateSKUValue joins the chosen names and matches them against the product's SKU list
 * to set viewModel.skuID and the shown price. The redeem dialog then passes that skuID to
 * CartActivity.
 */
package com.jalroza.maymayshopbuyer.ui.productdetail

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentRewardPDBinding
import com.jalroza.maymayshopbuyer.model.response.RewardPDResponse
import com.jalroza.maymayshopbuyer.model.response.SkuValue
import com.jalroza.maymayshopbuyer.model.response.VariantValue
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductDetailViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.cart.CartActivity
import com.jalroza.maymayshopbuyer.ui.productdetail.adapter.ProductImageListAdapter
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast

/**
 * Most state lives in the activity-scoped view model, so the redeem step and the cart hand-off
 * read what the spinner handlers last wrote there. Views are looked up by id each time rather than
 * cached.
 */
class RewardPDFragment : Fragment() {
    private var isClicked = false
    /**
     * Shared with the host activity. It carries productId in, and holds rewardPDetailData,
     * skuValue, skuID, the selected and current variant ids, and the per-level value lists that
     * this fragment writes.
     */
    private val viewModel by activityViewModels<ProductDetailViewModel>()
    private lateinit var binding: FragmentRewardPDBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * The three flags are read separately from preferences. If none is true, the toasts below show
     * nothing and the enough-points dialog keeps its layout text.
     */
    private var isEnglish = false
    private var isUnicode = false
    private var isZawgyi = false
    private lateinit var imageAdapter: ProductImageListAdapter
    /**
     * PagerSnapHelper makes the horizontal image list settle on one image at a time after a fling.
     */
    private val snapHelper: SnapHelper = PagerSnapHelper()
    /**
     * Assigned in setupData. The slider's scroll listener reads it to find which image is showing.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * One indicator ImageView per product image, built by doForSlider. dotscount holds the array's
     * length for the scroll listener's loop.
     */
    private var dots: Array<ImageView?>? = null
    private var dotscount = 0
    /**
     * Backing lists for the four spinner adapters. Entry 0 of each starts as a variant's name
     * acting as a prompt, so position 0 means nothing chosen. name2List to name4List are later
     * replaced with plain value names.
     */
    private val name1List = mutableListOf<String>()
    private val name2List = mutableListOf<String>()
    private var name3List = mutableListOf<String>()
    private var name4List = mutableListOf<String>()
    /**
     * ArrayAdapter keeps the list it was built with, so processAPICall can clear and refill the
     * name lists and call notifyDataSetChanged to refresh a spinner.
     */
    private lateinit var spinner1Adapter:ArrayAdapter<String>
    private lateinit var spinner2Adapter:ArrayAdapter<String>
    private lateinit var spinner3Adapter:ArrayAdapter<String>
    private lateinit var spinner4Adapter:ArrayAdapter<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRewardPDBinding.inflate(inflater, container, false)
        // Both helpers need an Activity or Context, which is only available once the fragment is
        // attached.
        loadingDialog = LoadingDialog(requireActivity())
        langSharedPref = LanguageSharedPreference(requireContext())
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Click Event List
        requireView().findViewById<ImageView>(R.id.iconBack).setOnClickListener {
            // Finishing the host activity closes the whole product detail screen, not just this
            // fragment.
            activity?.finish()
        }


        //set Language
        isEnglish = langSharedPref.getValueBoolean("english", false)
        // Flags come from the language preference store; the defaults are false when a key is
        // absent.
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)

        // Redeem needs a value chosen in spinner 1 unless the product's only variant is named
        // "Default". Otherwise it toasts a prompt in the active language. The else-if is the exact
        // negation of the first test, so a click with data loaded always takes one of the first
        // two branches.
        binding.BtnGetReward.setOnClickListener {
            // Example: variants Color and Size with spinner 1 still on its prompt (position 0)
            // gives a toast naming Color and Size. Any pick at position 1 or later goes on to
            // showRewardDialog.
            if (requireView().findViewById<Spinner>(R.id.spinner1RewardSKU).selectedItemPosition == 0 && viewModel.rewardPDetailData.variant[0].name != "Default") {
                if (isEnglish) {
                    // take(2) limits the prompt to the first two variant names even when three or
                    // four exist. A single variant yields just its name.
                    requireContext().showToast("Select ${viewModel.rewardPDetailData.variant.take(2).joinToString(" \u104a ") { it.name }}")
                } else if (isUnicode){
                    requireContext().showToast("${viewModel.rewardPDetailData.variant.take(2).joinToString(" \u104a ") { it.name }} \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1015\u102b")
                } else if (isZawgyi) {
                    requireContext().showToast("${viewModel.rewardPDetailData.variant.take(2).joinToString(" \u104a ") { it.name }} \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b")
                }
            } else if (requireView().findViewById<Spinner>(R.id.spinner1RewardSKU).selectedItemPosition != 0 || viewModel.rewardPDetailData.variant[0].name == "Default") {
                // Whether points suffice is decided inside showRewardDialog, not here.
                showRewardDialog()
            } else {
                if (isEnglish) {
                    requireActivity().showToast("Select ${viewModel.rewardPDetailData.variant[0].name}")
                } else if (isUnicode){
                    requireActivity().showToast("${viewModel.rewardPDetailData.variant[0].name} \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1015\u102b")
                } else if (isZawgyi) {
                    requireActivity().showToast("${viewModel.rewardPDetailData.variant[0].name} \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b")
                }
            }
        }
        // Everything that depends on the product, including spinner contents and spinner 1's
        // listener, is set up by setupData once this fetch succeeds.
        getRewardPDApiCall()


        // Recomputes the SKU from all four spinners whenever spinner 2 changes. The cast to Any?
        // lets an empty spinner's null selection become the text "null". updateSKUValue only uses
        // as many items as there are variants, so extra spinners do not affect the result.
        // doS2SelectedListener later replaces this listener for products with three or more
        // variants.
        requireView().findViewById<Spinner>(R.id.spinner2RewardSKU).onItemSelectedListener = object :AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // With no SKU list there is nothing to match, so the selection is ignored.
                if (viewModel.rewardPDetailData.skuValue!=null && viewModel.rewardPDetailData.skuValue.isNotEmpty()) {
                    updateSKUValue(requireView().findViewById<Spinner>(R.id.spinner1RewardSKU).selectedItem.toString(),requireView().findViewById<Spinner>(R.id.spinner2RewardSKU).selectedItem.toString(),
                        (requireView().findViewById<Spinner>(R.id.spinner3RewardSKU).selectedItem as Any?).toString(),(requireView().findViewById<Spinner>(R.id.spinner4RewardSKU).selectedItem as Any?).toString())
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Same recomputation for spinner 3. It is replaced by doS3SelectedListener once spinner 3
        // is loaded for a four-variant product.
        requireView().findViewById<Spinner>(R.id.spinner3RewardSKU).onItemSelectedListener = object :AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (viewModel.rewardPDetailData.skuValue!=null && viewModel.rewardPDetailData.skuValue.isNotEmpty()) {
                    updateSKUValue(requireView().findViewById<Spinner>(R.id.spinner1RewardSKU).selectedItem.toString(),requireView().findViewById<Spinner>(R.id.spinner2RewardSKU).selectedItem.toString(),
                        (requireView().findViewById<Spinner>(R.id.spinner3RewardSKU).selectedItem as Any?).toString(),(requireView().findViewById<Spinner>(R.id.spinner4RewardSKU).selectedItem as Any?).toString())
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Same recomputation for spinner 4. It is replaced by doS4SelectedListener after the
        // third-level values load.
        requireView().findViewById<Spinner>(R.id.spinner4RewardSKU).onItemSelectedListener = object :AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (viewModel.rewardPDetailData.skuValue!=null && viewModel.rewardPDetailData.skuValue.isNotEmpty()) {
                    updateSKUValue(requireView().findViewById<Spinner>(R.id.spinner1RewardSKU).selectedItem.toString(),requireView().findViewById<Spinner>(R.id.spinner2RewardSKU).selectedItem.toString(),
                        (requireView().findViewById<Spinner>(R.id.spinner3RewardSKU).selectedItem as Any?).toString(),(requireView().findViewById<Spinner>(R.id.spinner4RewardSKU).selectedItem as Any?).toString())
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Chooses between two dialogs by comparing the product's cost with the user's balance. Equal
     * counts as enough: point 500 with myOwnPoint 500 shows the redeem dialog, while 501 shows the
     * not-enough dialog.
     */
    private fun showRewardDialog() {
        val point = viewModel.rewardPDetailData.point
        val myOwnPoint = viewModel.rewardPDetailData.myOwnPoint
        if (point <= myOwnPoint) {
            // Inflated with a null parent because the AlertDialog becomes the view's host through
            // setView.
            val mView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_for_enough_rewardpoint, null)
            // The message is set on the inflated view before it is handed to the dialog, so no
            // lookup through the dialog is needed here.
            if (isEnglish) {
                mView.findViewById<TextView>(R.id.tvRewardPointLimit).text = "Redeem this reward item with ${viewModel.rewardPDetailData.point} Points."
            } else if (isUnicode){
                mView.findViewById<TextView>(R.id.tvRewardPointLimit).text = "\u101a\u1001\u102f Reward \u1000\u102d\u102f ${viewModel.rewardPDetailData.point} Points \u1016\u103c\u1004\u103a\u1037 \u101c\u1032\u101c\u103e\u101a\u103a\u1019\u100a\u103a"
            }else if (isZawgyi) {
                mView.findViewById<TextView>(R.id.tvRewardPointLimit).text = "\u101a\u1001\u102f Reward \u1000\u102d\u102f ${viewModel.rewardPDetailData.point} Points \u103b\u1016\u1004\u1039\u1037 \u101c\u1032\u101c\u103d\u101a\u1039\u1019\u100a\u1039"
            }
            val dialog = AlertDialog.Builder(requireContext())
            dialog.setView(mView)
            val dialogObj = dialog.create()

            // The window's current attributes are copied first so that only width and height
            // change. The values are raw pixels, 600 by 400, not dp.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialogObj.window?.attributes)
            layoutParams.width = 600
            layoutParams.height = 400

            dialogObj.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
            // Only this dialog is pinned to the top of the screen; the not-enough dialog keeps the
            // default gravity.
            dialogObj.window?.setGravity(Gravity.TOP)
            dialogObj.window?.attributes = layoutParams


            // The custom view is installed into an AlertDialog when it is first shown. The
            // findViewById calls below come after show, because before it they would return null
            // and the !! would throw.
            dialogObj.show()

            // Hands off to the cart in reward mode with the product id and the skuID last set by
            // updateSKUValue. If no SKU ever matched, this is whatever value the view model
            // already held.
            dialogObj.findViewById<TextView>(R.id.tvGetReward)!!.setOnClickListener {
                dialogObj.dismiss()
                val intent = CartActivity.newIntent(requireContext())
                intent.putExtra("callFor", "rewardCart")
                intent.putExtra("productID", viewModel.rewardPDetailData.productId)
                intent.putExtra("skuID", viewModel.skuID)
                startActivity(intent)
                // Finishing here means pressing back in the cart does not return to this detail
                // screen.
                requireActivity().finish()
            }

            dialogObj.findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
                dialogObj.dismiss()
            }
            dialogObj.findViewById<ImageView>(R.id.dialogClose)!!.setOnClickListener {
                dialogObj.dismiss()
            }


        } else {
            // Not-enough-points dialog: it only has close actions and is sized 600 by 300 pixels.
            val mView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_for_not_enough_rewardpoint, null)
            val dialog = AlertDialog.Builder(requireContext())
            dialog.setView(mView)
            val dialogObj = dialog.create()

            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialogObj.window?.attributes)
            layoutParams.width = 600
            layoutParams.height = 300

            dialogObj.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
            dialogObj.window?.attributes = layoutParams


            dialogObj.show()

            dialogObj.findViewById<ImageView>(R.id.dialogClose)!!.setOnClickListener {
                dialogObj.dismiss()
            }

            dialogObj.findViewById<TextView>(R.id.tvCloseDialog)!!.setOnClickListener {
                dialogObj.dismiss()
            }
        }
    }

    /**
     * Builds the selection key from the first N items, where N is the number of variants. Example:
     * two variants with items "Red" and "M" give "Red,M". Variant counts other than 1 to 4 leave
     * viewModel.skuValue unchanged.
     */
    private fun updateSKUValue(item1: String, item2: String, item3: String, item4: String) {
        when (viewModel.rewardPDetailData.variant.size) {
            1 -> {
                viewModel.skuValue = item1
            }
            2 -> {
                viewModel.skuValue = "$item1,$item2"
            }
            3 -> {
                viewModel.skuValue = "$item1,$item2,$item3"
            }
            4 -> {
                viewModel.skuValue = "$item1,$item2,$item3,$item4"
            }
        }

        // Linear scan of every SKU entry. Each exact match sets skuID and updates the price, so
        // the last match wins if values repeat. With no match, skuID and the shown price stay as
        // they were.
        if (viewModel.rewardPDetailData.skuValue!=null && viewModel.rewardPDetailData.skuValue.isNotEmpty()) {
            for (i in viewModel.rewardPDetailData.skuValue.indices) {
                if (viewModel.rewardPDetailData.skuValue[i].value == viewModel.skuValue) {
                    viewModel.skuID = viewModel.rewardPDetailData.skuValue[i].skuId
                    updatePrice(viewModel.rewardPDetailData.skuValue[i])
                }
            }
        }
    }

    /**
     * Shows the price for one SKU. With a promotion, the badge and promoted price appear and the
     * original price is struck through and greyed. Without one, only the original price with " Ks"
     * is set.
     */
    private fun updatePrice(rewardPDetailData: SkuValue) {
        // Example: promotePercent 10 shows "10 % Off" plus promotePrice through decimalSeparator
        // with " Ks". A value of 0 takes the plain branch.
        if (rewardPDetailData.promotePercent != 0) {
            requireView().findViewById<TextView>(R.id.tvPromotePercent).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvPromotePercent).text =
                "${rewardPDetailData.promotePercent} % Off"
            requireView().findViewById<TextView>(R.id.tvPromotionPriceRewardPD).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvPromotionPriceRewardPD).text =
                "${rewardPDetailData.promotePrice.decimalSeparator()} Ks"
            requireView().findViewById<TextView>(R.id.tvProductPriceRewardPD).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.default_text_color
                )
            )
            // The strike-through flag is OR-ed into the existing paint flags, keeping any other
            // flags already set.
            requireView().findViewById<TextView>(R.id.tvProductPriceRewardPD).paintFlags =
                requireView().findViewById<TextView>(R.id.tvProductPriceRewardPD).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            requireView().findViewById<TextView>(R.id.tvProductPriceRewardPD).text =
                rewardPDetailData.originalPrice.toLong().decimalSeparator()
        } else {
            // toLong drops any fractional part of originalPrice before it is formatted.
            requireView().findViewById<TextView>(R.id.tvProductPriceRewardPD).text =
                "${rewardPDetailData.originalPrice.toLong().decimalSeparator()} Ks"
        }
    }

    /**
     * Observed with viewLifecycleOwner, so updates stop when this fragment's view is destroyed.
     * LOADING shows the loading dialog, and ERROR and SUCCESS both hide it.
     */
    private fun getRewardPDApiCall() {
        viewModel.getRewardProductDetail(viewModel.productId)
            .observe(viewLifecycleOwner, {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        binding.root.showSnackBar("${it.errorMsg}")
                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        binding.layoutRewardPDetail.visibility = View.VISIBLE
                        // Stored in the view model before setupData runs, because setupData and
                        // every helper it triggers read the product from
                        // viewModel.rewardPDetailData.
                        viewModel.rewardPDetailData = it.data as RewardPDResponse
                        setupData(it.data)
                    }
                }
            })
    }

    /**
     * Fills the screen from the product response. It must run only after rewardPDetailData is set,
     * because updateSKUValue and the spinner handlers read from the view model.
     */
    private fun setupData(rewardPD: RewardPDResponse) {
        binding.tvProductRewardPoint.text = "${rewardPD.point} Points"
        binding.tvOwnPoints.text = "You have ${rewardPD.myOwnPoint} Points"
        // Horizontal, non-reversed list; the same manager is later read by the slider's scroll
        // listener.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        imageAdapter = ProductImageListAdapter(rewardPD.productImage)
        requireView().findViewById<RecyclerView>(R.id.rvProductImgListRewardPD).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvProductImgListRewardPD).adapter = imageAdapter
        // Attaching the snap helper makes each fling settle on one whole image.
        snapHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvProductImgListRewardPD))

        // Dots are built only when images exist, since doForSlider marks dots[0] as active.
        if (imageAdapter.itemCount > 0) {
            doForSlider(imageAdapter.itemCount)
        }


        // Decides which spinner rows show and seeds each name list with its variant's name as the
        // prompt. Counts other than 1 to 4 add no prompts.
        when (rewardPD.variant.size) {
            1 -> {
                if (rewardPD.variant[0].name == "Default") {
                    requireView().findViewById<FrameLayout>(R.id.layoutSpinnerReward1).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.layoutSpinnerRewardRow1).visibility = View.GONE
                    // A lone "Default" variant needs no choice. Passing "Default" makes skuValue
                    // "Default", so its SKU and price are picked at once.
                    updateSKUValue(rewardPD.variant[0].name.toString(), "", "", "")
                } else {
                    requireView().findViewById<LinearLayout>(R.id.layoutSpinnerRewardRow1).visibility = View.VISIBLE
                    // The variant name goes first so that its values, appended below, start at
                    // position 1.
                    name1List.add(rewardPD.variant[0].name)
                }
            }
            2 -> {
                if (rewardPD.variant[0].name != "Default") {
                    requireView().findViewById<FrameLayout>(R.id.layoutSpinnerReward2).visibility = View.VISIBLE
                    name1List.add(rewardPD.variant[0].name)
                    name2List.add(rewardPD.variant[1].name)
                } else {
                    requireView().findViewById<FrameLayout>(R.id.layoutSpinnerReward2).visibility = View.GONE
                    // For a two-variant product whose first name is "Default", the key becomes
                    // "Default,Default" for matching.
                    updateSKUValue(rewardPD.variant[0].name.toString(), rewardPD.variant[0].name.toString(), "", "")
                }
            }
            3 -> {
                requireView().findViewById<LinearLayout>(R.id.layoutSpinnerRewardRow2).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.layoutSpinnerReward2).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.layoutSpinnerReward3).visibility = View.VISIBLE
                name1List.add(rewardPD.variant[0].name)
                name2List.add(rewardPD.variant[1].name)
                name3List.add(rewardPD.variant[2].name)
            }
            4 -> {
                requireView().findViewById<LinearLayout>(R.id.layoutSpinnerRewardRow2).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.layoutSpinnerReward3).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.layoutSpinnerReward4).visibility = View.VISIBLE
                name1List.add(rewardPD.variant[0].name)
                name2List.add(rewardPD.variant[1].name)
                name3List.add(rewardPD.variant[2].name)
                name4List.add(rewardPD.variant[3].name)
            }
        }

        // Values of the first variant follow its name in spinner 1. Example: variant Color with
        // values Red and Blue gives ["Color","Red","Blue"], and choosing Blue (position 2) maps to
        // variantValues[1] in getVariantValueAPICall.
        for (i in rewardPD.variantValues.indices) {
            name1List.add(rewardPD.variantValues[i].valueName)
        }

        // All four adapters share one row layout. Spinners 2 to 4 start with only their prompt
        // until processAPICall refills their lists.
        spinner1Adapter = ArrayAdapter(
            requireContext(), R.layout.row_custom_spinner_text_view,
            name1List
        )

        requireView().findViewById<Spinner>(R.id.spinner1RewardSKU).adapter = spinner1Adapter


         spinner2Adapter = ArrayAdapter(
            requireContext(), R.layout.row_custom_spinner_text_view,
            name2List
        )
        requireView().findViewById<Spinner>(R.id.spinner2RewardSKU).adapter = spinner2Adapter


        spinner3Adapter = ArrayAdapter(
            requireContext(), R.layout.row_custom_spinner_text_view,
            name3List
        )
        requireView().findViewById<Spinner>(R.id.spinner3RewardSKU).adapter = spinner3Adapter


        spinner4Adapter = ArrayAdapter(
            requireContext(), R.layout.row_custom_spinner_text_view,
            name4List
        )
        requireView().findViewById<Spinner>(R.id.spinner4RewardSKU).adapter = spinner4Adapter



        // Setting an adapter makes the spinner report position 0, which the position check
        // ignores. A real pick loads the next level's values and records a one-item key.
        requireView().findViewById<Spinner>(R.id.spinner1RewardSKU).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position != 0) {
                    getVariantValueAPICall(position, "s1")
                    // For multi-variant products this key has empty trailing parts, for example
                    // "Red," with two variants. It usually matches no SKU, so the price waits for
                    // the next level to load.
                    updateSKUValue(requireView().findViewById<Spinner>(R.id.spinner1RewardSKU).selectedItem.toString(), "", "", "")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
        // Product-level price uses rewardPercent and rewardAmount with the same layout as
        // updatePrice. Selecting a SKU later overwrites these texts.
        if (rewardPD.rewardPercent != 0) {
            requireView().findViewById<TextView>(R.id.tvPromotePercent).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvPromotePercent).text =
                "${rewardPD.rewardPercent} % Off"
            requireView().findViewById<TextView>(R.id.tvPromotionPriceRewardPD).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvPromotionPriceRewardPD).text =
                "${rewardPD.rewardAmount.toLong().decimalSeparator()} Ks"
            requireView().findViewById<TextView>(R.id.tvProductPriceRewardPD).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.default_text_color
                )
            )
            requireView().findViewById<TextView>(R.id.tvProductPriceRewardPD).paintFlags =
                requireView().findViewById<TextView>(R.id.tvProductPriceRewardPD).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            requireView().findViewById<TextView>(R.id.tvProductPriceRewardPD).text =
                rewardPD.originalPrice.toLong().decimalSeparator()
        } else {
            requireView().findViewById<TextView>(R.id.tvProductPriceRewardPD).text =
                "${rewardPD.originalPrice.toLong().decimalSeparator()} Ks"
        }

        // The short and full descriptions show the same text; Read more and Read less only swap
        // which views are visible.
        requireView().findViewById<TextView>(R.id.tvProductNameRewardPD).text = rewardPD.name
        requireView().findViewById<TextView>(R.id.tvProductDescRewardPD).text = rewardPD.description
        requireView().findViewById<TextView>(R.id.tvfullDescRewardPD).text = rewardPD.description

        // Shows the full text and the Read less control, and hides the short text and Read more.
        requireView().findViewById<TextView>(R.id.tvReadMoreReward).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvfullDescRewardPD).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvReadLessReward).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvProductDescRewardPD).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvReadMoreReward).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tvReadLessReward).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvfullDescRewardPD).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvReadMoreReward).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvReadLessReward).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvProductDescRewardPD).visibility =
                View.VISIBLE
        }

        // Index 0 is read without a size check, so the response must carry at least one category.
        requireView().findViewById<TextView>(R.id.tvRewardMainCategoryName).text =
            rewardPD.productCategory[0].productCategoryName
        // A signature from the current time gives each load a new cache key, so Glide does not
        // reuse a cached category image.
        Glide.with(this)
            .load(rewardPD.productCategory[0].url)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .centerCrop()
            .into(requireView().findViewById<ImageView>(R.id.imgRewardMainCategory))

        // A second category, when present, is shown as the sub-category with its own image.
        if (rewardPD.productCategory.size >= 2) {
            requireView().findViewById<RelativeLayout>(R.id.layoutProductSubCategRewardPD).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvRewardSubCategoryName).text =
                rewardPD.productCategory[1].productCategoryName
            Glide.with(this)
                .load(rewardPD.productCategory[1].url)
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .centerCrop()
                .into(requireView().findViewById<ImageView>(R.id.imgRewardSubCategory))
        }

        // One chip per tag; with no tags the whole tag section is hidden.
        if (rewardPD.productTag.isNotEmpty()) {
            for (i in rewardPD.productTag.indices) {
                makeChip(rewardPD.productTag[i])
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.layoutTitleTagRewardPD).visibility =
                View.GONE
        }
    }

    /**
     * Records which variant and value were chosen at one level, and names the next variant to
     * fetch values for. For "s1" the position counts spinner 1's prompt, hence position - 1. For
     * "s2" and "s3" the lists hold plain values, so the position is used as is.
     */
    private fun getVariantValueAPICall(position: Int, value: String) {
        when (value) {
            "s1" -> {
                viewModel.selectedVariantId = viewModel.rewardPDetailData.variant[0].variantId
                viewModel.selectedValueId =
                    viewModel.rewardPDetailData.variantValues[position - 1].valueId

                // A single-variant product has no next level, so no fetch is started.
                if (viewModel.rewardPDetailData.variant.size != 1) {
                    viewModel.currentVariantId = viewModel.rewardPDetailData.variant[1].variantId
                    processAPICall("s1")
                }
            }
            "s2" -> {
                viewModel.selectedVariantId = viewModel.rewardPDetailData.variant[1].variantId
                viewModel.selectedValueId = viewModel.s1variantValueList[position].valueId
                // Reads variant[2], so this branch relies on at least three variants. It is
                // reached only through doS2SelectedListener, which is installed only in that case.
                viewModel.currentVariantId = viewModel.rewardPDetailData.variant[2].variantId
                processAPICall("s2")
            }
            "s3" -> {
                viewModel.selectedVariantId = viewModel.rewardPDetailData.variant[2].variantId
                viewModel.selectedValueId = viewModel.s2variantValueList[position].valueId
                // Reads variant[3]; reached only through doS3SelectedListener, which is installed
                // only for four-variant products.
                viewModel.currentVariantId = viewModel.rewardPDetailData.variant[3].variantId
                processAPICall("s3")
            }
        }
    }

    /**
     * Observes the view model's variant-value result with the fragment as lifecycle owner. On
     * success it fills the spinner for the level named by value and stores the list that the next
     * level's positions index into.
     */
    private fun processAPICall(value: String) {
        viewModel.variantValue.observe(this, {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("${it.errorMsg}")
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    isClicked = false
                    when (value) {
                        "s1" -> {
                            // Spinner 2's list is replaced outright, so its variant-name prompt is
                            // gone and position 0 is a real value.
                            name2List.clear()
                            val data = it.data as ArrayList<VariantValue>
                            for (i in 0 until data.size) {
                                name2List.add(data[i].valueName)
                            }
                            spinner2Adapter.notifyDataSetChanged()
                            // Selecting 0 makes the first returned value current, so the two-item
                            // key below uses it. Example: values S and M give "Red,S" for a
                            // two-variant product.
                            requireView().findViewById<Spinner>(R.id.spinner2RewardSKU).setSelection(0)
                            // doS2SelectedListener and getVariantValueAPICall("s2") index into
                            // this list by spinner 2's position.
                            viewModel.s1variantValueList = it.data
                            updateSKUValue(
                                requireView().findViewById<Spinner>(R.id.spinner1RewardSKU).selectedItem.toString(),
                                requireView().findViewById<Spinner>(R.id.spinner2RewardSKU).selectedItem.toString(),
                                "",
                                ""
                            )

                            if (viewModel.rewardPDetailData.variant.size >= 3) {
                                // Only products with a third variant need spinner 2 to drive
                                // another fetch.
                                doS2SelectedListener()
                            }
                        }
                        "s2" -> {
                            // Same refill for spinner 3, using the second-level result.
                            name3List.clear()
                            val data = it.data as ArrayList<VariantValue>
                            for (i in 0 until data.size) {
                                name3List.add(data[i].valueName)
                            }
                            spinner3Adapter.notifyDataSetChanged()
                            requireView().findViewById<Spinner>(R.id.spinner3RewardSKU).setSelection(0)
                            // The "s3" branch of getVariantValueAPICall indexes into this list by
                            // spinner 3's position.
                            viewModel.s2variantValueList = it.data
                            updateSKUValue(
                                requireView().findViewById<Spinner>(R.id.spinner1RewardSKU).selectedItem.toString(),
                                requireView().findViewById<Spinner>(R.id.spinner2RewardSKU).selectedItem.toString(),
                                (requireView().findViewById<Spinner>(R.id.spinner3RewardSKU).selectedItem as Any?).toString(),
                                ""
                            )
                            if (viewModel.rewardPDetailData.variant.size == 4) {
                                doS3SelectedListener()
                            }

                        }
                        "s3" -> {
                            // Last level: spinner 4 is filled, and its listener builds the full
                            // four-item key.
                            name4List.clear()
                            val data = it.data as ArrayList<VariantValue>
                            for (i in 0 until data.size) {
                                name4List.add(data[i].valueName)
                            }
                            spinner4Adapter.notifyDataSetChanged()
                            doS4SelectedListener()
                        }
                    }
                }

            }
        })
    }

    /**
     * Final level: any spinner 4 pick rebuilds the four-part key and rematches the SKU.
     */
    private fun doS4SelectedListener() {
        requireView().findViewById<Spinner>(R.id.spinner4RewardSKU).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                updateSKUValue(
                    requireView().findViewById<Spinner>(R.id.spinner1RewardSKU).selectedItem.toString(),
                    requireView().findViewById<Spinner>(R.id.spinner2RewardSKU).selectedItem.toString(),
                    (requireView().findViewById<Spinner>(R.id.spinner3RewardSKU).selectedItem as Any?).toString(),
                    (requireView().findViewById<Spinner>(R.id.spinner4RewardSKU).selectedItem as Any?).toString()
                )

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Starts loading spinner 4 for spinner 3's first value right away, then reloads it on each
     * spinner 3 pick.
     */
    private fun doS3SelectedListener() {
        getVariantValueAPICall(0, "s3")
        requireView().findViewById<Spinner>(R.id.spinner3RewardSKU).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                getVariantValueAPICall(position, "s3")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Starts loading spinner 3 for spinner 2's first value right away. Each later spinner 2 pick
     * reloads spinner 3 and records a two-item key.
     */
    private fun doS2SelectedListener() {
        getVariantValueAPICall(0, "s2")
        requireView().findViewById<Spinner>(R.id.spinner2RewardSKU).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                getVariantValueAPICall(position, "s2")
                updateSKUValue(
                    requireView().findViewById<Spinner>(R.id.spinner1RewardSKU).selectedItem.toString(),
                    requireView().findViewById<Spinner>(R.id.spinner2RewardSKU).selectedItem.toString(),
                    "",
                    ""
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Chips are only labels; they are added to the chip group in the order the tags arrive.
     */
    private fun makeChip(tag: String) {
        val chip = Chip(context)
        chip.text = tag
        chip.setTextColor(Color.WHITE)
        chip.isClickable = false
        chip.setChipBackgroundColorResource(R.color.chipColor)
        requireView().findViewById<ChipGroup>(R.id.chipRewardTagList).addView(chip)
    }

    /**
     * Builds one dot per image with 8-pixel side margins and marks the first as active. Existing
     * dots are removed first so that the row matches the current image count.
     */
    private fun doForSlider(listSize: Int) {
        dotscount = listSize
        dots = arrayOfNulls(dotscount)
        if (requireView().findViewById<LinearLayout>(R.id.sliderDots).parent != null) {
            requireView().findViewById<LinearLayout>(R.id.sliderDots).removeAllViews()
        }
        for (i in 0 until dotscount) {
            dots?.set(i, ImageView(context))
            dots?.get(i)?.setImageDrawable(
                context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.non_active_dot
                    )
                }
            )
            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            params.setMargins(8, 0, 8, 0)
            requireView().findViewById<LinearLayout>(R.id.sliderDots).addView(dots?.get(i), params)
        }
        // Safe to index 0 only because setupData calls this only when there is at least one image.
        dots!![0]?.setImageDrawable(
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.active_dot
                )
            }
        )
        requireView().findViewById<RecyclerView>(R.id.rvProductImgListRewardPD)
            .setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // findFirstVisibleItemPosition counts partly visible items. While swiping from
                    // image 0 to image 1, pos stays 0 until image 0 has fully left the screen.
                    val pos: Int = layoutManager.findFirstVisibleItemPosition()
                    // Every dot is reset to inactive before the current one is marked, so exactly
                    // one dot shows as active.
                    for (i in 0 until dotscount) {
                        dots!![i]?.setImageDrawable(
                            context?.let {
                                ContextCompat
                                    .getDrawable(
                                        it,
                                        R.drawable.non_active_dot
                                    )
                            }
                        )
                    }
                    dots!![pos]?.setImageDrawable(
                        context?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.active_dot
                            )
                        }
                    )
                }
            })
    }
}
