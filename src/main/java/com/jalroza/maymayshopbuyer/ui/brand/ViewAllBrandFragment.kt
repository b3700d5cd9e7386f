/*
 * Lists every brand in a three-column grid with a live search box, loading the brands once per
 * view through the shared LandingViewModel. Choosing a brand stores its id in that view model and
 * moves to the detail screen, which reads the id from there. The adapter is built only after the
 * first successful result.
 */
package com.jalroza.maymayshopbuyer.ui.brand

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentViewAllBrandBinding
import com.jalroza.maymayshopbuyer.model.response.Brand
import com.jalroza.maymayshopbuyer.model.viewmodels.LandingViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.home.BrandListAdapter
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.showSnackBar

class ViewAllBrandFragment : Fragment(), BrandListAdapter.OnClickListener {

    private lateinit var binding: FragmentViewAllBrandBinding
    private val landingViewModel: LandingViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Null until the brands load, so text typed before then filters nothing.
     */
    private var brandAdapter: BrandListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewAllBrandBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBackAllBrands.setOnClickListener { requireActivity().onBackPressed() }

        binding.etSearchBrand.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The filter runs on every edit with the full text, and then the grid is redrawn.
                brandAdapter?.filter(s.toString())
                brandAdapter?.notifyDataSetChanged()
            }
        })

        getBrand()
    }

    private fun getBrand() {
        // LOADING shows a dialog that both SUCCESS and ERROR hide. data is asserted non-null on
        // SUCCESS.
        landingViewModel.getBrand().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    setUpBrand(it.data!!)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
            }
        }
    }

    private fun setUpBrand(brandList: ArrayList<Brand>) {
        // The count covers all loaded brands, not only the filtered ones.
        binding.tvTotalBrandCount.text = "${brandList.size} Brands"
        // The adapter gets its own copy of the list, so filtering inside it cannot change
        // brandList. It also receives the currently stored brandID.
        brandAdapter = BrandListAdapter(ArrayList(brandList), landingViewModel.brandID, this, "brand")
        binding.rvAllBrandList.layoutManager = GridLayoutManager(context, 3)
        binding.rvAllBrandList.adapter = brandAdapter
    }

    override fun onBrandClick(brandID: Int) {
        // Set before navigating, because BrandDetailFragment reads brandID when its view is
        // created.
        landingViewModel.brandID = brandID
        findNavController().navigate(R.id.brandDetailFragment)
    }
}
