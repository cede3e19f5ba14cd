/*
 * Binds a FrameLayout tree holding another FrameLayout, two ViewStubs and a BaseTopbarView. Both
 * inflate overloads inflate the layout and hand it to bind, which resolves each child by ID in a
 * fixed order and either returns a full binding through the private constructor or throws naming
 * the first missing ID. The stubs are held as stubs: any content they later inflate is not
 * reachable through this binding.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bf.commonlib.util.widget.BaseTopbarView;
import com.galvovia.camera.R;

public final class BaseFuncActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameAd;

  /**
   * Refers to the ViewStub object itself; once a stub is inflated it is removed from the
   * hierarchy, so its content must be reached through the view its inflate call returns, not
   * through this field.
   */
  @NonNull
  public final ViewStub stubViewNoScroll;

  @NonNull
  public final ViewStub stubViewScroll;

  @NonNull
  public final BaseTopbarView vBaseTopbar;

  private BaseFuncActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameAd,
      @NonNull ViewStub stubViewNoScroll, @NonNull ViewStub stubViewScroll,
      @NonNull BaseTopbarView vBaseTopbar) {
    this.rootView = rootView;
    this.frameAd = frameAd;
    this.stubViewNoScroll = stubViewNoScroll;
    this.stubViewScroll = stubViewScroll;
    this.vBaseTopbar = vBaseTopbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFuncActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFuncActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so that bind gets the inflated FrameLayout, not the
    // parent that inflate would return with attachToRoot true.
    View root = inflater.inflate(R.layout.base_func_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFuncActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_ad;
      FrameLayout frameAd = rootView.findViewById(id);
      if (frameAd == null) {
        break missingId;
      }

      // Both stub IDs come from com.camera.funfun.R rather than the imported R. Because bind
      // searches the current tree, it only succeeds while the stubs are still uninflated and carry
      // these IDs.
      id = com.camera.funfun.R.id.stub_view_no_scroll;
      ViewStub stubViewNoScroll = rootView.findViewById(id);
      if (stubViewNoScroll == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.stub_view_scroll;
      ViewStub stubViewScroll = rootView.findViewById(id);
      if (stubViewScroll == null) {
        break missingId;
      }

      id = R.id.vBaseTopbar;
      BaseTopbarView vBaseTopbar = rootView.findViewById(id);
      if (vBaseTopbar == null) {
        break missingId;
      }

      // Reached only when all four children were found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new BaseFuncActivityBinding((FrameLayout) rootView, frameAd, stubViewNoScroll,
          stubViewScroll, vBaseTopbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
