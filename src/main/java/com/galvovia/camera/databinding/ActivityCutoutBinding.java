package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bf.cutout.view.BfCutoutEditView;
import com.x.s.ig.R;

/**
 * Binding for the cutout editor: five required children under a LinearLayout root, each non-null
 * once built.
 */
public final class ActivityCutoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final BfCutoutEditView edit;

  @NonNull
  public final RelativeLayout top;

  private ActivityCutoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull ImageView btnBack, @NonNull TextView btnSave, @NonNull BfCutoutEditView edit,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.edit = edit;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; parent only resolves root layout params and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(com.galvovia.camera.R.layout.activity_cutout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view; id then names that view, and later ones go
    // unchecked.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      // This id and the next three come from R classes other than the imported one; findViewById
      // matches only the integer.
      id = com.camera.funfun.R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.edit;
      BfCutoutEditView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The root cast occurs only after all five lookups pass, so a wrong root type surfaces as
      // ClassCastException.
      return new ActivityCutoutBinding((LinearLayout) rootView, bottom, btnBack, btnSave, edit,
          top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
