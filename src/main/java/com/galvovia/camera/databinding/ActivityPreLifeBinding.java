/*
 * Inflates and binds the pre-life screen, a ConstraintLayout with a start button image, a frames
 * image, a scan animation, a top bar and a subtitle image. inflate creates the view tree
 * unattached, optionally adds it to the parent, then hands it to bind. bind checks each child in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bf.widgets.ScanAnimationView;
import com.frame.main.widget.BaseTopbarView;
import com.galvovia.camera.R;

public final class ActivityPreLifeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vImageBtnStart;

  @NonNull
  public final ImageView vImageFrames;

  @NonNull
  public final ScanAnimationView vScan;

  @NonNull
  public final BaseTopbarView vTopbar;

  @NonNull
  public final ImageView vTvSubtitle;

  private ActivityPreLifeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vImageBtnStart, @NonNull ImageView vImageFrames,
      @NonNull ScanAnimationView vScan, @NonNull BaseTopbarView vTopbar,
      @NonNull ImageView vTvSubtitle) {
    this.rootView = rootView;
    this.vImageBtnStart = vImageBtnStart;
    this.vImageFrames = vImageFrames;
    this.vScan = vScan;
    this.vTopbar = vTopbar;
    this.vTvSubtitle = vTvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the caller's flag alone decides attachment, through addView
    // below. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_pre_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreLifeBinding bind(@NonNull View rootView) {
    int id;
    // The normal path returns from inside this labeled block, so the code after it runs only when
    // some lookup came back null.
    missingId: {
      id = R.id.vImageBtnStart;
      ImageView vImageBtnStart = rootView.findViewById(id);
      if (vImageBtnStart == null) {
        break missingId;
      }

      id = R.id.vImageFrames;
      ImageView vImageFrames = rootView.findViewById(id);
      if (vImageFrames == null) {
        break missingId;
      }

      id = R.id.vScan;
      ScanAnimationView vScan = rootView.findViewById(id);
      if (vScan == null) {
        break missingId;
      }

      // vTopbar is looked up with an ID from a different R class than its siblings.
      id = com.camera.funfun.R.id.vTopbar;
      BaseTopbarView vTopbar = rootView.findViewById(id);
      if (vTopbar == null) {
        break missingId;
      }

      id = R.id.vTvSubtitle;
      ImageView vTvSubtitle = rootView.findViewById(id);
      if (vTvSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPreLifeBinding((ConstraintLayout) rootView, vImageBtnStart, vImageFrames,
          vScan, vTopbar, vTvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
