package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvovia.camera.R;

/**
 * Base for view_title_layout: the two title styles of TitleView, each with start and end icons.
 */
public abstract class ViewTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout vClStyleTwo;

  @NonNull
  public final ImageView vImageEndIcon;

  @NonNull
  public final ImageView vImageEndIconStyle;

  @NonNull
  public final ImageView vImageStartIcon;

  @NonNull
  public final ImageView vImageStartIconStyle;

  @NonNull
  public final LinearLayout vLlStyleOne;

  @NonNull
  public final TextView vTvEndTitle;

  @NonNull
  public final TextView vTvTitle;

  @NonNull
  public final TextView vTvTitleStyle;

  public ViewTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout vClStyleTwo,
      ImageView vImageEndIcon,
      ImageView vImageEndIconStyle,
      ImageView vImageStartIcon,
      ImageView vImageStartIconStyle,
      LinearLayout vLlStyleOne,
      TextView vTvEndTitle,
      TextView vTvTitle,
      TextView vTvTitleStyle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vClStyleTwo = vClStyleTwo;
    this.vImageEndIcon = vImageEndIcon;
    this.vImageEndIconStyle = vImageEndIconStyle;
    this.vImageStartIcon = vImageStartIcon;
    this.vImageStartIconStyle = vImageStartIconStyle;
    this.vLlStyleOne = vLlStyleOne;
    this.vTvEndTitle = vTvEndTitle;
    this.vTvTitle = vTvTitle;
    this.vTvTitleStyle = vTvTitleStyle;
  }

  @NonNull
  public static ViewTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTitleLayoutBinding>inflateInternal(inflater, R.layout.view_title_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewTitleLayoutBinding>inflateInternal(inflater, R.layout.view_title_layout, null, false, component);
  }

  @Deprecated
  public static ViewTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTitleLayoutBinding)bind(component, view, R.layout.view_title_layout);
  }
}
