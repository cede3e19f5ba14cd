/*
 * Inflates or binds the fragment_me layout and exposes a title TextView, a FrameLayout and a
 * ListView under a RelativeLayout root. Inflation always ends in bind, which resolves the three
 * IDs in a fixed order and either builds the binding or throws, naming the first ID not found.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.camera.funfun.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ListView settingsListView;

  /**
   * bind is the only caller, and it passes only views it has confirmed are present.
   */
  private FragmentMeBinding(@NonNull RelativeLayout rootView, @NonNull TextView activityTitle,
      @NonNull FrameLayout adContainer, @NonNull ListView settingsListView) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.adContainer = adContainer;
    this.settingsListView = settingsListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unqualified R in this file is the imported com.camera.funfun.R, so the layout is named
    // through com.galvovia.camera.R in full.
    View root = inflater.inflate(com.galvovia.camera.R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This and settings_list_view resolve through the imported com.camera.funfun.R.
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      // ad_container is the one ID here taken from com.x.s.ig.R, so the FrameLayout must carry
      // that ID.
      id = com.x.s.ig.R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.settings_list_view;
      ListView settingsListView = rootView.findViewById(id);
      if (settingsListView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentMeBinding((RelativeLayout) rootView, activityTitle, adContainer,
          settingsListView);
    }
    // Only a break reaches this point, with id still set to the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
