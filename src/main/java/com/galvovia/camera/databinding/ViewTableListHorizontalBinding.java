/*
 * Gives typed access to the horizontal table list layout: a LinearLayout root holding a TitleView,
 * a RecyclerView and a plain View. inflate builds the views from the layout resource and hands the
 * root to bind. bind alone serves a root inflated elsewhere. bind resolves every child by ID once,
 * so later code reads the final fields instead of searching the tree.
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

import com.bf.configView.TitleView;
import com.galvovia.camera.R;

public final class ViewTableListHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vLlParent;

  @NonNull
  public final RecyclerView vRvContent;

  @NonNull
  public final TitleView vTitle;

  @NonNull
  public final View vVLine;

  private ViewTableListHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vLlParent, @NonNull RecyclerView vRvContent, @NonNull TitleView vTitle,
      @NonNull View vVLine) {
    this.rootView = rootView;
    this.vLlParent = vLlParent;
    this.vRvContent = vRvContent;
    this.vTitle = vTitle;
    this.vVLine = vVLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent still supplies layout params; the manual addView below
    // attaches only when asked, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_table_list_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableListHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root also serves as vLlParent, so getRoot and vLlParent return the same LinearLayout.
      LinearLayout vLlParent = (LinearLayout) rootView;

      id = R.id.vRvContent;
      RecyclerView vRvContent = rootView.findViewById(R.id.vRvContent);
      if (vRvContent == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TitleView vTitle = rootView.findViewById(R.id.vTitle);
      if (vTitle == null) {
        break missingId;
      }

      // vVLine is declared as a plain View, so a view of any type with this ID satisfies the
      // lookup.
      id = R.id.vVLine;
      View vVLine = rootView.findViewById(R.id.vVLine);
      if (vVLine == null) {
        break missingId;
      }

      return new ViewTableListHorizontalBinding((LinearLayout) rootView, vLlParent, vRvContent,
          vTitle, vVLine);
    }
    // Reached only through a break, and id names the first lookup that returned null; for example,
    // a missing RecyclerView is reported even when the title and line exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
