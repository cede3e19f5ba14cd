package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galvovia.camera.R;

/**
 * Base for item_edit_tab_content: the list of one edit tab page.
 */
public abstract class ItemEditTabContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vRvContent;

  public ItemEditTabContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vRvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vRvContent = vRvContent;
  }

  @NonNull
  public static ItemEditTabContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditTabContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEditTabContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditTabContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditTabContentBinding>inflateInternal(inflater, R.layout.item_edit_tab_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEditTabContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEditTabContentBinding>inflateInternal(inflater, R.layout.item_edit_tab_content, null, false, component);
  }

  @Deprecated
  public static ItemEditTabContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEditTabContentBinding)bind(component, view, R.layout.item_edit_tab_content);
  }
}
