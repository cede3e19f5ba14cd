package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.frame.main.widget.EmptyAndLoadView;
import com.galvovia.camera.R;

/**
 * Typed access to fragment_config_view_pager: the content list and its empty/loading view.
 */
public final class FragmentConfigViewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyAndLoadView vEmpty;

  @NonNull
  public final RecyclerView vRvContent;

  private FragmentConfigViewPagerBinding(@NonNull FrameLayout rootView, @NonNull EmptyAndLoadView vEmpty, @NonNull RecyclerView vRvContent) {
    this.rootView = rootView;
    this.vEmpty = vEmpty;
    this.vRvContent = vRvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_config_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vEmpty;
      EmptyAndLoadView vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.vRvContent;
      RecyclerView vRvContent = rootView.findViewById(id);
      if (vRvContent == null) {
        break missingId;
      }

      return new FragmentConfigViewPagerBinding((FrameLayout) rootView, vEmpty, vRvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
