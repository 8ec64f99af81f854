/*
 * Binds the add-photo popup layout to its two card buttons, one for the camera and one for
 * importing a photo. inflate builds popup_add_photo and passes the root to bind, which requires
 * both cards and a ConstraintLayout root. If either card is missing, bind throws an exception
 * naming that card's ID.
 */
package com.miterio.translatorai.features.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.features.voice.R;

public final class PopupAddPhotoBinding implements ViewBinding {
    public final CardView papCameraButton;
    public final CardView papImportPhotoButton;
    private final ConstraintLayout rootView;

    private PopupAddPhotoBinding(ConstraintLayout rootView, CardView papCameraButton, CardView papImportPhotoButton) {
        this.rootView = rootView;
        this.papCameraButton = papCameraButton;
        this.papImportPhotoButton = papImportPhotoButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PopupAddPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupAddPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_add_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the camera card first, then the import card, updating id before each lookup so the
     * exception can name whichever one is missing.
     */
    public static PopupAddPhotoBinding bind(View rootView) {
        // Holds the ID being looked up so a missing view can be reported by name
        int id = R.id.papCameraButton;
        CardView papCameraButton = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (papCameraButton != null) {
            id = R.id.papImportPhotoButton;
            CardView papImportPhotoButton = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (papImportPhotoButton != null) {
                return new PopupAddPhotoBinding((ConstraintLayout) rootView, papCameraButton, papImportPhotoButton);
            }
        }
        // Reached only when one of the two cards is missing; the message carries the resource name
        // of that card's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
