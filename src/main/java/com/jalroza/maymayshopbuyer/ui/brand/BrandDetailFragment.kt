/*
 * Shows one brand's header and a two-column grid of its products, fetched ten per page for the
 * brand id in the shared LandingViewModel. Each page is appended to itemList, which the adapter
 * displays directly, and only page 1 fills the header. Scrolling to the end after a drag asks for
 * the next page, but only while the last page came back full.
 */
package com.jalroza.maymayshopbuyer.ui.brand

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.databinding.FragmentBrandDetailViewBinding
import com.jalroza.maymayshopbuyer.model.response.NewItems
import com.jalroza.maymayshopbuyer.model.response.ProductListByBrand
import com.jalroza.maymayshopbuyer.model.viewmodels.LandingViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.home.NewItemAdapter
import com.jalroza.maymayshopbuyer.ui.productdetail.ProductDetailActivity
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.showSnackBar

class BrandDetailFragment : Fragment(), NewItemAdapter.ItemClickListener {

    private lateinit var binding: FragmentBrandDetailViewBinding
    private val landingViewModel: LandingViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var manager: GridLayoutManager
    private lateinit var itemAdapter: NewItemAdapter
    /**
     * This is the same list instance the adapter holds, so adding to it and notifying is enough to
     * show new rows.
     */
    private lateinit var itemList: ArrayList<NewItems>
    private var pageNumber = 1
    private val pageSize = 10
    /**
     * Size of the most recent page. It is 0 until the first result arrives, so no further page is
     * requested before then.
     */
    private var lastPageSize = 0
    /**
     * Set when the user starts dragging and cleared when a load is triggered, so one drag asks for
     * at most one page.
     */
    private var isScrolling: Boolean = false
    private var currentItems: Int = 0
    private var totalItems: Int = 0
    private var scrollOutItems: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBrandDetailViewBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBackBrandDetail.setOnClickListener { requireActivity().onBackPressed() }

        // Recreated with each view, so returning to this screen reloads from page 1 instead of
        // appending to old rows.
        itemList = ArrayList()
        pageNumber = 1
        manager = GridLayoutManager(context, 2)
        itemAdapter = NewItemAdapter(itemList, this)
        binding.rvBrandItemList.layoutManager = manager
        binding.rvBrandItemList.adapter = itemAdapter
        binding.rvBrandItemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()
                // The end is reached when visible rows plus rows scrolled past equal the total.
                // With 20 items, 6 visible and the first visible at 14, 6 + 14 = 20 triggers a
                // load.
                if (isScrolling && currentItems + scrollOutItems == totalItems) {
                    isScrolling = false
                    // Only a full last page means more pages may follow
                    if (lastPageSize == pageSize) {
                        pageNumber += 1
                        getProductListByBrand(pageNumber)
                    }
                }
            }
        })

        getProductListByBrand(pageNumber)
    }

    /**
     * Observes the result for the requested page and passes page on, so setUpData knows whether to
     * fill the header.
     */
    private fun getProductListByBrand(page: Int) {
        landingViewModel.getProductListByBrand(landingViewModel.brandID, page, pageSize)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        setUpData(it.data!!, page)
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        binding.root.showSnackBar(it.errorMsg.toString())
                    }
                }
            }
    }

    private fun setUpData(data: ProductListByBrand, page: Int) {
        // Only page 1 sets the logo, name, description and link. The link opens a viewer only when
        // its URL is non-empty.
        if (page == 1) {
            binding.apply {
                Glide.with(requireContext()).load(data.brandLogo).into(ivBrandLogo)
                tvBrandNameBD.text = data.brandName
                tvBrandDescription.text = data.description
                ivBrandUrl.setOnClickListener {
                    if (data.url.isNotEmpty()) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.url)))
                    }
                }
            }
        }

        // With pageSize 10, a page of 10 keeps paging enabled. A page of 4 sets lastPageSize to 4
        // and stops further requests.
        lastPageSize = data.products.size
        // Prices become Doubles for NewItems. The arguments are positional, so their order must
        // match the NewItems constructor.
        itemList.addAll(data.products.map {
            NewItems(
                it.createdDate,
                it.name,
                it.originalPrice.toDouble(),
                it.productId,
                it.promotePercent,
                it.promotePrice.toDouble(),
                it.url
            )
        })
        itemAdapter.notifyDataSetChanged()

        // The empty-state text shows only when no page has returned any product.
        binding.tvNoItem.visibility = if (itemList.isEmpty()) View.VISIBLE else View.GONE
        binding.rvBrandItemList.visibility = if (itemList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * position is unused. The product id travels as the productID extra, with from set to
     * productDetail.
     */
    override fun onNewItemClick(position: Int, productID: Int) {
        val intent = ProductDetailActivity.newIntent(requireContext())
        intent.putExtra("from", "productDetail")
        intent.putExtra("productID", productID)
        requireContext().startActivity(intent)
    }
}
