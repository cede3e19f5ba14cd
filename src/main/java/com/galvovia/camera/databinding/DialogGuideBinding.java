package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.galvovia.camera.R;

/**
 * Typed access to dialog_guide: close and ok buttons, the banner image and the ad card with its frame.
 */
public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View closeBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ImageView tvBanner;

  @NonNull
  public final View vCardAdBox;

  @NonNull
  public final FrameLayout vFrameAdBox;

  private DialogGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View closeBtn, @NonNull TextView okBtn, @NonNull ImageView tvBanner, @NonNull View vCardAdBox, @NonNull FrameLayout vFrameAdBox) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.okBtn = okBtn;
    this.tvBanner = tvBanner;
    this.vCardAdBox = vCardAdBox;
    this.vFrameAdBox = vFrameAdBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      View closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tv_banner;
      ImageView tvBanner = rootView.findViewById(id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.vCardAdBox;
      View vCardAdBox = rootView.findViewById(id);
      if (vCardAdBox == null) {
        break missingId;
      }

      id = R.id.vFrameAdBox;
      FrameLayout vFrameAdBox = rootView.findViewById(id);
      if (vFrameAdBox == null) {
        break missingId;
      }

      return new DialogGuideBinding((ConstraintLayout) rootView, closeBtn, okBtn, tvBanner, vCardAdBox, vFrameAdBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
