/*
 * Gives typed access to the activity_take_photo layout: back and camera-switch icons, a gallery
 * button, a camera container holding a CameraView, a capture view and a title. The root is a
 * LinearLayout. Both inflate methods lead to bind, which walks seven ids in constructor order. It
 * returns a holder only when every one is found, and otherwise throws with the resource name of
 * the first gap. Callers use the public final fields and getRoot, and the holder itself has no
 * other behaviour.
 */
package com.galvovia.camera.databinding;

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
import com.otaliastudios.cameraview.CameraView;

public final class ActivityTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RoundCornerImageView btnSelectFromGallery;

  /**
   * Typed as ConstraintLayout. A view under camera_container of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView switchCamera;

  /**
   * Declared as plain View, so the layout may use any view class for take_photo.
   */
  @NonNull
  public final View takePhoto;

  @NonNull
  public final TextView tvTitle;

  private ActivityTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RoundCornerImageView btnSelectFromGallery,
      @NonNull ConstraintLayout cameraContainer, @NonNull CameraView cameraView,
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
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. The root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name uses the full com.galvovia.camera.R because the imported R is
    // com.camera.funfun.R. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(com.galvovia.camera.R.layout.activity_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the error. With back_btn and switch_camera both absent, the message
      // names back_btn.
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

      // camera_container is read from com.galvovia.camera.R, unlike the other ids, which come from
      // the imported com.camera.funfun.R or from com.x.s.ig.R.
      id = com.galvovia.camera.R.id.camera_container;
      ConstraintLayout cameraContainer = rootView.findViewById(id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.camera_view;
      // CameraView comes from the com.otaliastudios.cameraview library. The view with this id in
      // the layout must be of that class or the assignment fails with ClassCastException.
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.take_photo;
      // Because takePhoto is a plain View, this lookup can only fail by the id being absent, never
      // by its class.
      View takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      // tv_title is the one id in this chain read from com.x.s.ig.R.
      id = com.x.s.ig.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs last, after all seven children are found.
      return new ActivityTakePhotoBinding((LinearLayout) rootView, backBtn, btnSelectFromGallery,
          cameraContainer, cameraView, switchCamera, takePhoto, tvTitle);
    }
    // The id used here is whatever was assigned just before the failed lookup, such as
    // com.x.s.ig.R.id.tv_title if only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
