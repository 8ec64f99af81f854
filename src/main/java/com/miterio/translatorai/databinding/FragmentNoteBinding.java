/*
 * Wraps the fragment_note layout, whose root is a ConstraintLayout, around a single required
 * EditText. inflate creates the layout and bind finds fnInputText by id, throwing with that id's
 * resource name when it is absent.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.R;

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText fnInputText;

  /**
   * Called only from bind, after fnInputText has been found.
   */
  private FragmentNoteBinding(@NonNull ConstraintLayout rootView, @NonNull EditText fnInputText) {
    this.rootView = rootView;
    this.fnInputText = fnInputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation. Attachment happens through addView
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the only name the exception can carry is that of fnInputText.
   */
  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fnInputText;
      EditText fnInputText = ViewBindings.findChildViewById(rootView, id);
      if (fnInputText == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing input is reported before a wrong root
      // type would be.
      return new FragmentNoteBinding((ConstraintLayout) rootView, fnInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
