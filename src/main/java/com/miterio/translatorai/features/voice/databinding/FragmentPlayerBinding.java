/*
 * Binds the player screen's layout to typed view references so callers never search the view tree
 * themselves. inflate builds the fragment_player layout, optionally attaches it to a parent, and
 * passes the root to bind. bind looks up twenty-one required children by resource ID, in a fixed
 * order, and casts each one to its widget type. The first missing child stops the lookup with an
 * exception that names it. Only when every child is found does bind create the binding, whose
 * final fields then give direct access to the play controls, sliders, time labels and waveform
 * view.
 */
package com.miterio.translatorai.features.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.miterio.translatorai.features.voice.R;
import com.lannorex.translatorai.voice.views.AudioWaveformView;

/**
 * Instances come only from bind, because the constructor is private. Every public field is
 * therefore non-null, since bind builds nothing while a required view is absent.
 */
public final class FragmentPlayerBinding implements ViewBinding {
    public final CardView fpAnimLoading;
    public final AudioWaveformView fpAudioWaveformView;
    public final ImageView fpBack5SecButton;
    public final ImageView fpBackPlayerButton;
    public final ImageView fpGainButton;
    public final ImageView fpIconVolumeDown;
    public final ImageView fpIconVolumeUp;
    public final ImageView fpNext5SecButton;
    public final ImageView fpNextPlayerButton;
    public final ImageView fpOrderButton;
    public final ImageView fpPitchButton;
    public final ImageView fpPlayButton;
    public final LinearLayout fpPlayerContainer;
    public final ImageView fpSpeedButton;
    public final TextView fpTimeDuration;
    public final TextView fpTimeNow;
    public final TextView fpTimer;
    public final Slider fpTrackSlider;
    public final Slider fpVolumeSlider;
    /**
     * fvLine and fvPinLine use the same names as views in the voice screen's binding, but here
     * they are looked up in fragment_player and must exist in this layout too.
     */
    public final View fvLine;
    public final CardView fvPinLine;
    /**
     * Kept private and exposed only through getRoot, so callers cannot replace the root after
     * binding.
     */
    private final ConstraintLayout rootView;

    /**
     * Stores each reference unchanged. The parameter order must match the argument order in bind
     * exactly. Many parameters share the ImageView type, so swapping two of them would still
     * compile but would wire the wrong button to the wrong field.
     */
    private FragmentPlayerBinding(ConstraintLayout rootView, CardView fpAnimLoading, AudioWaveformView fpAudioWaveformView, ImageView fpBack5SecButton, ImageView fpBackPlayerButton, ImageView fpGainButton, ImageView fpIconVolumeDown, ImageView fpIconVolumeUp, ImageView fpNext5SecButton, ImageView fpNextPlayerButton, ImageView fpOrderButton, ImageView fpPitchButton, ImageView fpPlayButton, LinearLayout fpPlayerContainer, ImageView fpSpeedButton, TextView fpTimeDuration, TextView fpTimeNow, TextView fpTimer, Slider fpTrackSlider, Slider fpVolumeSlider, View fvLine, CardView fvPinLine) {
        this.rootView = rootView;
        this.fpAnimLoading = fpAnimLoading;
        this.fpAudioWaveformView = fpAudioWaveformView;
        this.fpBack5SecButton = fpBack5SecButton;
        this.fpBackPlayerButton = fpBackPlayerButton;
        this.fpGainButton = fpGainButton;
        this.fpIconVolumeDown = fpIconVolumeDown;
        this.fpIconVolumeUp = fpIconVolumeUp;
        this.fpNext5SecButton = fpNext5SecButton;
        this.fpNextPlayerButton = fpNextPlayerButton;
        this.fpOrderButton = fpOrderButton;
        this.fpPitchButton = fpPitchButton;
        this.fpPlayButton = fpPlayButton;
        this.fpPlayerContainer = fpPlayerContainer;
        this.fpSpeedButton = fpSpeedButton;
        this.fpTimeDuration = fpTimeDuration;
        this.fpTimeNow = fpTimeNow;
        this.fpTimer = fpTimer;
        this.fpTrackSlider = fpTrackSlider;
        this.fpVolumeSlider = fpVolumeSlider;
        this.fvLine = fvLine;
        this.fvPinLine = fvPinLine;
    }

    /**
     * Returns the ConstraintLayout that bind received, typed more narrowly than View so callers
     * need no cast. A fragment would use this view as its content.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment. No parent layout parameters are applied, so the
     * root keeps only what its own layout declares.
     */
    public static FragmentPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to LayoutInflater so the parent serves only to resolve layout parameters, then
     * adds the root by hand when attachToParent is true. This matters because inflating with
     * attachToRoot set to true would return the parent instead of the layout's own root.
     */
    public static FragmentPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView call. If a required view is missing, the exception is thrown
        // while the root is already attached to the parent.
        return bind(root);
    }

    /**
     * Searches the descendants of rootView for each ID. A view that has the right ID but the wrong
     * class fails its cast with a ClassCastException instead of the missing-view
     * NullPointerException.
     */
    public static FragmentPlayerBinding bind(View rootView) {
        // Holds the ID being looked up so a missing view can be reported by name
        int id = R.id.fpAnimLoading;
        // Each step overwrites id before its lookup, so id always holds the ID that failed. For
        // example, if fpGainButton is absent, the first four lookups succeed, id is still
        // R.id.fpGainButton when null comes back, and control falls through to the throw naming
        // that resource.
        CardView fpAnimLoading = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (fpAnimLoading != null) {
            id = R.id.fpAudioWaveformView;
            AudioWaveformView fpAudioWaveformView = (AudioWaveformView) ViewBindings.findChildViewById(rootView, id);
            if (fpAudioWaveformView != null) {
                id = R.id.fpBack5SecButton;
                ImageView fpBack5SecButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (fpBack5SecButton != null) {
                    id = R.id.fpBackPlayerButton;
                    ImageView fpBackPlayerButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (fpBackPlayerButton != null) {
                        id = R.id.fpGainButton;
                        ImageView fpGainButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (fpGainButton != null) {
                            id = R.id.fpIconVolumeDown;
                            ImageView fpIconVolumeDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (fpIconVolumeDown != null) {
                                id = R.id.fpIconVolumeUp;
                                ImageView fpIconVolumeUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (fpIconVolumeUp != null) {
                                    id = R.id.fpNext5SecButton;
                                    ImageView fpNext5SecButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (fpNext5SecButton != null) {
                                        id = R.id.fpNextPlayerButton;
                                        ImageView fpNextPlayerButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (fpNextPlayerButton != null) {
                                            id = R.id.fpOrderButton;
                                            ImageView fpOrderButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (fpOrderButton != null) {
                                                id = R.id.fpPitchButton;
                                                ImageView fpPitchButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (fpPitchButton != null) {
                                                    id = R.id.fpPlayButton;
                                                    ImageView fpPlayButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (fpPlayButton != null) {
                                                        id = R.id.fpPlayerContainer;
                                                        LinearLayout fpPlayerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (fpPlayerContainer != null) {
                                                            id = R.id.fpSpeedButton;
                                                            ImageView fpSpeedButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (fpSpeedButton != null) {
                                                                id = R.id.fpTimeDuration;
                                                                TextView fpTimeDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (fpTimeDuration != null) {
                                                                    id = R.id.fpTimeNow;
                                                                    TextView fpTimeNow = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (fpTimeNow != null) {
                                                                        id = R.id.fpTimer;
                                                                        TextView fpTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (fpTimer != null) {
                                                                            id = R.id.fpTrackSlider;
                                                                            Slider fpTrackSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
                                                                            if (fpTrackSlider != null) {
                                                                                id = R.id.fpVolumeSlider;
                                                                                Slider fpVolumeSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
                                                                                if (fpVolumeSlider != null) {
                                                                                    id = R.id.fvLine;
                                                                                    // fvLine is kept as a plain View with no cast, so
                                                                                    // the layout may use any widget type for it.
                                                                                    View fvLine = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (fvLine != null) {
                                                                                        id = R.id.fvPinLine;
                                                                                        CardView fvPinLine = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (fvPinLine != null) {
                                                                                            // Reached only after all twenty-one lookups succeed.
                                                                                            // The root itself is cast to ConstraintLayout here,
                                                                                            // so a layout with a different root type fails at
                                                                                            // this point even though every child was found.
                                                                                            return new FragmentPlayerBinding((ConstraintLayout) rootView, fpAnimLoading, fpAudioWaveformView, fpBack5SecButton, fpBackPlayerButton, fpGainButton, fpIconVolumeDown, fpIconVolumeUp, fpNext5SecButton, fpNextPlayerButton, fpOrderButton, fpPitchButton, fpPlayButton, fpPlayerContainer, fpSpeedButton, fpTimeDuration, fpTimeNow, fpTimer, fpTrackSlider, fpVolumeSlider, fvLine, fvPinLine);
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id held
        // in id into its full resource name, so the message names the missing view rather than an
        // opaque integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
