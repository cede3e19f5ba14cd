package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bf.commonlib.util.widget.BaseTopbarView;
import com.bf.view.CornerImageView;
import com.camera.funfun.R;

/**
 * Holds typed references to every view in the beauty result layout. Each field is set once in bind
 * and is never null, because bind throws instead of building a partial binding.
 */
public final class ActivityBeautyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vClContentBox;

  @NonNull
  public final ConstraintLayout vClContentMainBox;

  @NonNull
  public final ConstraintLayout vClOtherBox;

  @NonNull
  public final ConstraintLayout vClOtherImageBox;

  @NonNull
  public final ConstraintLayout vClTitleBox;

  @NonNull
  public final ConstraintLayout vClYourBox;

  @NonNull
  public final ConstraintLayout vClYourImageBox;

  @NonNull
  public final CornerImageView vImaegOther;

  @NonNull
  public final ImageView vImageOtherCrown;

  @NonNull
  public final ImageView vImageOtherFireworks;

  @NonNull
  public final ImageView vImageVs;

  @NonNull
  public final CornerImageView vImageYour;

  @NonNull
  public final ImageView vImageYourCrown;

  @NonNull
  public final ImageView vImageYourFireworks;

  @NonNull
  public final BaseTopbarView vTopbar;

  @NonNull
  public final TextView vTvOtherScore;

  @NonNull
  public final TextView vTvYourScore;

  private ActivityBeautyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vClContentBox, @NonNull ConstraintLayout vClContentMainBox,
      @NonNull ConstraintLayout vClOtherBox, @NonNull ConstraintLayout vClOtherImageBox,
      @NonNull ConstraintLayout vClTitleBox, @NonNull ConstraintLayout vClYourBox,
      @NonNull ConstraintLayout vClYourImageBox, @NonNull CornerImageView vImaegOther,
      @NonNull ImageView vImageOtherCrown, @NonNull ImageView vImageOtherFireworks,
      @NonNull ImageView vImageVs, @NonNull CornerImageView vImageYour,
      @NonNull ImageView vImageYourCrown, @NonNull ImageView vImageYourFireworks,
      @NonNull BaseTopbarView vTopbar, @NonNull TextView vTvOtherScore,
      @NonNull TextView vTvYourScore) {
    this.rootView = rootView;
    this.vClContentBox = vClContentBox;
    this.vClContentMainBox = vClContentMainBox;
    this.vClOtherBox = vClOtherBox;
    this.vClOtherImageBox = vClOtherImageBox;
    this.vClTitleBox = vClTitleBox;
    this.vClYourBox = vClYourBox;
    this.vClYourImageBox = vClYourImageBox;
    this.vImaegOther = vImaegOther;
    this.vImageOtherCrown = vImageOtherCrown;
    this.vImageOtherFireworks = vImageOtherFireworks;
    this.vImageVs = vImageVs;
    this.vImageYour = vImageYour;
    this.vImageYourCrown = vImageYourCrown;
    this.vImageYourFireworks = vImageYourFireworks;
    this.vTopbar = vTopbar;
    this.vTvOtherScore = vTvOtherScore;
    this.vTvYourScore = vTvYourScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout params are not resolved against any container and the
   * view stays detached.
   */
  @NonNull
  public static ActivityBeautyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is done separately below.
    View root = inflater.inflate(com.galvovia.camera.R.layout.activity_beauty_result, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all seventeen child views under rootView. The first one not found ends the search and
   * is the only one reported by name.
   */
  @NonNull
  public static ActivityBeautyResultBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it is exactly the id that failed.
    int id;
    missingId: {
      id = R.id.vClContentBox;
      ConstraintLayout vClContentBox = rootView.findViewById(id);
      if (vClContentBox == null) {
        break missingId;
      }

      // Ids here come from more than one R class. findViewById compares only the integer, so each
      // must equal the id the inflated layout assigned.
      id = com.galvovia.camera.R.id.vClContentMainBox;
      ConstraintLayout vClContentMainBox = rootView.findViewById(id);
      if (vClContentMainBox == null) {
        break missingId;
      }

      id = R.id.vClOtherBox;
      ConstraintLayout vClOtherBox = rootView.findViewById(id);
      if (vClOtherBox == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.vClOtherImageBox;
      ConstraintLayout vClOtherImageBox = rootView.findViewById(id);
      if (vClOtherImageBox == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.vClTitleBox;
      ConstraintLayout vClTitleBox = rootView.findViewById(id);
      if (vClTitleBox == null) {
        break missingId;
      }

      id = R.id.vClYourBox;
      ConstraintLayout vClYourBox = rootView.findViewById(id);
      if (vClYourBox == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.vClYourImageBox;
      ConstraintLayout vClYourImageBox = rootView.findViewById(id);
      if (vClYourImageBox == null) {
        break missingId;
      }

      id = R.id.vImaegOther;
      CornerImageView vImaegOther = rootView.findViewById(id);
      if (vImaegOther == null) {
        break missingId;
      }

      id = R.id.vImageOtherCrown;
      ImageView vImageOtherCrown = rootView.findViewById(id);
      if (vImageOtherCrown == null) {
        break missingId;
      }

      id = R.id.vImageOtherFireworks;
      ImageView vImageOtherFireworks = rootView.findViewById(id);
      if (vImageOtherFireworks == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.vImageVs;
      ImageView vImageVs = rootView.findViewById(id);
      if (vImageVs == null) {
        break missingId;
      }

      id = R.id.vImageYour;
      CornerImageView vImageYour = rootView.findViewById(id);
      if (vImageYour == null) {
        break missingId;
      }

      id = R.id.vImageYourCrown;
      ImageView vImageYourCrown = rootView.findViewById(id);
      if (vImageYourCrown == null) {
        break missingId;
      }

      id = R.id.vImageYourFireworks;
      ImageView vImageYourFireworks = rootView.findViewById(id);
      if (vImageYourFireworks == null) {
        break missingId;
      }

      id = R.id.vTopbar;
      BaseTopbarView vTopbar = rootView.findViewById(id);
      if (vTopbar == null) {
        break missingId;
      }

      id = R.id.vTvOtherScore;
      TextView vTvOtherScore = rootView.findViewById(id);
      if (vTvOtherScore == null) {
        break missingId;
      }

      id = R.id.vTvYourScore;
      TextView vTvYourScore = rootView.findViewById(id);
      if (vTvYourScore == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root of another type fails here with
      // ClassCastException, not with the missing-id message.
      return new ActivityBeautyResultBinding((ConstraintLayout) rootView, vClContentBox,
          vClContentMainBox, vClOtherBox, vClOtherImageBox, vClTitleBox, vClYourBox,
          vClYourImageBox, vImaegOther, vImageOtherCrown, vImageOtherFireworks, vImageVs,
          vImageYour, vImageYourCrown, vImageYourFireworks, vTopbar, vTvOtherScore, vTvYourScore);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
