package com.miterio.translatorai.features.toolbar;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_toolbar_back = 2131165503;
        public static int ic_toolbar_back_white = 2131165504;
        public static int ic_toolbar_convert = 2131165506;
        public static int ic_toolbar_done = 2131165507;
        public static int ic_toolbar_info = 2131165508;
        public static int ic_toolbar_menu = 2131165509;
        public static int ic_toolbar_premium = 2131165510;
        public static int ic_toolbar_prompts = 2131165511;
        public static int ic_toolbar_refresh = 2131165512;
        public static int ic_toolbar_save = 2131165513;
        public static int ic_toolbar_search = 2131165514;
        public static int ic_toolbar_settings = 2131165515;
        public static int ic_toolbar_stt = 2131165516;
        public static int ic_toolbar_translate = 2131165517;
        public static int ic_toolbar_tts = 2131165518;

        private drawable() {
        }
    }

    public static final class id {
        public static int pmcEditCodeImageView = 2131297025;
        public static int tbAIPremiumButton = 2131297199;
        public static int tbAIPremiumText = 2131297200;
        public static int tbBackImage = 2131297201;
        public static int tbBackground = 2131297202;
        public static int tbConvertButton = 2131297203;
        public static int tbInfoButton = 2131297204;
        public static int tbPremiumButton = 2131297205;
        public static int tbPromptsButton = 2131297206;
        public static int tbRefreshButton = 2131297207;
        public static int tbSTTButton = 2131297208;
        public static int tbSaveButton = 2131297209;
        public static int tbSettingsButton = 2131297210;
        public static int tbTTSButton = 2131297211;
        public static int tbTitle = 2131297212;
        public static int tbToolbar = 2131297213;
        public static int tbTranslateButton = 2131297214;
        public static int tbUnderline = 2131297215;
        public static int tbpmClearFavourites = 2131297216;
        public static int tbpmClearFavouritesIcon = 2131297217;
        public static int tbpmClearFavouritesTitle = 2131297218;
        public static int tbpmClearRecents = 2131297219;
        public static int tbpmClearRecentsIcon = 2131297220;
        public static int tbpmClearRecentsTitle = 2131297221;
        public static int tbpmEdit = 2131297222;
        public static int tbpmEditIcon = 2131297223;
        public static int tbpmEditTitle = 2131297224;
        public static int tbpmFilter = 2131297225;
        public static int tbpmFilterDate = 2131297226;
        public static int tbpmFilterDateLeftIcon = 2131297227;
        public static int tbpmFilterDateTitle = 2131297228;
        public static int tbpmFilterIcon = 2131297229;
        public static int tbpmFilterKind = 2131297230;
        public static int tbpmFilterKindLeftIcon = 2131297231;
        public static int tbpmFilterKindTitle = 2131297232;
        public static int tbpmFilterLeftIcon = 2131297233;
        public static int tbpmFilterName = 2131297234;
        public static int tbpmFilterNameLeftIcon = 2131297235;
        public static int tbpmFilterNameTitle = 2131297236;
        public static int tbpmFilterOptionsContainer = 2131297237;
        public static int tbpmFilterSize = 2131297238;
        public static int tbpmFilterSizeLeftIcon = 2131297239;
        public static int tbpmFilterSizeTitle = 2131297240;
        public static int tbpmFilterTitle = 2131297241;
        public static int tbpmGridView = 2131297242;
        public static int tbpmGridViewIcon = 2131297243;
        public static int tbpmGridViewLeftIcon = 2131297244;
        public static int tbpmGridViewTitle = 2131297245;
        public static int tbpmListView = 2131297246;
        public static int tbpmListViewIcon = 2131297247;
        public static int tbpmListViewLeftIcon = 2131297248;
        public static int tbpmListViewTitle = 2131297249;

        private id() {
        }
    }

    public static final class layout {
        public static int tool_bar = 2131493057;
        public static int tool_bar_popup_menu = 2131493058;

        private layout() {
        }
    }

    public static final class style {
        public static int ToolbarCustomStyle = 2132017935;
        public static int ToolbarCustomStyleCamera = 2132017936;

        private style() {
        }
    }
}
