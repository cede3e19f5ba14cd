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

/**
 * Typed access to view_table_list: a title, a grid list and a divider line in a LinearLayout root.
 */
public final class ViewTableListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vLlParent;

  @NonNull
  public final RecyclerView vRvTableList;

  @NonNull
  public final TitleView vTitle;

  @NonNull
  public final View vVLine;

  private ViewTableListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vLlParent, @NonNull RecyclerView vRvTableList, @NonNull TitleView vTitle, @NonNull View vVLine) {
    this.rootView = rootView;
    this.vLlParent = vLlParent;
    this.vRvTableList = vRvTableList;
    this.vTitle = vTitle;
    this.vVLine = vVLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_table_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout vLlParent = (LinearLayout) rootView;

      id = R.id.vRvTableList;
      RecyclerView vRvTableList = rootView.findViewById(id);
      if (vRvTableList == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vVLine;
      View vVLine = rootView.findViewById(id);
      if (vVLine == null) {
        break missingId;
      }

      return new ViewTableListBinding((LinearLayout) rootView, vLlParent, vRvTableList, vTitle, vVLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
