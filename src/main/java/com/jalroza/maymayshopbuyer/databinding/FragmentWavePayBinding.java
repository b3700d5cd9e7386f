/*
 * Binds the layout R.layout.fragment_wave_pay: a LinearLayout root with a back icon, an error text
 * view, a header text view and a WebView. bind finds the four children by id in order and returns
 * a binding holding them, or throws naming the first missing id. Both inflate overloads end in
 * bind, so every instance comes from a layout that passed those checks.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentWavePayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBackWavePay;

    @NonNull
    public final TextView tvErrWavePayProcess;

    @NonNull
    public final TextView tvPaymentHeader;

    /**
     * The WebView instance the layout inflated; the binding stores it without loading or
     * configuring anything.
     */
    @NonNull
    public final WebView webView;

    private FragmentWavePayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackWavePay,
            @NonNull TextView tvErrWavePayProcess, @NonNull TextView tvPaymentHeader, @NonNull WebView webView) {
        this.rootView = rootView;
        this.ivBackWavePay = ivBackWavePay;
        this.tvErrWavePayProcess = tvErrWavePayProcess;
        this.tvPaymentHeader = tvPaymentHeader;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWavePayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWavePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wave_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWavePayBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that is missing.
        int id;
        missingId: {
            id = R.id.ivBackWavePay;
            ImageView ivBackWavePay = rootView.findViewById(id);
            if (ivBackWavePay == null) {
                break missingId;
            }

            id = R.id.tvErrWavePayProcess;
            TextView tvErrWavePayProcess = rootView.findViewById(id);
            if (tvErrWavePayProcess == null) {
                break missingId;
            }

            // This layout id is snake_case, unlike the camelCase ids around it, so it does not
            // match the field name tvPaymentHeader. Search the layout for tv_payment_header when
            // renaming it.
            id = R.id.tv_payment_header;
            TextView tvPaymentHeader = rootView.findViewById(id);
            if (tvPaymentHeader == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentWavePayBinding((LinearLayout) rootView, ivBackWavePay, tvErrWavePayProcess,
                    tvPaymentHeader, webView);
        }
        // The message carries the full resource name: if only the WebView is absent, it ends in
        // id/webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
