/*
 * Binds the warranty layout: a LinearLayout root with a back icon, an image, a title and a
 * description text view. inflate builds R.layout.fragment_warranty and passes the root to bind,
 * which returns a binding only when all four children are found. Callers then read the public
 * final fields instead of searching by id.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentWarrantyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBackWarranty;

    @NonNull
    public final ImageView ivWarranty;

    @NonNull
    public final TextView tvDescWarranty;

    @NonNull
    public final TextView tvTitleWarranty;

    private FragmentWarrantyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackWarranty,
            @NonNull ImageView ivWarranty, @NonNull TextView tvDescWarranty, @NonNull TextView tvTitleWarranty) {
        this.rootView = rootView;
        this.ivBackWarranty = ivBackWarranty;
        this.ivWarranty = ivWarranty;
        this.tvDescWarranty = tvDescWarranty;
        this.tvTitleWarranty = tvTitleWarranty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout params until it
        // is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWarrantyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching keeps the layout params but still returns the
        // layout root.
        View root = inflater.inflate(R.layout.fragment_warranty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWarrantyBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that is missing.
        int id;
        // Lookups run in field order. If two views are missing, the exception names only the
        // earlier one: for example, ivBackWarranty is reported before tvTitleWarranty.
        missingId: {
            id = R.id.ivBackWarranty;
            ImageView ivBackWarranty = rootView.findViewById(id);
            if (ivBackWarranty == null) {
                break missingId;
            }

            id = R.id.ivWarranty;
            ImageView ivWarranty = rootView.findViewById(id);
            if (ivWarranty == null) {
                break missingId;
            }

            id = R.id.tvDescWarranty;
            TextView tvDescWarranty = rootView.findViewById(id);
            if (tvDescWarranty == null) {
                break missingId;
            }

            id = R.id.tvTitleWarranty;
            TextView tvTitleWarranty = rootView.findViewById(id);
            if (tvTitleWarranty == null) {
                break missingId;
            }

            return new FragmentWarrantyBinding((LinearLayout) rootView, ivBackWarranty, ivWarranty, tvDescWarranty,
                    tvTitleWarranty);
        }
        // Reached only after a break, with id still holding the value from the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
