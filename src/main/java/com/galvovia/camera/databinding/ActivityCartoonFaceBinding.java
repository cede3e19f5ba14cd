package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvovia.camera.R;

/**
 * Binding for the cartoon face layout: four required children under a ConstraintLayout root, all
 * non-null once constructed.
 */
public final class ActivityCartoonFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vClBox;

  @NonNull
  public final ImageFilterView vImageOriginal;

  @NonNull
  public final ImageFilterView vImageResult;

  @NonNull
  public final TextView vTvReupload;

  private ActivityCartoonFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vClBox, @NonNull ImageFilterView vImageOriginal,
      @NonNull ImageFilterView vImageResult, @NonNull TextView vTvReupload) {
    this.rootView = rootView;
    this.vClBox = vClBox;
    this.vImageOriginal = vImageOriginal;
    this.vImageResult = vImageResult;
    this.vTvReupload = vTvReupload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cartoon_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonFaceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction and falls through to the exception, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.vClBox;
      ConstraintLayout vClBox = rootView.findViewById(id);
      if (vClBox == null) {
        break missingId;
      }

      id = R.id.vImageOriginal;
      ImageFilterView vImageOriginal = rootView.findViewById(id);
      if (vImageOriginal == null) {
        break missingId;
      }

      // Read from a different R class than the rest; findViewById matches only the integer value.
      id = com.camera.funfun.R.id.vImageResult;
      ImageFilterView vImageResult = rootView.findViewById(id);
      if (vImageResult == null) {
        break missingId;
      }

      id = R.id.vTvReupload;
      TextView vTvReupload = rootView.findViewById(id);
      if (vTvReupload == null) {
        break missingId;
      }

      return new ActivityCartoonFaceBinding((ConstraintLayout) rootView, vClBox, vImageOriginal,
          vImageResult, vTvReupload);
    }
    // Resolves the numeric id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
