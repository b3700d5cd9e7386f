/*
 * Builds a category browse screen from two view-model requests: the full category list, shown as
 * checkable chips, and the selected category's detail, shown as a video preview plus a vertical
 * subcategory list. getAllCategoryList and getCategoryData each set their own readiness flag on
 * success, and whichever finishes second hides the loading layout and reveals the content; onStart
 * clears both flags before each load. Checking a chip updates the title, stores the chosen id in
 * the shared search view model and reloads the detail. Tapping a subcategory navigates to the
 * detail search screen with a slash-joined id string.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentCategorySearchBinding
import com.jalroza.maymayshopbuyer.model.response.CategoryItem
import com.jalroza.maymayshopbuyer.model.response.SubCategory
import com.jalroza.maymayshopbuyer.model.viewmodels.LandingViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductSearchViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.productdetail.VideoPlayerActivity
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView
import java.util.regex.Pattern

class CategoryFragment : Fragment(), CategoryAdapter.ItemClickListener,
    SubCategoryAdapter.SubItemClickListener {

    private lateinit var binding: FragmentCategorySearchBinding
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var subcategoryAdapter: SubCategoryAdapter
    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * Display-language flags read once in onCreateView; the title branches check English first,
     * then Unicode, then Zawgyi, and leave the text unchanged if none is set.
     */
    private var isUnicode: Boolean = false
    private var isZawgyi: Boolean = false
    private var isEnglish: Boolean = false
    /**
     * Paired readiness flags: content becomes visible only when the second of the two requests
     * succeeds, whatever order they arrive in.
     */
    private var isReadyToShowAllCategory = false
    private var isReadyToShowCategoryData = false
    /**
     * Sent as the first segment of the id built in onSubItemClick.
     */
    private var subcategorySearchType = 6
    /**
     * True while the chip row is collapsed to its first three chips; it also drives the selected
     * state of the toggle arrow.
     */
    private var isShowedLess = false
    /**
     * Both view models are activity-scoped, so the category id, name and search type are shared
     * with the screens that open this one.
     */
    private val landingViewModel: LandingViewModel by activityViewModels()
    private val searchViewModel: ProductSearchViewModel by activityViewModels()

    companion object {
        const val TAG = "CategoryFragment"

        fun newInstance(): CategoryFragment {
            val ps = CategoryFragment()
            return ps
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCategorySearchBinding.inflate(inflater, container, false)
        langSharedPref = LanguageSharedPreference(requireContext())
        // Each flag defaults to false when its key is absent.
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The chip list and the category detail are requested together; the readiness flags, not
        // call order, decide when the layout is shown.
        getAllCategoryList()

        binding.subCategoryTitle.run {
            if (isEnglish) {
                text = "Related categories for " + searchViewModel.name
            } else if (isUnicode) {
                text = "${searchViewModel.name} \u1014\u103e\u1004\u1037\u103a\u1015\u1010\u103a\u101e\u1010\u103a\u101e\u1031\u102c \u1021\u1001\u103c\u102c\u1038 Category \u1019\u103b\u102c\u1038"
            } else if (isZawgyi) {
                text = "${searchViewModel.name} \u108f\u103d\u1004\u1037\u1039\u1015\u1010\u1039\u101e\u1010\u1039\u1031\u101e\u102c \u1021\u103b\u1001\u102c\u1038 Category \u1019\u103a\u102c\u1038"
            }
        }
        // Loads the detail for the category already chosen in the shared view model; the matching
        // chip will also trigger a reload when it is checked in makeChip.
        getCategoryData(searchViewModel.categoryID)

        // A search type of 10 finishes the whole activity; any other value pops the navigation
        // stack.
        requireView().findViewById<ImageView>(R.id.imgArrowBack).setOnClickListener {
            if (searchViewModel.searchType != 10) findNavController().navigateUp()
            else requireActivity().finish()
        }

        requireView().findViewById<ImageView>(R.id.iv_seeMoreAndLessView).setOnClickListener {
            isShowedLess = isShowedLess.not()
            requireView().findViewById<ImageView>(R.id.iv_seeMoreAndLessView).setSelected(
                isShowedLess
            )
            // Indices from 3 up are toggled, so the first three chips always stay visible; with 8
            // chips, indices 3 to 7 are hidden, and with 3 or fewer the range is empty.
            val chipCount = binding.chipMainCategory.childCount
            if (isShowedLess) {
                (3 until chipCount).forEach {
                    binding.chipMainCategory.getChildAt(it).visibility = View.GONE
                }
            } else {
                (3 until chipCount).forEach {
                    binding.chipMainCategory.getChildAt(it).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A fresh observer is added on each call, so selecting several chips in turn leaves one
     * observer per requested id for the life of the view.
     */
    private fun getCategoryData(categoryID: Int) {
        searchViewModel.getMainCategoryById(categoryID).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                // An error only removes the spinner; the content layout stays as it was.
                Resource.Status.ERROR -> {
                    binding.loadingLayout.visibility = View.GONE
                }

                Resource.Status.SUCCESS -> {
                    isReadyToShowCategoryData = true
                    if (isReadyToShowAllCategory) {
                        binding.loadingLayout.visibility = View.GONE
                        binding.layoutCategorySearch.visibility = View.VISIBLE
                    }

                    // The player is registered with the fragment lifecycle and initialized on
                    // every successful emission, and its listener gets this fragment so it can
                    // call loadVideo.
                    lifecycle.addObserver(requireView().findViewById<YouTubePlayerView>(R.id.youtubePlayerPD))
                    requireView().findViewById<YouTubePlayerView>(R.id.youtubePlayerPD)
                        .initialize({
                            it.addListener(CategoryVideoListener(this@CategoryFragment, it))
                        }, true)
                    val videoUrl = it.data?.videoUrl
                    // The video section is hidden for a null or empty URL, and the preview click
                    // below does nothing in that case.
                    binding.layoutVideoView.visibility =
                        if (videoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.ivThumbnail)
                        .let { displayThumbnail(videoUrl, it) }

                    requireView().findViewById<ImageView>(R.id.ivPreview)
                        .setOnClickListener {
                            if (!videoUrl.isNullOrEmpty()) {
                                val intent =
                                    Intent(requireContext(), VideoPlayerActivity::class.java)
                                intent.putExtra("url", videoUrl)
                                startActivity(intent)
                            }
                        }

                    // Rebuilt on each success, so the list always shows the subcategories of the
                    // most recently delivered category.
                    subcategoryAdapter = SubCategoryAdapter(
                        it.data?.subCategory as ArrayList<SubCategory>,
                        this@CategoryFragment
                    )
                    requireView().findViewById<RecyclerView>(R.id.rvSubCategory)
                        .layoutManager = LinearLayoutManager(
                        requireContext(),
                        RecyclerView.VERTICAL,
                        false
                    )
                    requireView().findViewById<RecyclerView>(R.id.rvSubCategory)
                        .setHasFixedSize(true)
                    requireView().findViewById<RecyclerView>(R.id.rvSubCategory).adapter =
                        subcategoryAdapter


                }
            }

        })
    }


    /**
     * Creates one checkable chip per category, loading its icon asynchronously through Glide; the
     * icon is set when the image arrives and replaced by the placeholder when the request is
     * cleared.
     */
    private fun makeChip(categoryItem: CategoryItem) {
        val chip = Chip(context)
        Glide.with(this).load(categoryItem.url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    chip.chipIcon = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    chip.chipIcon = placeholder
                }
            })
        chip.text = categoryItem.name
        chip.setBackgroundResource(R.drawable.rounded_background_grey)
        chip.isCheckable = true
        chip.isCheckedIconVisible = false
        chip.setSingleLine(true)
        chip.ellipsize = TextUtils.TruncateAt.END
        // Check change listener

        chip.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // On check, the title is rebuilt from the chip's own name rather than the view
                // model's stored name.
                binding.subCategoryTitle.run {
                    if (isEnglish) {
                        text = "Related categories for ".plus(categoryItem.name)
                    } else if (isUnicode) {
                        text =
                            categoryItem.name.plus(" \u1014\u103e\u1004\u1037\u103a\u1015\u1010\u103a\u101e\u1010\u103a\u101e\u1031\u102c \u1021\u1001\u103c\u102c\u1038 Category \u1019\u103b\u102c\u1038")
                    } else if (isZawgyi) {
                        text =
                            categoryItem.name.plus(" \u108f\u103d\u1004\u1037\u1039\u1015\u1010\u1039\u101e\u1010\u1039\u1031\u101e\u102c \u1021\u103b\u1001\u102c\u1038 Category \u1019\u103a\u102c\u1038")
                    }
                }
                getCategoryData(categoryItem.id)
                // Saving the id lets a rebuilt chip list re-check the same chip through the
                // comparison at the end of this method.
                searchViewModel.categoryID = categoryItem.id

                // A coloured 2-pixel stroke marks the checked chip; unchecking only resets the
                // colour to white and keeps the width.
                chip.setChipStrokeColorResource(R.color.colorPrimary)
                chip.setChipStrokeWidth(2f)

            } else {
                chip.setChipStrokeColorResource(R.color.colorWhite)
            }
        }
        // Added before isChecked is set, so the listener is already attached and fires for the
        // matching chip; if the saved id is 5, the chip with id 5 becomes checked, sets the title
        // and loads that category.
        binding.chipMainCategory.addView(chip)
        chip.isChecked = searchViewModel.categoryID == categoryItem.id
    }

    /**
     * Chips are appended on every SUCCESS emission without clearing the row first.
     */
    private fun getAllCategoryList() {
        landingViewModel.getCategoryList_2().observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                // Loading hides the content but does not show the spinner; loadingLayout keeps
                // whatever visibility the layout gives it.
                Resource.Status.LOADING -> {
                    binding.layoutCategorySearch.visibility = View.GONE

                }

                Resource.Status.ERROR -> {
                    binding.loadingLayout.visibility = View.GONE
                }

                Resource.Status.SUCCESS -> {
                    isReadyToShowAllCategory = true
                    if (isReadyToShowCategoryData) {
                        binding.loadingLayout.visibility = View.GONE
                        binding.layoutCategorySearch.visibility = View.VISIBLE
                    }
                    // Stored on the shared view model so setDataToAdapter can build the grid
                    // adapter from the same list.
                    landingViewModel.categoryList = response.data!!
                    for (i in response.data!!.indices) {
                        makeChip(response.data!![i])
                    }

                }
            }

        })
    }

    /**
     * Lays out the stored category list in a three-column vertical staggered grid, passing the
     * size value through to the adapter.
     */
    private fun setDataToAdapter(size: Int) {
        categoryAdapter = CategoryAdapter(landingViewModel.categoryList, this@CategoryFragment, size)
        requireView().findViewById<RecyclerView>(R.id.rvMainCategory)
            .layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.rvMainCategory).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvMainCategory).adapter =
            categoryAdapter
    }

    /**
     * The title is rebuilt from the view model's stored name, not the clicked Name, and
     * adapterPosition is passed on as the category id to load.
     */
    override fun onItemClick(typeId: Int, adapterPosition: Int, Name: String) {
        binding.subCategoryTitle.run {
            if (isEnglish) {
                text = "Related categories for " + searchViewModel.name
            } else if (isUnicode) {
                text = "${searchViewModel.name} \u1014\u103e\u1004\u1037\u103a\u1015\u1010\u103a\u101e\u1010\u103a\u101e\u1031\u102c \u1021\u1001\u103c\u102c\u1038 Category \u1019\u103b\u102c\u1038"
            } else if (isZawgyi) {
                text = "${searchViewModel.name} \u108f\u103d\u1004\u1037\u1039\u1015\u1010\u1039\u101e\u1010\u1039\u1031\u101e\u102c \u1021\u103b\u1001\u102c\u1038 Category \u1019\u103a\u102c\u1038"
            }
        }

        getCategoryData(adapterPosition)
    }

    override fun onSubItemClick(typeId: Int, adapterPosition: Int, subName: String) {
        // Joins type, position and name with slashes; type 6, position 2 and name Shoes give
        // "6/2/Shoes", sent under the category id key.
        val id = "$subcategorySearchType/$adapterPosition/${subName}"
        findNavController().navigate(
            R.id.fragmentDetailSearch, bundleOf(
                getString(
                    R.string.key_category_id
                ) to id
            )
        )
    }

    /**
     * Loads from the start only while the fragment is resumed; pause runs in every case, so the
     * player is left paused.
     */
    fun loadVideo(youTubePlayer: YouTubePlayer, videoId: String) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            youTubePlayer.loadVideo(videoId, 0f)
        }
        youTubePlayer.pause()
    }


    /**
     * Blank or null URLs are skipped; otherwise the extracted id is placed into YouTube's fixed
     * thumbnail path, and Glide shows the broken-preview drawable if loading fails.
     */
    private fun displayThumbnail(videoUrl: String?, thumbView: ImageView) {
        if (!videoUrl.isNullOrBlank()) {
            val videoThumbnailUrl = "https://img.youtube.com/vi/" + getYouTubeId(
                videoUrl.toString()
            ) + "/0.jpg"

            Glide.with(requireContext()).load(videoThumbnailUrl)
                .error(R.drawable.ic_preview_broken)
                .into(thumbView)

        }
    }

    private fun getYouTubeId(youTubeUrl: String): String {
        val pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        val compiledPattern = Pattern.compile(pattern)
        val matcher = compiledPattern.matcher(youTubeUrl)
        // A URL with no match returns the literal "error", which then becomes part of the
        // thumbnail URL.
        return if (matcher.find()) {
            matcher.group()
        } else "error"
    }

    /**
     * Resetting here makes each return to the screen wait again for both requests before the
     * content is revealed.
     */
    override fun onStart() {
        super.onStart()
        // init status for waiting data from API call
        isReadyToShowAllCategory = false
        isReadyToShowCategoryData = false
    }


}
