/*
 * Binds the activity_fix_picture layout to its single ImageFilterView for the result image.
 * inflate builds the tree detached, attaches it only on request, and delegates to bind, which
 * throws if the view is absent.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.camera.funfun.R;

public final class ActivityFixPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView vImageResult;

  private ActivityFixPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView vImageResult) {
    this.rootView = rootView;
    this.vImageResult = vImageResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.galvovia.camera.R, while the vImageResult id comes from
    // com.camera.funfun.R. Both must refer to the same inflated tree.
    View root = inflater.inflate(com.galvovia.camera.R.layout.activity_fix_picture, parent, false);
    // Attaching is done after inflating so the returned root is the layout's own view, not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any failure names vImageResult.
      id = R.id.vImageResult;
      ImageFilterView vImageResult = rootView.findViewById(id);
      if (vImageResult == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the layout root.
      return new ActivityFixPictureBinding((ConstraintLayout) rootView, vImageResult);
    }
    // The resource name of the id that was not found becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
