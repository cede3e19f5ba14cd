/*
 * Wraps the inflated two-person beauty competition screen. It gives typed, non-null references to
 * the two person containers, their round-corner images, the versus image, the top bar and the
 * start-test text. inflate creates the tree and passes its root to bind, which looks up each child
 * once and builds the binding. The layout's top view must be a ConstraintLayout.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bf.common.ui.widget.RoundCornerImageView;
import com.bf.commonlib.util.widget.BaseTopbarView;
import com.camera.funfun.R;

public final class ActivityBeautyCompetitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vClPersonOne;

  @NonNull
  public final ConstraintLayout vClPersonTwo;

  @NonNull
  public final RoundCornerImageView vImagePersonOne;

  @NonNull
  public final RoundCornerImageView vImagePersonTwo;

  @NonNull
  public final ImageView vImageVs;

  @NonNull
  public final BaseTopbarView vTopbar;

  @NonNull
  public final TextView vTvStartTest;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityBeautyCompetitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vClPersonOne, @NonNull ConstraintLayout vClPersonTwo,
      @NonNull RoundCornerImageView vImagePersonOne,
      @NonNull RoundCornerImageView vImagePersonTwo, @NonNull ImageView vImageVs,
      @NonNull BaseTopbarView vTopbar, @NonNull TextView vTvStartTest) {
    this.rootView = rootView;
    this.vClPersonOne = vClPersonOne;
    this.vClPersonTwo = vClPersonTwo;
    this.vImagePersonOne = vImagePersonOne;
    this.vImagePersonTwo = vImagePersonTwo;
    this.vImageVs = vImageVs;
    this.vTopbar = vTopbar;
    this.vTvStartTest = vTvStartTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, because attaching during inflation would return
    // the parent instead of the new root. The parent still supplies layout params.
    View root = inflater.inflate(com.galvovia.camera.R.layout.activity_beauty_competition, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautyCompetitionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break jumps past the return to the throw, with id naming the first view that was not
    // found.
    missingId: {
      id = R.id.vClPersonOne;
      ConstraintLayout vClPersonOne = rootView.findViewById(R.id.vClPersonOne);
      if (vClPersonOne == null) {
        break missingId;
      }

      id = R.id.vClPersonTwo;
      ConstraintLayout vClPersonTwo = rootView.findViewById(R.id.vClPersonTwo);
      if (vClPersonTwo == null) {
        break missingId;
      }

      id = R.id.vImagePersonOne;
      RoundCornerImageView vImagePersonOne = rootView.findViewById(R.id.vImagePersonOne);
      if (vImagePersonOne == null) {
        break missingId;
      }

      id = R.id.vImagePersonTwo;
      RoundCornerImageView vImagePersonTwo = rootView.findViewById(R.id.vImagePersonTwo);
      if (vImagePersonTwo == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.vImageVs;
      ImageView vImageVs = rootView.findViewById(com.galvovia.camera.R.id.vImageVs);
      if (vImageVs == null) {
        break missingId;
      }

      id = R.id.vTopbar;
      BaseTopbarView vTopbar = rootView.findViewById(R.id.vTopbar);
      if (vTopbar == null) {
        break missingId;
      }

      id = R.id.vTvStartTest;
      TextView vTvStartTest = rootView.findViewById(R.id.vTvStartTest);
      if (vTvStartTest == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityBeautyCompetitionBinding((ConstraintLayout) rootView, vClPersonOne,
          vClPersonTwo, vImagePersonOne, vImagePersonTwo, vImageVs, vTopbar, vTvStartTest);
    }
    // Turns the ID into its resource name for the message; an ID unknown to these resources raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
