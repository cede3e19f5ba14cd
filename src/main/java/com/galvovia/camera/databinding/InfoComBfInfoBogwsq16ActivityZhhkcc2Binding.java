/*
 * Exposes the TextView tv_text of a layout rooted in a LinearLayout. The inflate overloads inflate
 * the layout and give its root to bind. bind throws when tv_text is missing and otherwise builds
 * the object through the private constructor.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvovia.camera.R;

public final class InfoComBfInfoBogwsq16ActivityZhhkcc2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    private InfoComBfInfoBogwsq16ActivityZhhkcc2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoComBfInfoBogwsq16ActivityZhhkcc2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root stays detached and has no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoComBfInfoBogwsq16ActivityZhhkcc2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the returned view the layout root that bind expects, not the parent.
        // If attachToParent is true, parent must be non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.info_com_bf_info_bogwsq16_activity_zhhkcc2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a LinearLayout root. The cast follows the tv_text check, so a missing tv_text is
     * reported first, and a root of another type then throws ClassCastException.
     */
    @NonNull
    public static InfoComBfInfoBogwsq16ActivityZhhkcc2Binding bind(@NonNull View rootView) {
        // 1. Find the TextView with ID: tv_text
        TextView tvText = rootView.findViewById(R.id.tv_text);

        // 2. Throw an exception if tvText is null before the constructor call.
        if (tvText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // 3. If checks pass (tvText is not null), execute the return statement.
        return new InfoComBfInfoBogwsq16ActivityZhhkcc2Binding((LinearLayout) rootView, tvText);
    }
}
