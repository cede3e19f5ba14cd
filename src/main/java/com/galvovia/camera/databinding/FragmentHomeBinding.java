/*
 * Inflates or binds the fragment_home layout and exposes its LinearLayout root, a
 * NestedScrollView, a background ImageView, a RecyclerView and a BaseTopbarView. The root is
 * exposed twice: once as activityMain and once through getRoot. Both inflate overloads end in
 * bind, which resolves the four child IDs in order and throws, naming the first one that is
 * absent.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bf.commonlib.util.widget.BaseTopbarView;
import com.galvovia.camera.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final ImageView vImageBg;

  @NonNull
  public final RecyclerView vRvHome;

  @NonNull
  public final BaseTopbarView vTopBar;

  /**
   * activityMain and rootView receive the same object from bind, so either reference reaches the
   * top-level layout.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull NestedScrollView mainScrollView,
      @NonNull ImageView vImageBg, @NonNull RecyclerView vRvHome,
      @NonNull BaseTopbarView vTopBar) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.mainScrollView = mainScrollView;
    this.vImageBg = vImageBg;
    this.vRvHome = vRvHome;
    this.vTopBar = vTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is taken as activityMain, with no lookup, so this cast runs first, and a
      // non-LinearLayout root throws ClassCastException before any ID is checked.
      LinearLayout activityMain = (LinearLayout) rootView;

      // Lookups proceed in this order: main_scroll_view, vImageBg, vRvHome, vTopBar. The first one
      // to return null ends the block.
      id = R.id.main_scroll_view;
      NestedScrollView mainScrollView = rootView.findViewById(id);
      if (mainScrollView == null) {
        break missingId;
      }

      // vImageBg and vTopBar are resolved through com.camera.funfun.R, while the other two use the
      // imported R.
      id = com.camera.funfun.R.id.vImageBg;
      ImageView vImageBg = rootView.findViewById(id);
      if (vImageBg == null) {
        break missingId;
      }

      id = R.id.vRvHome;
      RecyclerView vRvHome = rootView.findViewById(id);
      if (vRvHome == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.vTopBar;
      BaseTopbarView vTopBar = rootView.findViewById(id);
      if (vTopBar == null) {
        break missingId;
      }

      // The root is cast again here; it is the same view already held as activityMain.
      return new FragmentHomeBinding((LinearLayout) rootView, activityMain, mainScrollView,
          vImageBg, vRvHome, vTopBar);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
