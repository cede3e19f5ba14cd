/*
 * Gives typed access to the views of the greeting_view layout, so callers need no repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind finds each
 * required child by id, throws at the first one it cannot find, and otherwise builds the object
 * through the private constructor. The root has to be a GreetingView, because bind casts it and
 * getRoot returns it with that type.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bf.greeting.GreetingView;
import com.galvovia.camera.R;

public final class GreetingViewBinding implements ViewBinding {
    @NonNull
    private final GreetingView rootView;
    /**
     * Holds the same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final GreetingView greetingView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView tvDateZh;
    @NonNull
    public final TextView tvDayOfMonth;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final TextView vTvLunarTitleStr;
    @NonNull
    public final View vViewLine;

    private GreetingViewBinding(@NonNull GreetingView rootView, @NonNull GreetingView greetingView,
            @NonNull ImageView imageView, @NonNull TextView tvDateZh,
            @NonNull TextView tvDayOfMonth, @NonNull TextView tvMonth, @NonNull TextView tvTitle,
            @NonNull TextView tvWeek, @NonNull TextView vTvLunarTitleStr, @NonNull View vViewLine) {
        this.rootView = rootView;
        this.greetingView = greetingView;
        this.imageView = imageView;
        this.tvDateZh = tvDateZh;
        this.tvDayOfMonth = tvDayOfMonth;
        this.tvMonth = tvMonth;
        this.tvTitle = tvTitle;
        this.tvWeek = tvWeek;
        this.vTvLunarTitleStr = vTvLunarTitleStr;
        this.vViewLine = vViewLine;
    }

    @Override
    @NonNull
    public GreetingView getRoot() {
        return rootView;
    }

    @NonNull
    public static GreetingViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreetingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the returned view the layout's own root rather than the parent,
        // which is what bind needs, while a non-null parent still supplies layout parameters. When
        // attachToParent is true, parent must not be null or the addView call fails.
        View root = inflater.inflate(R.layout.greeting_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreetingViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried, so
        // the message names only the first missing view. For example, if tv_month is absent, the
        // lookups of image_view, tv_date_zh and tv_day_of_month succeed and the message ends with
        // the resource name of tv_month.
        missingId: {
            // Throws ClassCastException before any lookup if the root is not a GreetingView.
            GreetingView greetingView = (GreetingView) rootView;

            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv_date_zh;
            TextView tvDateZh = rootView.findViewById(id);
            if (tvDateZh == null) {
                break missingId;
            }

            id = R.id.tv_day_of_month;
            TextView tvDayOfMonth = rootView.findViewById(id);
            if (tvDayOfMonth == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            // The title id comes from the library's resource class
            id = com.x.s.ig.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = rootView.findViewById(id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.vTvLunarTitleStr;
            TextView vTvLunarTitleStr = rootView.findViewById(id);
            if (vTvLunarTitleStr == null) {
                break missingId;
            }

            id = R.id.vViewLine;
            View vViewLine = rootView.findViewById(id);
            if (vViewLine == null) {
                break missingId;
            }

            return new GreetingViewBinding((GreetingView) rootView, greetingView, imageView,
                    tvDateZh, tvDayOfMonth, tvMonth, tvTitle, tvWeek, vTvLunarTitleStr, vViewLine);
        }
        // Turns the numeric id back into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
