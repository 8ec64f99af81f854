package com.miterio.translatorai.features.appraiting;

public final class R {
    private R() {}

    public static final class layout {
        private layout() {}
        public static int fragment_app_rating_bottom_sheet = 2131492929;
    }

    public static final class id {
        private id() {}
        public static int farbsAppRatingBottomButton = 2131296546;
        public static int farbsAppRatingNegativeButton = 2131296547;
        public static int farbsAppRatingPositiveButton = 2131296548;
        public static int farbsAppRatingSubtitle = 2131296549;
        public static int farbsAppRatingTitle = 2131296550;
        public static int farbsButtonsContainer = 2131296551;
        public static int farbsNegativeButtonTextView = 2131296552;
        public static int farbsPositiveButtonTextView = 2131296553;
        public static int farbsTitleBottomButton = 2131296554;
    }
}
