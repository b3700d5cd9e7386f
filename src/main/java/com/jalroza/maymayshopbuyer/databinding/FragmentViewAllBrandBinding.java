/*
 * Binds the view-all-brands layout: a NestedScrollView root holding a search field, a back icon, a
 * toolbar layout, a RecyclerView and two text views. inflate builds the layout and hands its root
 * to bind. bind resolves all six children by id and either returns a binding whose public final
 * fields point at them or throws on the first one not found. A binding holds only these references
 * and does not search the hierarchy again after bind returns.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentViewAllBrandBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final EditText etSearchBrand;

    @NonNull
    public final ImageView ivBackAllBrands;

    @NonNull
    public final RelativeLayout layoutToolbarViewAllBrands;

    @NonNull
    public final RecyclerView rvAllBrandList;

    @NonNull
    public final TextView tvBrandNameBD;

    @NonNull
    public final TextView tvTotalBrandCount;

    private FragmentViewAllBrandBinding(@NonNull NestedScrollView rootView, @NonNull EditText etSearchBrand,
            @NonNull ImageView ivBackAllBrands, @NonNull RelativeLayout layoutToolbarViewAllBrands,
            @NonNull RecyclerView rvAllBrandList, @NonNull TextView tvBrandNameBD,
            @NonNull TextView tvTotalBrandCount) {
        this.rootView = rootView;
        this.etSearchBrand = etSearchBrand;
        this.ivBackAllBrands = ivBackAllBrands;
        this.layoutToolbarViewAllBrands = layoutToolbarViewAllBrands;
        this.rvAllBrandList = rvAllBrandList;
        this.tvBrandNameBD = tvBrandNameBD;
        this.tvTotalBrandCount = tvTotalBrandCount;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewAllBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewAllBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_view_all_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewAllBrandBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that is missing.
        int id;
        // Each lookup sets id before calling findViewById, so after any break, id names the view
        // that failed. The order of the checks decides which view is reported when several are
        // absent: with both etSearchBrand and rvAllBrandList missing, etSearchBrand is reported.
        missingId: {
            id = R.id.etSearchBrand;
            // findViewById searches rootView and all its descendants, so a view nested inside the
            // toolbar layout still resolves. If an id belongs to a view of another class, the
            // assignment fails with ClassCastException.
            EditText etSearchBrand = rootView.findViewById(id);
            if (etSearchBrand == null) {
                break missingId;
            }

            id = R.id.ivBackAllBrands;
            ImageView ivBackAllBrands = rootView.findViewById(id);
            if (ivBackAllBrands == null) {
                break missingId;
            }

            id = R.id.layoutToolbarViewAllBrands;
            RelativeLayout layoutToolbarViewAllBrands = rootView.findViewById(id);
            if (layoutToolbarViewAllBrands == null) {
                break missingId;
            }

            id = R.id.rvAllBrandList;
            RecyclerView rvAllBrandList = rootView.findViewById(id);
            if (rvAllBrandList == null) {
                break missingId;
            }

            id = R.id.tvBrandNameBD;
            TextView tvBrandNameBD = rootView.findViewById(id);
            if (tvBrandNameBD == null) {
                break missingId;
            }

            id = R.id.tvTotalBrandCount;
            TextView tvTotalBrandCount = rootView.findViewById(id);
            if (tvTotalBrandCount == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root itself must be a
            // NestedScrollView for this cast to hold.
            return new FragmentViewAllBrandBinding((NestedScrollView) rootView, etSearchBrand, ivBackAllBrands,
                    layoutToolbarViewAllBrands, rvAllBrandList, tvBrandNameBD, tvTotalBrandCount);
        }
        // getResourceName turns the int id into its package:type/entry name, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
