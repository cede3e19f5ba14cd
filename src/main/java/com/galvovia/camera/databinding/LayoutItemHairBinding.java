/*
 * Binds the layout_item_hair layout to typed fields for its card, image, two text views and a
 * plain view. inflate builds the view tree and hands its root to bind. bind finds the five
 * children by id in a fixed order and calls the constructor only after all are found, so no field
 * is null. A missing child raises an exception naming its resource, and a root that is not a
 * ConstraintLayout fails its cast.
 */
package com.galvovia.camera.databinding;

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

import com.galvovia.camera.R;

public final class LayoutItemHairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView flBorder;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final View vBorder;

  private LayoutItemHairBinding(@NonNull ConstraintLayout rootView, @NonNull CardView flBorder,
      @NonNull ImageView ivImage, @NonNull TextView tvTitle, @NonNull TextView tvVip,
      @NonNull View vBorder) {
    this.rootView = rootView;
    this.flBorder = flBorder;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
    this.vBorder = vBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the root take the parent's layout params without
    // being attached. Attaching, if asked for, happens once through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_item_hair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHairBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup, so breaking out on a null result leaves the missing
    // view's id for the error message. For example, if iv_image is absent, fl_border has already
    // passed, tv_title is never searched, and the message names iv_image.
    missingId: {
      id = R.id.fl_border;
      CardView flBorder = (CardView) rootView.findViewById(id);
      if (flBorder == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = (TextView) rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.v_border;
      // vBorder is found as a plain View, so any view type carrying v_border in the layout is
      // accepted without a cast.
      View vBorder = rootView.findViewById(id);
      if (vBorder == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. Casting the root to ConstraintLayout throws
      // ClassCastException if the layout's root is another type.
      return new LayoutItemHairBinding((ConstraintLayout) rootView, flBorder, ivImage, tvTitle,
          tvVip, vBorder);
    }
    // This line runs only after a break, so id is already assigned. getResourceName turns that id
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
