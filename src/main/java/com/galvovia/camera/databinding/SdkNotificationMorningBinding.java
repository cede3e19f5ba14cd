/*
 * Holds only the FrameLayout root of the sdk_notification_morning layout, since no child views are
 * exposed. inflate builds the tree and hands it to bind, which rejects null and casts the root.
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

public final class SdkNotificationMorningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SdkNotificationMorningBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkNotificationMorningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkNotificationMorningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still supplies layout
    // params. addView then attaches once when asked, and this requires a non-null parent.
    View root = inflater.inflate(R.layout.sdk_notification_morning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkNotificationMorningBinding bind(@NonNull View rootView) {
    // A null root is stopped here with the message rootView. Otherwise the cast below would accept
    // null and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SdkNotificationMorningBinding((FrameLayout) rootView);
  }
}
