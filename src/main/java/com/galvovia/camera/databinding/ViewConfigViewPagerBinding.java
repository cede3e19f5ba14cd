/*
 * Binds the view_config_view_pager layout, with a LinearLayout root, to typed fields for an
 * auto-scroll view, a title view, a line view, a ViewPager2 and the root itself. inflate builds
 * the tree and calls bind. bind checks the required children in order and stops at the first one
 * absent, reporting its resource name. Otherwise it builds a binding whose fields are all
 * non-null.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bf.configView.TitleView;
import com.bf.view.AutoScrollView;
import com.camera.funfun.R;

public final class ViewConfigViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoScrollView vAutoScroll;

  @NonNull
  public final LinearLayout vLlParent;

  @NonNull
  public final TitleView vTitle;

  @NonNull
  public final View vVLine;

  @NonNull
  public final ViewPager2 vVp2Content;

  private ViewConfigViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScrollView vAutoScroll, @NonNull LinearLayout vLlParent,
      @NonNull TitleView vTitle, @NonNull View vVLine, @NonNull ViewPager2 vVp2Content) {
    this.rootView = rootView;
    this.vAutoScroll = vAutoScroll;
    this.vLlParent = vLlParent;
    this.vTitle = vTitle;
    this.vVLine = vVLine;
    this.vVp2Content = vVp2Content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from the parent but is not attached by the inflater. addView
    // attaches it once on request, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.galvovia.camera.R.layout.view_config_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break on null leaves the failing view's id for the message.
    // For example, a missing vVLine means vAutoScroll and vTitle were found, vVp2Content is never
    // searched, and vVLine is named.
    missingId: {
      id = R.id.vAutoScroll;
      AutoScrollView vAutoScroll = (AutoScrollView) rootView.findViewById(id);
      if (vAutoScroll == null) {
        break missingId;
      }

      // vLlParent is the root itself, so it needs no lookup and is the same object getRoot
      // returns. Because this cast runs after the first lookup, a root that is not a LinearLayout
      // throws ClassCastException only once vAutoScroll has been found.
      LinearLayout vLlParent = (LinearLayout) rootView;

      id = com.galvovia.camera.R.id.vTitle;
      TitleView vTitle = (TitleView) rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.vVLine;
      View vVLine = rootView.findViewById(id);
      if (vVLine == null) {
        break missingId;
      }

      id = R.id.vVp2Content;
      ViewPager2 vVp2Content = (ViewPager2) rootView.findViewById(id);
      if (vVp2Content == null) {
        break missingId;
      }

      // All four looked-up children are non-null here. The root is cast again for the private
      // field, matching vLlParent.
      return new ViewConfigViewPagerBinding((LinearLayout) rootView, vAutoScroll, vLlParent, vTitle,
          vVLine, vVp2Content);
    }
    // Only a break reaches this line, so id names the first lookup that failed, and its resource
    // name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
