/*
 * Wraps the sdk_notification_everning layout, which exposes no child views, so the binding carries
 * only its FrameLayout root. inflate builds the tree and passes it to bind. bind looks up no ids;
 * it only rejects null and casts the root.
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

public final class SdkNotificationEverningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SdkNotificationEverningBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkNotificationEverningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkNotificationEverningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it. Otherwise the
    // root is returned detached, with layout params from the parent.
    View root = inflater.inflate(R.layout.sdk_notification_everning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkNotificationEverningBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave the binding holding a null root. This check turns that
    // case into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SdkNotificationEverningBinding((FrameLayout) rootView);
  }
}
