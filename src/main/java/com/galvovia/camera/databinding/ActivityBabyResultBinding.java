/*
 * Wraps the inflated baby-result screen and gives typed, non-null references to its content card,
 * main layout, two parent frames, three corner images, heart image, top bar and four indicator
 * views. inflate builds the view tree and hands its root to bind, which looks up every child once
 * by ID and passes them all to the private constructor. After that, callers read the public fields
 * instead of searching the tree again. bind expects the layout's top view to be a
 * ConstraintLayout, because it casts the root to that type.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bf.commonlib.util.widget.BaseTopbarView;
import com.bf.view.CornerImageView;
import com.camera.funfun.R;

public final class ActivityBabyResultBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot so callers reach it via the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView vCardContentBox;

  @NonNull
  public final ConstraintLayout vClMainBox;

  @NonNull
  public final FrameLayout vFrameFatherBox;

  @NonNull
  public final FrameLayout vFrameMotherBox;

  @NonNull
  public final CornerImageView vImageBaby;

  @NonNull
  public final CornerImageView vImageFather;

  @NonNull
  public final ImageView vImageLove;

  @NonNull
  public final CornerImageView vImageMother;

  @NonNull
  public final BaseTopbarView vTopbar;

  /**
   * The four indicator fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View vVIndicatorFour;

  @NonNull
  public final View vVIndicatorOne;

  @NonNull
  public final View vVIndicatorThree;

  @NonNull
  public final View vVIndicatorTwo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the fields can therefore be used without null checks.
   */
  private ActivityBabyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView vCardContentBox, @NonNull ConstraintLayout vClMainBox,
      @NonNull FrameLayout vFrameFatherBox, @NonNull FrameLayout vFrameMotherBox,
      @NonNull CornerImageView vImageBaby, @NonNull CornerImageView vImageFather,
      @NonNull ImageView vImageLove, @NonNull CornerImageView vImageMother,
      @NonNull BaseTopbarView vTopbar, @NonNull View vVIndicatorFour, @NonNull View vVIndicatorOne,
      @NonNull View vVIndicatorThree, @NonNull View vVIndicatorTwo) {
    this.rootView = rootView;
    this.vCardContentBox = vCardContentBox;
    this.vClMainBox = vClMainBox;
    this.vFrameFatherBox = vFrameFatherBox;
    this.vFrameMotherBox = vFrameMotherBox;
    this.vImageBaby = vImageBaby;
    this.vImageFather = vImageFather;
    this.vImageLove = vImageLove;
    this.vImageMother = vImageMother;
    this.vTopbar = vTopbar;
    this.vVIndicatorFour = vVIndicatorFour;
    this.vVIndicatorOne = vVIndicatorOne;
    this.vVIndicatorThree = vVIndicatorThree;
    this.vVIndicatorTwo = vVIndicatorTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is detached and gets no layout params from a
    // parent; the caller must add it somewhere, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below, because
    // LayoutInflater returns the parent rather than the new view when asked to attach, and bind
    // would then search and cast the wrong view. The parent is still passed so its layout params
    // apply to the root.
    View root = inflater.inflate(com.galvovia.camera.R.layout.activity_baby_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break leaves this block, skips the return and falls through to the throw, with id still
    // holding the ID that failed. For example, if vImageLove is absent, id equals its ID and the
    // message carries its resource name.
    missingId: {
      // IDs come from two R classes, one imported and one fully qualified; each step must use the
      // same constant for id and for findViewById, or the error would name the wrong view.
      id = R.id.vCardContentBox;
      CardView vCardContentBox = rootView.findViewById(R.id.vCardContentBox);
      if (vCardContentBox == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.vClMainBox;
      ConstraintLayout vClMainBox = rootView.findViewById(com.galvovia.camera.R.id.vClMainBox);
      if (vClMainBox == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.vFrameFatherBox;
      FrameLayout vFrameFatherBox = rootView.findViewById(com.galvovia.camera.R.id.vFrameFatherBox);
      if (vFrameFatherBox == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.vFrameMotherBox;
      FrameLayout vFrameMotherBox = rootView.findViewById(com.galvovia.camera.R.id.vFrameMotherBox);
      if (vFrameMotherBox == null) {
        break missingId;
      }

      id = R.id.vImageBaby;
      CornerImageView vImageBaby = rootView.findViewById(R.id.vImageBaby);
      if (vImageBaby == null) {
        break missingId;
      }

      id = R.id.vImageFather;
      CornerImageView vImageFather = rootView.findViewById(R.id.vImageFather);
      if (vImageFather == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.vImageLove;
      ImageView vImageLove = rootView.findViewById(com.galvovia.camera.R.id.vImageLove);
      if (vImageLove == null) {
        break missingId;
      }

      id = R.id.vImageMother;
      CornerImageView vImageMother = rootView.findViewById(R.id.vImageMother);
      if (vImageMother == null) {
        break missingId;
      }

      id = R.id.vTopbar;
      BaseTopbarView vTopbar = rootView.findViewById(R.id.vTopbar);
      if (vTopbar == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.vVIndicatorFour;
      View vVIndicatorFour = rootView.findViewById(com.galvovia.camera.R.id.vVIndicatorFour);
      if (vVIndicatorFour == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.vVIndicatorOne;
      View vVIndicatorOne = rootView.findViewById(com.galvovia.camera.R.id.vVIndicatorOne);
      if (vVIndicatorOne == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.vVIndicatorThree;
      View vVIndicatorThree = rootView.findViewById(com.galvovia.camera.R.id.vVIndicatorThree);
      if (vVIndicatorThree == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.vVIndicatorTwo;
      View vVIndicatorTwo = rootView.findViewById(com.galvovia.camera.R.id.vVIndicatorTwo);
      if (vVIndicatorTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityBabyResultBinding((ConstraintLayout) rootView, vCardContentBox, vClMainBox,
          vFrameFatherBox, vFrameMotherBox, vImageBaby, vImageFather, vImageLove, vImageMother,
          vTopbar, vVIndicatorFour, vVIndicatorOne, vVIndicatorThree, vVIndicatorTwo);
    }
    // Turns the numeric ID into its package:type/name form for the message; an ID unknown to these
    // resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
