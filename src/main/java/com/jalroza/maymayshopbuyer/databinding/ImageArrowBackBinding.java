/*
 * Binds a layout whose only view is an ImageView root, so getRoot and imgArrowBack refer to the
 * same object. inflate builds R.layout.image_arrow_back and passes the root to bind, which does no
 * id lookup and wraps the root directly.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class ImageArrowBackBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView imgArrowBack;

    private ImageArrowBackBinding(@NonNull ImageView rootView, @NonNull ImageView imgArrowBack) {
        this.rootView = rootView;
        this.imgArrowBack = imgArrowBack;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageArrowBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageArrowBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_arrow_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageArrowBackBinding bind(@NonNull View rootView) {
        // With no child ids to search, a null root is the only failure checked here; it throws
        // with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both constructor arguments are the root itself, which must be an ImageView or the cast
        // throws.
        return new ImageArrowBackBinding((ImageView) rootView, (ImageView) rootView);
    }
}
