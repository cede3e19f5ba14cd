/*
 * Binds a ConstraintLayout tree holding a Button, a BaseTopbarView and a ViewPager2, looked up
 * once and kept in final fields. Both inflate overloads build the tree and delegate to bind, which
 * checks each child in order and either builds the binding through the private constructor or
 * throws naming the first missing ID.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bf.commonlib.util.widget.BaseTopbarView;
import com.galvovia.camera.R;

public final class ActivityWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button vBtnDownload;

  @NonNull
  public final BaseTopbarView vTopbar;

  @NonNull
  public final ViewPager2 vVp2Content;

  private ActivityWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull Button vBtnDownload,
      @NonNull BaseTopbarView vTopbar, @NonNull ViewPager2 vVp2Content) {
    this.rootView = rootView;
    this.vBtnDownload = vBtnDownload;
    this.vTopbar = vTopbar;
    this.vVp2Content = vVp2Content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to parent happens separately below so that bind always receives the inflated
    // root, not the parent; a true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vBtnDownload;
      Button vBtnDownload = rootView.findViewById(id);
      if (vBtnDownload == null) {
        break missingId;
      }

      // The two lookups below take their IDs from com.camera.funfun.R while vBtnDownload uses the
      // imported R; each lookup matches only the integer value, so these constants must equal the
      // views' IDs in the inflated tree.
      id = com.camera.funfun.R.id.vTopbar;
      BaseTopbarView vTopbar = rootView.findViewById(id);
      if (vTopbar == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.vVp2Content;
      ViewPager2 vVp2Content = rootView.findViewById(id);
      if (vVp2Content == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ActivityWallpaperBinding((ConstraintLayout) rootView, vBtnDownload, vTopbar,
          vVp2Content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
