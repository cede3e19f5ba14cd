/*
 * Binds a ConstraintLayout tree with a FrameLayout, a Button and two ImageViews, one of them
 * reached through the btn_back ID. Both inflate overloads inflate the layout and delegate to bind,
 * which looks the four children up in order and builds the immutable binding only if every lookup
 * succeeds, otherwise throwing with the first missing ID's resource name.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.x.s.ig.R;

public final class BfActivityApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView image;

  private BfActivityApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull Button btnApply, @NonNull ImageView btnBack,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfActivityApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfActivityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant comes from com.galvovia.camera.R while the imported R is com.x.s.ig.R; it
    // is inflated unattached so that bind receives the new tree rather than the parent.
    View root = inflater.inflate(com.galvovia.camera.R.layout.bf_activity_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfActivityApplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that, on a break out of the block, it names the view
      // that was not found. Example: if btn_apply is absent, adContainer is found, id holds the
      // btn_apply value and the message names it.
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The next two IDs come from com.camera.funfun.R while ad_container and image use
      // com.x.s.ig.R; findViewById matches only the integer, so each constant must equal the
      // view's ID in this tree.
      id = com.camera.funfun.R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new BfActivityApplyBinding((ConstraintLayout) rootView, adContainer, btnApply, btnBack,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
