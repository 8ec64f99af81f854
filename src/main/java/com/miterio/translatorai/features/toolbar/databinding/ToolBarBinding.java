/*
 * Wraps the views of the tool_bar layout so callers reach each toolbar control through a typed
 * field instead of repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind, and both paths end in bind. bind looks
 * up every expected child by its id and only then calls the private constructor. A returned
 * binding therefore has every field non-null, and it stays usable as long as the inflated view
 * hierarchy it points into is in use.
 */
package com.miterio.translatorai.features.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.features.toolbar.R;

/**
 * Each view field is public and final so callers read controls directly. The root is private and
 * reached only through getRoot, which the ViewBinding interface requires.
 */
public final class ToolBarBinding implements ViewBinding {
    /**
     * Held as a ConstraintLayout because bind casts the root to that type before construction.
     */
    private final ConstraintLayout rootView;
    public final CardView tbAIPremiumButton;
    public final TextView tbAIPremiumText;
    public final ImageView tbBackImage;
    public final FrameLayout tbBackground;
    public final ImageView tbConvertButton;
    public final ImageView tbInfoButton;
    public final ImageView tbPremiumButton;
    public final ImageView tbPromptsButton;
    public final ImageView tbRefreshButton;
    public final ImageView tbSTTButton;
    public final ImageView tbSaveButton;
    public final ImageView tbSettingsButton;
    public final ImageView tbTTSButton;
    public final TextView tbTitle;
    public final Toolbar tbToolbar;
    public final ImageView tbTranslateButton;
    public final View tbUnderline;

    /**
     * Private so that bind is the only creator, which guarantees no argument is null when this
     * runs.
     */
    private ToolBarBinding(ConstraintLayout rootView, CardView tbAIPremiumButton, TextView tbAIPremiumText, ImageView tbBackImage, FrameLayout tbBackground, ImageView tbConvertButton, ImageView tbInfoButton, ImageView tbPremiumButton, ImageView tbPromptsButton, ImageView tbRefreshButton, ImageView tbSTTButton, ImageView tbSaveButton, ImageView tbSettingsButton, ImageView tbTTSButton, TextView tbTitle, Toolbar tbToolbar, ImageView tbTranslateButton, View tbUnderline) {
        this.rootView = rootView;
        this.tbAIPremiumButton = tbAIPremiumButton;
        this.tbAIPremiumText = tbAIPremiumText;
        this.tbBackImage = tbBackImage;
        this.tbBackground = tbBackground;
        this.tbConvertButton = tbConvertButton;
        this.tbInfoButton = tbInfoButton;
        this.tbPremiumButton = tbPremiumButton;
        this.tbPromptsButton = tbPromptsButton;
        this.tbRefreshButton = tbRefreshButton;
        this.tbSTTButton = tbSTTButton;
        this.tbSaveButton = tbSaveButton;
        this.tbSettingsButton = tbSettingsButton;
        this.tbTTSButton = tbTTSButton;
        this.tbTitle = tbTitle;
        this.tbToolbar = tbToolbar;
        this.tbTranslateButton = tbTranslateButton;
        this.tbUnderline = tbUnderline;
    }

    /**
     * Returns the top view of the layout, the one a caller adds to a screen or parent.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses a null parent and no attach. With no parent, LayoutInflater cannot build layout params
     * for the root, so its layout_* attributes are not applied until the caller adds it somewhere.
     */
    public static ToolBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater but always with attach set to false, so the parent is used
     * only to build the root's layout params. Attaching is done by hand below.
     */
    public static ToolBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tool_bar, parent, false);
        if (attachToParent) {
            // Appends the root as the parent's last child. If attachToParent is true while parent
            // is null, this line throws a NullPointerException.
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing-view failure in bind leaves the root
        // already added to the parent.
        return bind(root);
    }

    /**
     * Checks children one at a time in field order, and each lookup runs only if the one before
     * succeeded. The shared id variable is reassigned before every lookup, so on failure it holds
     * the id of the first missing view and no later ones are searched. If a view with a matching
     * id has a different class, the cast throws ClassCastException instead of the missing-view
     * error.
     */
    public static ToolBarBinding bind(View rootView) {
        int id = R.id.tbAIPremiumButton;
        CardView tbAIPremiumButton = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (tbAIPremiumButton != null) {
            id = R.id.tbAIPremiumText;
            TextView tbAIPremiumText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tbAIPremiumText != null) {
                id = R.id.tbBackImage;
                ImageView tbBackImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (tbBackImage != null) {
                    id = R.id.tbBackground;
                    FrameLayout tbBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (tbBackground != null) {
                        id = R.id.tbConvertButton;
                        ImageView tbConvertButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (tbConvertButton != null) {
                            id = R.id.tbInfoButton;
                            ImageView tbInfoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (tbInfoButton != null) {
                                id = R.id.tbPremiumButton;
                                ImageView tbPremiumButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (tbPremiumButton != null) {
                                    id = R.id.tbPromptsButton;
                                    ImageView tbPromptsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (tbPromptsButton != null) {
                                        id = R.id.tbRefreshButton;
                                        ImageView tbRefreshButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (tbRefreshButton != null) {
                                            id = R.id.tbSTTButton;
                                            ImageView tbSTTButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (tbSTTButton != null) {
                                                id = R.id.tbSaveButton;
                                                ImageView tbSaveButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (tbSaveButton != null) {
                                                    id = R.id.tbSettingsButton;
                                                    ImageView tbSettingsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tbSettingsButton != null) {
                                                        id = R.id.tbTTSButton;
                                                        ImageView tbTTSButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tbTTSButton != null) {
                                                            id = R.id.tbTitle;
                                                            TextView tbTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tbTitle != null) {
                                                                id = R.id.tbToolbar;
                                                                Toolbar tbToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                                if (tbToolbar != null) {
                                                                    id = R.id.tbTranslateButton;
                                                                    ImageView tbTranslateButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tbTranslateButton != null) {
                                                                        id = R.id.tbUnderline;
                                                                        // Kept as a plain View with no cast, so any view
                                                                        // type with this id is accepted.
                                                                        View tbUnderline = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tbUnderline != null) {
                                                                            // Reached only when all seventeen lookups returned
                                                                            // views. If the root itself is not a
                                                                            // ConstraintLayout, this cast fails even though
                                                                            // every child was found.
                                                                            return new ToolBarBinding((ConstraintLayout) rootView, tbAIPremiumButton, tbAIPremiumText, tbBackImage, tbBackground, tbConvertButton, tbInfoButton, tbPremiumButton, tbPromptsButton, tbRefreshButton, tbSTTButton, tbSaveButton, tbSettingsButton, tbTTSButton, tbTitle, tbToolbar, tbTranslateButton, tbUnderline);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the message, for example the tbTitle
        // entry when only the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never need a null check on the binding
        // itself.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
