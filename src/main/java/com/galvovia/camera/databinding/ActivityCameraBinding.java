package com.galvovia.camera.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bf.common.ui.widget.RoundCornerImageView;
import com.camera.funfun.R;

/**
 * Binding for the camera screen. Its root must be a LinearLayout and all seven child views must
 * exist, or bind throws.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RoundCornerImageView btnSelectFromGallery;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final GLSurfaceView cameraView;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final View takePhoto;

  @NonNull
  public final TextView tvTitle;

  private ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RoundCornerImageView btnSelectFromGallery,
      @NonNull ConstraintLayout cameraContainer, @NonNull GLSurfaceView cameraView,
      @NonNull ImageView switchCamera, @NonNull View takePhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnSelectFromGallery = btnSelectFromGallery;
    this.cameraContainer = cameraContainer;
    this.cameraView = cameraView;
    this.switchCamera = switchCamera;
    this.takePhoto = takePhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies layout params. attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(com.galvovia.camera.R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first missing view stops the rest, so only that one is named
    // in the exception.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_select_from_gallery;
      RoundCornerImageView btnSelectFromGallery = rootView.findViewById(id);
      if (btnSelectFromGallery == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.camera_container;
      ConstraintLayout cameraContainer = rootView.findViewById(id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.camera_view;
      GLSurfaceView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      // Typed as plain View, so any widget carrying this id satisfies the lookup.
      id = R.id.take_photo;
      View takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      // This id comes from yet another R class; only its integer value must match the layout's.
      id = com.x.s.ig.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityCameraBinding((LinearLayout) rootView, backBtn, btnSelectFromGallery,
          cameraContainer, cameraView, switchCamera, takePhoto, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
