/*
 * Binds a ConstraintLayout tree whose one required child is a ViewPager2, stored in a final field
 * next to the root. Both inflate overloads inflate the layout and delegate to bind, which either
 * returns a complete binding or throws naming the missing ID.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.camera.funfun.R;

public final class ActivityWallpaperListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vVp2Content;

  private ActivityWallpaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 vVp2Content) {
    this.rootView = rootView;
    this.vVp2Content = vVp2Content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant comes from com.galvovia.camera.R, while bind looks up the child with an
    // ID from the imported com.camera.funfun.R; the lookup depends only on the integer matching
    // the view's ID in this tree.
    View root = inflater.inflate(com.galvovia.camera.R.layout.activity_wallpaper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vVp2Content;
      ViewPager2 vVp2Content = rootView.findViewById(id);
      if (vVp2Content == null) {
        break missingId;
      }

      // With a single required child, the only failure paths are a missing vVp2Content, which
      // reaches the throw below, and a non-ConstraintLayout root, which makes this cast throw
      // ClassCastException.
      return new ActivityWallpaperListBinding((ConstraintLayout) rootView, vVp2Content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
