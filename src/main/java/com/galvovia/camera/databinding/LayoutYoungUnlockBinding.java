/*
 * Binds the layout_young_unlock layout, whose root is a FrameLayout, to typed fields for an unlock
 * button view, an icon, two text views and the root itself. inflate builds the tree and calls
 * bind. bind checks each required child in order and stops at the first one missing, throwing with
 * that child's resource name. Because every check passes before the constructor runs, all fields
 * are non-null once a binding exists.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bf.view.UnlockBtnView;
import com.camera.funfun.R;

public final class LayoutYoungUnlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UnlockBtnView btnUnlock;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final FrameLayout layoutUnlockYoung;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private LayoutYoungUnlockBinding(@NonNull FrameLayout rootView, @NonNull UnlockBtnView btnUnlock,
      @NonNull ImageView icon1, @NonNull FrameLayout layoutUnlockYoung, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.icon1 = icon1;
    this.layoutUnlockYoung = layoutUnlockYoung;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoungUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoungUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from the parent, but the root is attached only when attachToParent is
    // true. In that case parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(com.galvovia.camera.R.layout.layout_young_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoungUnlockBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search lets the break below report which view failed. For example,
    // if text_2 is absent, btn_unlock, icon_1 and text_1 have already been found, and the message
    // names text_2.
    missingId: {
      id = R.id.btn_unlock;
      UnlockBtnView btnUnlock = (UnlockBtnView) rootView.findViewById(id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.icon_1;
      ImageView icon1 = (ImageView) rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      // layoutUnlockYoung is the root itself, not a child, so no lookup or null check applies.
      // Because this cast comes before the text lookups, a root that is not a FrameLayout throws
      // ClassCastException before text_1 or text_2 is searched.
      FrameLayout layoutUnlockYoung = (FrameLayout) rootView;

      id = com.galvovia.camera.R.id.text_1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.text_2;
      TextView text2 = (TextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // The root is cast a second time here for the private field, so rootView and
      // layoutUnlockYoung refer to the same FrameLayout.
      return new LayoutYoungUnlockBinding((FrameLayout) rootView, btnUnlock, icon1,
          layoutUnlockYoung, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
