/*
 * Binds the activity_settings layout, a RelativeLayout root holding one ListView. inflate or a
 * caller passes the root to bind, which requires the list and builds the holder. Otherwise it
 * throws with the resource name of the missing id.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.camera.funfun.R;

/**
 * The imported R here is com.camera.funfun.R, so the layout name is written with
 * com.galvovia.camera.R in full.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView settingsListView;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView settingsListView) {
    this.rootView = rootView;
    this.settingsListView = settingsListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here. Adding to it happens separately,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.galvovia.camera.R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This id comes from the imported com.camera.funfun.R, while the layout comes from
      // com.galvovia.camera.R. The list in that layout must use the same id.
      id = R.id.settings_list_view;
      ListView settingsListView = rootView.findViewById(id);
      if (settingsListView == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes after the lookup, so a wrong root type fails with
      // ClassCastException.
      return new ActivitySettingsBinding((RelativeLayout) rootView, settingsListView);
    }
    // Only the single lookup above can lead here, so the message always names settings_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
