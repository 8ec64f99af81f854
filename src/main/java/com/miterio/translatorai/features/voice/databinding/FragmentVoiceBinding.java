/*
 * Binds the voice recording screen's layout to typed view references. inflate builds
 * fragment_voice, optionally adds it to a parent, and hands the root to bind. bind looks up
 * sixteen required children in a fixed order: the recording controls, the two containers, the
 * title and timer labels, the track slider, the voice panel and the waveform view. It casts each
 * one to its widget type and throws an exception naming the first ID it cannot find. Only a
 * complete set produces a binding, so its final fields are all non-null and callers use them
 * directly instead of calling findViewById.
 */
package com.miterio.translatorai.features.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.miterio.translatorai.features.voice.R;
import com.lannorex.translatorai.voice.views.WaveformView;

/**
 * The private constructor means bind is the only way to obtain an instance, and bind only
 * constructs one when every required view is present.
 */
public final class FragmentVoiceBinding implements ViewBinding {
    public final CardView fvAddButton;
    public final View fvLine;
    public final CardView fvPausePlayButton;
    public final CardView fvPinLine;
    public final ImageView fvPlayPauseIcon;
    /**
     * fvRecordingContainer and fvStartRecordingContainer are both ConstraintLayout children under
     * the root ConstraintLayout, so the casts in bind depend on both being declared with that
     * class in the layout.
     */
    public final ConstraintLayout fvRecordingContainer;
    public final CardView fvStartRecordingButton;
    public final ConstraintLayout fvStartRecordingContainer;
    public final CardView fvStopButton;
    public final TextView fvSubtitleVoice;
    public final CardView fvTagButton;
    public final TextView fvTimer;
    public final TextView fvTitleVoice;
    public final Slider fvTrackSlider;
    public final CardView fvVoicePanel;
    public final WaveformView fvWaveformView;
    /**
     * Exposed only through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Assigns references in the same order bind passes them. Several parameters share the CardView
     * type, so a mismatch in order would compile but bind the wrong card to a field.
     */
    private FragmentVoiceBinding(ConstraintLayout rootView, CardView fvAddButton, View fvLine, CardView fvPausePlayButton, CardView fvPinLine, ImageView fvPlayPauseIcon, ConstraintLayout fvRecordingContainer, CardView fvStartRecordingButton, ConstraintLayout fvStartRecordingContainer, CardView fvStopButton, TextView fvSubtitleVoice, CardView fvTagButton, TextView fvTimer, TextView fvTitleVoice, Slider fvTrackSlider, CardView fvVoicePanel, WaveformView fvWaveformView) {
        this.rootView = rootView;
        this.fvAddButton = fvAddButton;
        this.fvLine = fvLine;
        this.fvPausePlayButton = fvPausePlayButton;
        this.fvPinLine = fvPinLine;
        this.fvPlayPauseIcon = fvPlayPauseIcon;
        this.fvRecordingContainer = fvRecordingContainer;
        this.fvStartRecordingButton = fvStartRecordingButton;
        this.fvStartRecordingContainer = fvStartRecordingContainer;
        this.fvStopButton = fvStopButton;
        this.fvSubtitleVoice = fvSubtitleVoice;
        this.fvTagButton = fvTagButton;
        this.fvTimer = fvTimer;
        this.fvTitleVoice = fvTitleVoice;
        this.fvTrackSlider = fvTrackSlider;
        this.fvVoicePanel = fvVoicePanel;
        this.fvWaveformView = fvWaveformView;
    }

    /**
     * Returns the root ConstraintLayout given to bind, so a fragment can use it as its content
     * view without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so no parent layout parameters apply and nothing is attached.
     */
    public static FragmentVoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot set to false so the returned view is the layout root, not the
     * parent, then attaches it manually when requested.
     */
    public static FragmentVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view makes bind throw after the root may already have been added to the
        // parent.
        return bind(root);
    }

    /**
     * Finds each child below rootView by ID. A wrong widget class for an ID surfaces as a
     * ClassCastException at the cast, not as the missing-view exception.
     */
    public static FragmentVoiceBinding bind(View rootView) {
        // Holds the ID being looked up so a missing view can be reported by name
        int id = R.id.fvAddButton;
        // For example, if fvStopButton were missing, the first eight lookups succeed, id holds
        // R.id.fvStopButton when its lookup returns null, and the nested checks fall through to
        // the throw with that ID.
        CardView fvAddButton = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (fvAddButton != null) {
            id = R.id.fvLine;
            // Stored as a plain View without a cast, so any widget type satisfies this ID.
            View fvLine = ViewBindings.findChildViewById(rootView, id);
            if (fvLine != null) {
                id = R.id.fvPausePlayButton;
                CardView fvPausePlayButton = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (fvPausePlayButton != null) {
                    id = R.id.fvPinLine;
                    CardView fvPinLine = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (fvPinLine != null) {
                        id = R.id.fvPlayPauseIcon;
                        ImageView fvPlayPauseIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (fvPlayPauseIcon != null) {
                            id = R.id.fvRecordingContainer;
                            ConstraintLayout fvRecordingContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (fvRecordingContainer != null) {
                                id = R.id.fvStartRecordingButton;
                                CardView fvStartRecordingButton = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (fvStartRecordingButton != null) {
                                    id = R.id.fvStartRecordingContainer;
                                    ConstraintLayout fvStartRecordingContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (fvStartRecordingContainer != null) {
                                        id = R.id.fvStopButton;
                                        CardView fvStopButton = (CardView) ViewBindings.findChildViewById(rootView, id);
                                        if (fvStopButton != null) {
                                            id = R.id.fvSubtitleVoice;
                                            TextView fvSubtitleVoice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (fvSubtitleVoice != null) {
                                                id = R.id.fvTagButton;
                                                CardView fvTagButton = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                if (fvTagButton != null) {
                                                    id = R.id.fvTimer;
                                                    TextView fvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (fvTimer != null) {
                                                        id = R.id.fvTitleVoice;
                                                        TextView fvTitleVoice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (fvTitleVoice != null) {
                                                            id = R.id.fvTrackSlider;
                                                            Slider fvTrackSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
                                                            if (fvTrackSlider != null) {
                                                                id = R.id.fvVoicePanel;
                                                                CardView fvVoicePanel = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                                if (fvVoicePanel != null) {
                                                                    id = R.id.fvWaveformView;
                                                                    // Last required lookup; only when it is non-null is
                                                                    // the binding constructed.
                                                                    WaveformView fvWaveformView = (WaveformView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (fvWaveformView != null) {
                                                                        // Casts the root to ConstraintLayout only at this
                                                                        // point, so a different root type fails here after
                                                                        // all children have been found.
                                                                        return new FragmentVoiceBinding((ConstraintLayout) rootView, fvAddButton, fvLine, fvPausePlayButton, fvPinLine, fvPlayPauseIcon, fvRecordingContainer, fvStartRecordingButton, fvStartRecordingContainer, fvStopButton, fvSubtitleVoice, fvTagButton, fvTimer, fvTitleVoice, fvTrackSlider, fvVoicePanel, fvWaveformView);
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
        // Converts the failing numeric ID into its resource name so the message identifies which
        // view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
