/*
 * Binds the activity_edit layout: a crop image view, a top bar, and a crop bar that is exposed as
 * its own nested binding rather than as a raw view. inflate always builds the tree detached and
 * then delegates to bind. bind resolves the crop bar first and binds its subtree before checking
 * the remaining two views.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bf.commonlib.util.widget.BaseTopbarView;
import com.bf.view.AnimationCropImageView;
import com.galvovia.camera.R;

public final class ActivityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view with id cropBarView, so its children are reached through
   * this object.
   */
  @NonNull
  public final ImageEditCropLayoutViewstubBinding cropBarView;

  @NonNull
  public final AnimationCropImageView cropImageCiew;

  @NonNull
  public final BaseTopbarView vTopBar;

  private ActivityEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageEditCropLayoutViewstubBinding cropBarView,
      @NonNull AnimationCropImageView cropImageCiew, @NonNull BaseTopbarView vTopBar) {
    this.rootView = rootView;
    this.cropBarView = cropBarView;
    this.cropImageCiew = cropImageCiew;
    this.vTopBar = vTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cropBarView;
      View cropBarView = rootView.findViewById(id);
      if (cropBarView == null) {
        break missingId;
      }
      // The nested bind runs right away on the found view. If it fails on its own ids, that error
      // surfaces before cropImageCiew or vTopBar are checked.
      ImageEditCropLayoutViewstubBinding cropBarViewBinding = ImageEditCropLayoutViewstubBinding.bind(cropBarView);

      id = R.id.cropImageCiew;
      AnimationCropImageView cropImageCiew = rootView.findViewById(id);
      if (cropImageCiew == null) {
        break missingId;
      }

      // vTopBar, with a capital B, is read from com.camera.funfun.R. It is a different id name
      // from the vTopbar used by other layouts.
      id = com.camera.funfun.R.id.vTopBar;
      BaseTopbarView vTopBar = rootView.findViewById(id);
      if (vTopBar == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that type at the layout root.
      return new ActivityEditBinding((LinearLayout) rootView, cropBarViewBinding, cropImageCiew,
          vTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
