/*
 * Gives typed access to the four child views of the shipping-info layout and its LinearLayout
 * root, so callers need not call findViewById themselves. Both inflate overloads build the layout
 * and pass its root to bind. bind checks each child in a fixed order and builds a binding only
 * when all four exist; otherwise it throws, naming the first absent id. The fields are final and
 * set once by the private constructor.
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

public final class FragmentShippingInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBackShippingInfo;

    @NonNull
    public final ImageView ivShippingInfo;

    @NonNull
    public final TextView tvDescShippingInfo;

    @NonNull
    public final TextView tvTitleShippingInfo;

    private FragmentShippingInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackShippingInfo,
            @NonNull ImageView ivShippingInfo, @NonNull TextView tvDescShippingInfo,
            @NonNull TextView tvTitleShippingInfo) {
        this.rootView = rootView;
        this.ivBackShippingInfo = ivBackShippingInfo;
        this.ivShippingInfo = ivShippingInfo;
        this.tvDescShippingInfo = tvDescShippingInfo;
        this.tvTitleShippingInfo = tvTitleShippingInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShippingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without layout params from a container, so the caller
        // must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShippingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root rather than parent. The
        // parent still supplies layout params, and attaching is done by hand below, so bind always
        // receives the root.
        View root = inflater.inflate(R.layout.fragment_shipping_info, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShippingInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that is missing.
        int id;
        missingId: {
            id = R.id.ivBackShippingInfo;
            ImageView ivBackShippingInfo = rootView.findViewById(id);
            if (ivBackShippingInfo == null) {
                break missingId;
            }

            id = R.id.ivShippingInfo;
            ImageView ivShippingInfo = rootView.findViewById(id);
            if (ivShippingInfo == null) {
                break missingId;
            }

            id = R.id.tvDescShippingInfo;
            TextView tvDescShippingInfo = rootView.findViewById(id);
            if (tvDescShippingInfo == null) {
                break missingId;
            }

            id = R.id.tvTitleShippingInfo;
            TextView tvTitleShippingInfo = rootView.findViewById(id);
            if (tvTitleShippingInfo == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentShippingInfoBinding((LinearLayout) rootView, ivBackShippingInfo, ivShippingInfo,
                    tvDescShippingInfo, tvTitleShippingInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
