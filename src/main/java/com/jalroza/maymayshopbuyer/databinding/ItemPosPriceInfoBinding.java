/*
 * Binds a price-info item layout: a LinearLayout root, a nested LinearLayout and six text views.
 * The text views are named as two parallel sets of name, price and quantity, the second set
 * suffixed GetOne. bind resolves all seven children by id in field order and returns a binding
 * only if every one exists; otherwise it throws naming the first missing id. inflate builds
 * R.layout.item_pos_price_info and hands its root to bind.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class ItemPosPriceInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A child layout separate from rootView, though of the same class. It is looked up by the id
     * posGetOneLy, which matches the field name exactly.
     */
    @NonNull
    public final LinearLayout posGetOneLy;

    @NonNull
    public final TextView tvPosItemProductName;

    @NonNull
    public final TextView tvPosItemProductNameGetOne;

    @NonNull
    public final TextView tvPosItemProductPrice;

    @NonNull
    public final TextView tvPosItemProductPriceGetOne;

    @NonNull
    public final TextView tvPosItemQty;

    @NonNull
    public final TextView tvPosItemQtyGetOne;

    private ItemPosPriceInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout posGetOneLy,
            @NonNull TextView tvPosItemProductName, @NonNull TextView tvPosItemProductNameGetOne,
            @NonNull TextView tvPosItemProductPrice, @NonNull TextView tvPosItemProductPriceGetOne,
            @NonNull TextView tvPosItemQty, @NonNull TextView tvPosItemQtyGetOne) {
        this.rootView = rootView;
        this.posGetOneLy = posGetOneLy;
        this.tvPosItemProductName = tvPosItemProductName;
        this.tvPosItemProductNameGetOne = tvPosItemProductNameGetOne;
        this.tvPosItemProductPrice = tvPosItemProductPrice;
        this.tvPosItemProductPriceGetOne = tvPosItemProductPriceGetOne;
        this.tvPosItemQty = tvPosItemQty;
        this.tvPosItemQtyGetOne = tvPosItemQtyGetOne;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPosPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPosPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the item's own root; the parent only supplies its layout
        // params.
        View root = inflater.inflate(R.layout.item_pos_price_info, parent, false);
        if (attachToParent) {
            // The caller must pass a non-null parent when asking to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPosPriceInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that is missing.
        int id;
        missingId: {
            id = R.id.posGetOneLy;
            LinearLayout posGetOneLy = rootView.findViewById(id);
            if (posGetOneLy == null) {
                break missingId;
            }

            // The text view ids are snake_case with mixed case inside, such as
            // tv_pos_item_productName, while the fields are camelCase. Each field name therefore
            // differs from its id.
            id = R.id.tv_pos_item_productName;
            TextView tvPosItemProductName = rootView.findViewById(id);
            if (tvPosItemProductName == null) {
                break missingId;
            }

            id = R.id.tv_pos_item_productName_get_one;
            TextView tvPosItemProductNameGetOne = rootView.findViewById(id);
            if (tvPosItemProductNameGetOne == null) {
                break missingId;
            }

            id = R.id.tv_pos_item_productPrice;
            TextView tvPosItemProductPrice = rootView.findViewById(id);
            if (tvPosItemProductPrice == null) {
                break missingId;
            }

            id = R.id.tv_pos_item_productPrice_get_one;
            TextView tvPosItemProductPriceGetOne = rootView.findViewById(id);
            if (tvPosItemProductPriceGetOne == null) {
                break missingId;
            }

            id = R.id.tv_pos_item_qty;
            TextView tvPosItemQty = rootView.findViewById(id);
            if (tvPosItemQty == null) {
                break missingId;
            }

            // The last of seven checks; reaching the constructor means all seven lookups returned
            // views.
            id = R.id.tv_pos_item_qty_get_one;
            TextView tvPosItemQtyGetOne = rootView.findViewById(id);
            if (tvPosItemQtyGetOne == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemPosPriceInfoBinding((LinearLayout) rootView, posGetOneLy, tvPosItemProductName,
                    tvPosItemProductNameGetOne, tvPosItemProductPrice, tvPosItemProductPriceGetOne, tvPosItemQty,
                    tvPosItemQtyGetOne);
        }
        // For example, if only the GetOne price view is absent, the message names
        // tv_pos_item_productPrice_get_one, because the earlier lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
