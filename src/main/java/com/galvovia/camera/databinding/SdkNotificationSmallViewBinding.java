/*
 * Binds the sdk_notification_small_view layout's FrameLayout root and its three text views.
 * inflate builds the tree and hands it to bind. bind finds the views in order, content 1 to 3, and
 * builds the binding only when all three exist. The first missing one raises an exception naming
 * its resource.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvovia.camera.R;

public final class SdkNotificationSmallViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  private SdkNotificationSmallViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3) {
    this.rootView = rootView;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkNotificationSmallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkNotificationSmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from the parent, and attachment happens only through addView below.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.sdk_notification_small_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkNotificationSmallViewBinding bind(@NonNull View rootView) {
    int id;
    // Each search first records its id, so a null result can break out with the failing id still
    // set. For example, with tv_content_2 absent, tv_content_1 is found, tv_content_3 is skipped,
    // and the message names tv_content_2.
    missingId: {
      id = R.id.tv_content_1;
      TextView tvContent1 = (TextView) rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = (TextView) rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      TextView tvContent3 = (TextView) rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      // Reached only when all three text views exist. The root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new SdkNotificationSmallViewBinding((FrameLayout) rootView, tvContent1, tvContent2,
          tvContent3);
    }
    // id is always set on this path because it is reached only by a break. Its resource name makes
    // the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
