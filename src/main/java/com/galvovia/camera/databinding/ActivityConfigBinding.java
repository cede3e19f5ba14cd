package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bf.commonlib.util.widget.BaseTopbarView;
import com.galvovia.camera.R;

/**
 * Binding for the config screen; vLlParent and the root are the same LinearLayout.
 */
public final class ActivityConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vLlParent;

  @NonNull
  public final RecyclerView vRvContent;

  @NonNull
  public final BaseTopbarView vTopbar;

  private ActivityConfigBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vLlParent,
      @NonNull RecyclerView vRvContent, @NonNull BaseTopbarView vTopbar) {
    this.rootView = rootView;
    this.vLlParent = vLlParent;
    this.vRvContent = vRvContent;
    this.vTopbar = vTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs first, so a root that is not a LinearLayout fails with ClassCastException
    // before any id lookup.
    missingId: {
      // The root layout doubles as the parent container
      LinearLayout vLlParent = (LinearLayout) rootView;

      // id is first assigned here. No break can happen earlier, so the message always names a real
      // lookup.
      id = R.id.vRvContent;
      RecyclerView vRvContent = rootView.findViewById(id);
      if (vRvContent == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.vTopbar;
      BaseTopbarView vTopbar = rootView.findViewById(id);
      if (vTopbar == null) {
        break missingId;
      }

      return new ActivityConfigBinding((LinearLayout) rootView, vLlParent, vRvContent, vTopbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
