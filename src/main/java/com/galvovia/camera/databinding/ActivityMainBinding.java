/*
 * Binds the main screen layout, whose root is an EmptyAndLoadView, to fields for an inner
 * LinearLayout, a FrameLayout content area, a bottom navigation bar and a ViewPager2. bind finds
 * four views by id and reuses the root for vEmpty. It then either builds the binding or throws
 * naming the first id it could not find.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bf.home.BottomNavigationBarView;
import com.frame.main.widget.EmptyAndLoadView;
import com.galvovia.camera.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final EmptyAndLoadView rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final FrameLayout idContent;

  /**
   * Same instance as rootView, exposed as a public field for direct access.
   */
  @NonNull
  public final EmptyAndLoadView vEmpty;

  @NonNull
  public final BottomNavigationBarView vTabBar;

  @NonNull
  public final ViewPager2 vVp2Content;

  private ActivityMainBinding(@NonNull EmptyAndLoadView rootView,
      @NonNull LinearLayout activityMain, @NonNull FrameLayout idContent,
      @NonNull EmptyAndLoadView vEmpty, @NonNull BottomNavigationBarView vTabBar,
      @NonNull ViewPager2 vVp2Content) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.idContent = idContent;
    this.vEmpty = vEmpty;
    this.vTabBar = vTabBar;
    this.vVp2Content = vVp2Content;
  }

  @Override
  @NonNull
  public EmptyAndLoadView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_main;
      LinearLayout activityMain = rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.id_content;
      FrameLayout idContent = rootView.findViewById(id);
      if (idContent == null) {
        break missingId;
      }

      // Taken from the root without an id lookup, so it cannot trigger the missing-view path. A
      // root of another type throws ClassCastException.
      EmptyAndLoadView vEmpty = (EmptyAndLoadView) rootView;

      // Lookups continue after vEmpty in field order. If vTabBar is absent, the block exits with
      // id set to vTabBar's id.
      id = R.id.vTabBar;
      BottomNavigationBarView vTabBar = rootView.findViewById(id);
      if (vTabBar == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.vVp2Content;
      ViewPager2 vVp2Content = rootView.findViewById(id);
      if (vVp2Content == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts refer to the same object, so the root and
      // vEmpty fields are identical.
      return new ActivityMainBinding((EmptyAndLoadView) rootView, activityMain, idContent, vEmpty,
          vTabBar, vVp2Content);
    }
    // id still holds the value of the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
