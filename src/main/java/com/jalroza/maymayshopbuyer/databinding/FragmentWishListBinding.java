/*
 * Binds the wish-list layout: a LinearLayout root with a back icon, a RecyclerView and three text
 * views. The inflate overloads build R.layout.fragment_wish_list and defer to bind. bind resolves
 * all five children by id and throws on the first missing one, so a returned binding always has
 * every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentWishListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconBackWishList;

    @NonNull
    public final RecyclerView rvWishList;

    @NonNull
    public final TextView tvClearWishList;

    @NonNull
    public final TextView tvNoWishListItem;

    @NonNull
    public final TextView tvTitleWishList;

    /**
     * Called only by bind, after all five lookups have succeeded.
     */
    private FragmentWishListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconBackWishList,
            @NonNull RecyclerView rvWishList, @NonNull TextView tvClearWishList, @NonNull TextView tvNoWishListItem,
            @NonNull TextView tvTitleWishList) {
        this.rootView = rootView;
        this.iconBackWishList = iconBackWishList;
        this.rvWishList = rvWishList;
        this.tvClearWishList = tvClearWishList;
        this.tvNoWishListItem = tvNoWishListItem;
        this.tvTitleWishList = tvTitleWishList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wish_list, parent, false);
        // Adding the view after inflation, rather than letting the inflater attach it, keeps root
        // pointing at the layout's root view so bind can search it. A null parent here would fail
        // on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWishListBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that is missing.
        int id;
        // The five lookups share one exit: any null result breaks out with id set to that lookup's
        // id. The code after the block turns that id into the exception.
        missingId: {
            id = R.id.iconBackWishList;
            ImageView iconBackWishList = rootView.findViewById(id);
            if (iconBackWishList == null) {
                break missingId;
            }

            id = R.id.rvWishList;
            RecyclerView rvWishList = rootView.findViewById(id);
            if (rvWishList == null) {
                break missingId;
            }

            id = R.id.tvClearWishList;
            TextView tvClearWishList = rootView.findViewById(id);
            if (tvClearWishList == null) {
                break missingId;
            }

            id = R.id.tvNoWishListItem;
            TextView tvNoWishListItem = rootView.findViewById(id);
            if (tvNoWishListItem == null) {
                break missingId;
            }

            id = R.id.tvTitleWishList;
            TextView tvTitleWishList = rootView.findViewById(id);
            if (tvTitleWishList == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; a root of any other type
            // throws ClassCastException.
            return new FragmentWishListBinding((LinearLayout) rootView, iconBackWishList, rvWishList, tvClearWishList,
                    tvNoWishListItem, tvTitleWishList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
