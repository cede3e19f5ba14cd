/*
 * Holds the FrameLayout root of the sdk_notification_lucky layout, with no child fields. inflate
 * creates the tree and passes it to bind, which only checks for null and casts the root.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvovia.camera.R;

public final class SdkNotificationLuckyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SdkNotificationLuckyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkNotificationLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkNotificationLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the root is attached only on request. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sdk_notification_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkNotificationLuckyBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass the cast and be stored as the root. The check
    // throws a NullPointerException with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SdkNotificationLuckyBinding((FrameLayout) rootView);
  }
}
