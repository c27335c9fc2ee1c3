/*
 * Holds the guide_skip layout, a RelativeLayout root containing one QMUIButton. inflate builds the
 * tree and hands it to bind, which resolves the button or throws with the missing id's name.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class GuideSkipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btnSkip;

  private GuideSkipBinding(@NonNull RelativeLayout rootView, @NonNull QMUIButton btnSkip) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideSkipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root unattached at inflation while a non-null parent still provides
    // its layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.guide_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideSkipBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.btn_skip;
      // The generic lookup casts to QMUIButton, so a btn_skip view of another type throws
      // ClassCastException instead of yielding null.
      QMUIButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      return new GuideSkipBinding((RelativeLayout) rootView, btnSkip);
    }
    // getResourceName maps the int id to its package:type/entry name so the exception identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
