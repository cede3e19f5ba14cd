/*
 * Gives callers the save and share buttons of the layout_func_save_share layout as typed fields,
 * so they need no repeated lookups. Callers either inflate the layout, which passes the new root
 * to bind, or call bind on a root they already have. Both paths end in the private constructor, so
 * every instance holds non-null views.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.camera.funfun.R;

public final class LayoutFuncSaveShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ConstraintLayout vClSaveAndBox;

  private LayoutFuncSaveShareBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnShare, @NonNull ConstraintLayout vClSaveAndBox) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.vClSaveAndBox = vClSaveAndBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuncSaveShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuncSaveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes its layout params from it, and attaching waits
    // until the next step. attachToParent may be true only with a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(com.galvovia.camera.R.layout.layout_func_save_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuncSaveShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, and the first miss breaks out of this
    // block. The exception below therefore names exactly that view. For example, a missing
    // btn_save is reported by name and btn_share is never searched.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = (Button) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      // The container field is the root itself, so vClSaveAndBox and getRoot return the same
      // object. The root must be a ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout vClSaveAndBox = (ConstraintLayout) rootView;

      return new LayoutFuncSaveShareBinding((ConstraintLayout) rootView, btnSave, btnShare,
          vClSaveAndBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
