/*
 * Binds the activity_greeting layout to two FrameLayouts, a change button and a content container.
 * inflate builds the tree detached, attaches it only on request, and passes it to bind. bind
 * checks the button first, then the container, and throws on the first missing one.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvovia.camera.R;

public final class ActivityGreetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnChange;

  @NonNull
  public final FrameLayout contentView;

  private ActivityGreetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnChange, @NonNull FrameLayout contentView) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_change comes from this package's R, while content_view below comes from
      // com.camera.funfun.R. Both must resolve inside the same tree.
      id = R.id.btn_change;
      FrameLayout btnChange = rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.content_view;
      FrameLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ActivityGreetingBinding((ConstraintLayout) rootView, btnChange, contentView);
    }
    // id holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
