/*
 * Gives typed access to the view config view pager fragment layout, whose LinearLayout root holds
 * an AutoScrollView, a TitleView and a ViewPager2. Both inflate overloads build the views and pass
 * the root to bind. Callers that inflated the root elsewhere call bind directly. bind looks up
 * each child by ID once and stops at the first one that is absent, so every field is final and
 * non-null afterwards.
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

public final class ViewConfigViewPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoScrollView vAutoScroll;

  @NonNull
  public final LinearLayout vLlParent;

  @NonNull
  public final TitleView vTitle;

  @NonNull
  public final ViewPager2 vVp2Content;

  private ViewConfigViewPagerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScrollView vAutoScroll, @NonNull LinearLayout vLlParent,
      @NonNull TitleView vTitle, @NonNull ViewPager2 vVp2Content) {
    this.rootView = rootView;
    this.vAutoScroll = vAutoScroll;
    this.vLlParent = vLlParent;
    this.vTitle = vTitle;
    this.vVp2Content = vVp2Content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; the addView below
    // attaches on request, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(com.galvovia.camera.R.layout.view_config_view_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigViewPagerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first
    // view that was not found.
    missingId: {
      id = R.id.vAutoScroll;
      AutoScrollView vAutoScroll = rootView.findViewById(R.id.vAutoScroll);
      if (vAutoScroll == null) {
        break missingId;
      }

      // vLlParent is the root itself, so it needs no lookup and can never be missing.
      LinearLayout vLlParent = (LinearLayout) rootView;

      id = com.galvovia.camera.R.id.vTitle;
      TitleView vTitle = rootView.findViewById(com.galvovia.camera.R.id.vTitle);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vVp2Content;
      ViewPager2 vVp2Content = rootView.findViewById(R.id.vVp2Content);
      if (vVp2Content == null) {
        break missingId;
      }

      return new ViewConfigViewPagerFragmentBinding((LinearLayout) rootView, vAutoScroll,
          vLlParent, vTitle, vVp2Content);
    }
    // Turns the numeric ID into its resource name; for example, a missing title gives a message
    // ending in the name of vTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
