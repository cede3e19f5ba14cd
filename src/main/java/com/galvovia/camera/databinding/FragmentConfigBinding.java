/*
 * Inflates or binds the fragment_config layout, whose LinearLayout root holds a RecyclerView and a
 * BaseTopbarView. Both inflate paths hand the new root to bind, which finds the two views by ID
 * and either returns the binding or throws, naming the absent ID.
 */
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

public final class FragmentConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vRvContent;

  @NonNull
  public final BaseTopbarView vTopbar;

  private FragmentConfigBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vRvContent, @NonNull BaseTopbarView vTopbar) {
    this.rootView = rootView;
    this.vRvContent = vRvContent;
    this.vTopbar = vTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does so only on request, and parent then
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // vRvContent is checked before vTopbar, so if both are absent, only vRvContent is named in
      // the error.
      id = R.id.vRvContent;
      RecyclerView vRvContent = rootView.findViewById(id);
      if (vRvContent == null) {
        break missingId;
      }

      // This ID comes from com.camera.funfun.R, not the imported R.
      id = com.camera.funfun.R.id.vTopbar;
      BaseTopbarView vTopbar = rootView.findViewById(id);
      if (vTopbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentConfigBinding((LinearLayout) rootView, vRvContent, vTopbar);
    }
    // Reached only by a break, with id still holding the ID that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
