package com.miterio.translatorai.features.voice;

public final class R {
    private R() {
    }

    public static final class id {
        public static int fpAnimLoading = 2131296637;
        public static int fpAudioWaveformView = 2131296638;
        public static int fpBack5SecButton = 2131296639;
        public static int fpBackPlayerButton = 2131296640;
        public static int fpGainButton = 2131296646;
        public static int fpIconVolumeDown = 2131296648;
        public static int fpIconVolumeUp = 2131296649;
        public static int fpNext5SecButton = 2131296652;
        public static int fpNextPlayerButton = 2131296653;
        public static int fpOrderButton = 2131296655;
        public static int fpPitchButton = 2131296656;
        public static int fpPlayButton = 2131296660;
        public static int fpPlayerContainer = 2131296661;
        public static int fpSpeedButton = 2131296666;
        public static int fpTimeDuration = 2131296668;
        public static int fpTimeNow = 2131296669;
        public static int fpTimer = 2131296670;
        public static int fpTrackSlider = 2131296671;
        public static int fpVolumeSlider = 2131296672;
        public static int fvAddButton = 2131296789;
        public static int fvLine = 2131296790;
        public static int fvPausePlayButton = 2131296791;
        public static int fvPinLine = 2131296792;
        public static int fvPlayPauseIcon = 2131296793;
        public static int fvRecordingContainer = 2131296794;
        public static int fvStartRecordingButton = 2131296795;
        public static int fvStartRecordingContainer = 2131296796;
        public static int fvStopButton = 2131296797;
        public static int fvSubtitleVoice = 2131296798;
        public static int fvTagButton = 2131296799;
        public static int fvTimer = 2131296800;
        public static int fvTitleVoice = 2131296801;
        public static int fvTrackSlider = 2131296802;
        public static int fvVoicePanel = 2131296803;
        public static int fvWaveformView = 2131296804;
        public static int pacEndMiddleText = 2131296996;
        public static int pacEndText = 2131296997;
        public static int pacMiddleText = 2131296998;
        public static int pacStartMiddleText = 2131296999;
        public static int pacStartText = 2131297000;
        public static int pacTitle = 2131297001;
        public static int papCameraButton = 2131297003;
        public static int papImportPhotoButton = 2131297004;
        public static int pavCard = 2131297013;
        public static int pavIconImage = 2131297014;
        public static int pavImportButton = 2131297015;
        public static int pavImportImage = 2131297016;
        public static int pavImportTitle = 2131297017;
        public static int pavTextButton = 2131297018;
        public static int pavTitle = 2131297019;
        public static int ptmDeleteButton = 2131297039;
        public static int ptmPlayButton = 2131297040;
        public static int ptmRenameButton = 2131297041;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_player = 2131492942;
        public static int fragment_voice = 2131492953;
        public static int popup_add_photo = 2131493032;
        public static int popup_add_voice = 2131493033;
        public static int popup_audio_config = 2131493034;
        public static int popup_tag_menu = 2131493035;

        private layout() {
        }
    }
}
