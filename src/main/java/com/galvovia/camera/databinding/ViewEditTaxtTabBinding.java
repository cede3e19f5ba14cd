package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.galvovia.camera.R;

/**
 * Typed access to view_edit_taxt_tab: the tab name over its background and the underline.
 */
public final class ViewEditTaxtTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vTvName;

  @NonNull
  public final View vVBackground;

  @NonNull
  public final View vVLine;

  private ViewEditTaxtTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vTvName, @NonNull View vVBackground, @NonNull View vVLine) {
    this.rootView = rootView;
    this.vTvName = vTvName;
    this.vVBackground = vVBackground;
    this.vVLine = vVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTaxtTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTaxtTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_edit_taxt_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTaxtTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vTvName;
      TextView vTvName = rootView.findViewById(id);
      if (vTvName == null) {
        break missingId;
      }

      id = R.id.vVBackground;
      View vVBackground = rootView.findViewById(id);
      if (vVBackground == null) {
        break missingId;
      }

      id = R.id.vVLine;
      View vVLine = rootView.findViewById(id);
      if (vVLine == null) {
        break missingId;
      }

      return new ViewEditTaxtTabBinding((ConstraintLayout) rootView, vTvName, vVBackground, vVLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
