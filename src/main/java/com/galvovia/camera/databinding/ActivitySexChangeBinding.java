/*
 * Gives typed access to the activity_sex_change layout, a FrameLayout root with two
 * SmartImageViews, two ImageViews and a TextView. inflate creates the tree and passes its root to
 * bind. bind takes contentView from the root itself, then resolves the other five children by id
 * in order. It either constructs the holder or throws, naming the first missing id.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bf.view.SmartImageView;
import com.camera.funfun.R;

public final class ActivitySexChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind fills this from the root itself rather than by an id lookup, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final SmartImageView ivResult;

  @NonNull
  public final ImageView ivResultGender;

  @NonNull
  public final SmartImageView ivYourself;

  @NonNull
  public final ImageView ivYourselfGender;

  @NonNull
  public final TextView tvDesc;

  private ActivitySexChangeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentView, @NonNull SmartImageView ivResult,
      @NonNull ImageView ivResultGender, @NonNull SmartImageView ivYourself,
      @NonNull ImageView ivYourselfGender, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivResult = ivResult;
    this.ivResultGender = ivResultGender;
    this.ivYourself = ivYourself;
    this.ivYourselfGender = ivYourselfGender;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySexChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySexChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is read from com.galvovia.camera.R, while most ids below come from the
    // imported com.camera.funfun.R.
    View root = inflater.inflate(com.galvovia.camera.R.layout.activity_sex_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySexChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once. No break can happen before id is first assigned, so the
      // message path always has an id.
      FrameLayout contentView = (FrameLayout) rootView;

      // The four iv_ ids come from the imported com.camera.funfun.R. tv_desc comes from
      // com.x.s.ig.R.
      id = R.id.iv_result;
      SmartImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_result_gender;
      ImageView ivResultGender = rootView.findViewById(id);
      if (ivResultGender == null) {
        break missingId;
      }

      id = R.id.iv_yourself;
      SmartImageView ivYourself = rootView.findViewById(id);
      if (ivYourself == null) {
        break missingId;
      }

      id = R.id.iv_yourself_gender;
      ImageView ivYourselfGender = rootView.findViewById(id);
      if (ivYourselfGender == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // rootView and contentView are passed as the same FrameLayout, cast twice.
      return new ActivitySexChangeBinding((FrameLayout) rootView, contentView, ivResult,
          ivResultGender, ivYourself, ivYourselfGender, tvDesc);
    }
    // The name shown is the one the root's resources give for the last id tried before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
