/*
 * Binds a small item layout: a RelativeLayout root holding one ImageView. bind looks up that
 * single child by id and either returns a binding with both references or throws naming the
 * missing id. Both inflate overloads end in bind.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class ItemCartPaymentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPaymentType;

    private ItemCartPaymentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPaymentType) {
        this.rootView = rootView;
        this.ivPaymentType = ivPaymentType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays unattached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cart_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartPaymentBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that is missing.
        int id;
        // With one lookup the block has a single exit: a null result breaks out, and the throw
        // below names ivPaymentType.
        missingId: {
            id = R.id.ivPaymentType;
            ImageView ivPaymentType = rootView.findViewById(id);
            if (ivPaymentType == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemCartPaymentBinding((RelativeLayout) rootView, ivPaymentType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
