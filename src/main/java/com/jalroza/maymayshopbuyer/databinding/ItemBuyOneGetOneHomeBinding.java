/*
 * Binds an item layout made of a ConstraintLayout root with a CardView, an ImageView, a nested
 * ConstraintLayout and four text views. bind finds the seven children by id in field order and
 * returns a binding only if none is missing. The inflate overloads build
 * R.layout.item_buy_one_get_one_home and go through bind. Instances hold view references and
 * nothing else.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class ItemBuyOneGetOneHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardPromo;

    @NonNull
    public final ImageView ivItem;

    /**
     * Has the same class as the root but is a separate child, found by the id layout_price; it is
     * not the root.
     */
    @NonNull
    public final ConstraintLayout layoutPrice;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvOriginalItemPrice;

    @NonNull
    public final TextView tvPromoItemPrice;

    @NonNull
    public final TextView tvPromotePercent;

    private ItemBuyOneGetOneHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardPromo,
            @NonNull ImageView ivItem, @NonNull ConstraintLayout layoutPrice, @NonNull TextView tvItemName,
            @NonNull TextView tvOriginalItemPrice, @NonNull TextView tvPromoItemPrice,
            @NonNull TextView tvPromotePercent) {
        this.rootView = rootView;
        this.cardPromo = cardPromo;
        this.ivItem = ivItem;
        this.layoutPrice = layoutPrice;
        this.tvItemName = tvItemName;
        this.tvOriginalItemPrice = tvOriginalItemPrice;
        this.tvPromoItemPrice = tvPromoItemPrice;
        this.tvPromotePercent = tvPromotePercent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBuyOneGetOneHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBuyOneGetOneHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the return value, while a given parent
        // still supplies its layout params.
        View root = inflater.inflate(R.layout.item_buy_one_get_one_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBuyOneGetOneHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that is missing.
        int id;
        missingId: {
            // The ids mix styles: card_promo and layout_price are snake_case while their fields
            // are camelCase, so field names do not always equal layout ids.
            id = R.id.card_promo;
            CardView cardPromo = rootView.findViewById(id);
            if (cardPromo == null) {
                break missingId;
            }

            id = R.id.ivItem;
            ImageView ivItem = rootView.findViewById(id);
            if (ivItem == null) {
                break missingId;
            }

            id = R.id.layout_price;
            ConstraintLayout layoutPrice = rootView.findViewById(id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = R.id.tvItemName;
            TextView tvItemName = rootView.findViewById(id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tvOriginalItemPrice;
            TextView tvOriginalItemPrice = rootView.findViewById(id);
            if (tvOriginalItemPrice == null) {
                break missingId;
            }

            id = R.id.tvPromoItemPrice;
            TextView tvPromoItemPrice = rootView.findViewById(id);
            if (tvPromoItemPrice == null) {
                break missingId;
            }

            // The last check. If it fails, id holds R.id.tvPromotePercent and the six views found
            // before it are discarded.
            id = R.id.tvPromotePercent;
            TextView tvPromotePercent = rootView.findViewById(id);
            if (tvPromotePercent == null) {
                break missingId;
            }

            // Runs only when all seven lookups return views; the root must be a ConstraintLayout
            // for this cast.
            return new ItemBuyOneGetOneHomeBinding((ConstraintLayout) rootView, cardPromo, ivItem, layoutPrice,
                    tvItemName, tvOriginalItemPrice, tvPromoItemPrice, tvPromotePercent);
        }
        // For example, a layout lacking layout_price yields a message ending in id/layout_price,
        // because the card and image lookups succeed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
