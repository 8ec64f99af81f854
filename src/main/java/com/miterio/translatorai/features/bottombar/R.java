package com.miterio.translatorai.features.bottombar;

public final class R {
    private R() {}

    public static final class menu {
        private menu() {}
        public static int bottom_nav_menu = 2131623936;
        public static int bottom_nav_menu_camera = 2131623937;
    }

    public static final class layout {
        private layout() {}
        public static int bottom_navigation_bar = 2131492895;
        public static int bottom_navigation_bar_camera = 2131492896;
    }

    public static final class id {
        private id() {}

        public static int ai_assistant = 2131296357;
        public static int ar = 2131296373;
        public static int bnbBottomNav = 2131296395;
        public static int bnbcBottomNav = 2131296396;
        public static int camera = 2131296420;
        public static int recent = 2131297044;
        public static int settings = 2131297100;
        public static int translator = 2131297291;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_bottom_ai_normal = 2131165379;
        public static int ic_bottom_ai_selected = 2131165380;

        public static int ic_bottom_nav_ar_normal = 2131165381;
        public static int ic_bottom_nav_ar_selected = 2131165382;

        public static int ic_bottom_nav_camera_normal = 2131165383;
        public static int ic_bottom_nav_camera_selected = 2131165384;

        public static int ic_bottom_nav_files_normal = 2131165385;
        public static int ic_bottom_nav_files_selected = 2131165386;
        public static int ic_bottom_nav_import_normal = 2131165387;

        public static int ic_bottom_settings_normal = 2131165388;
        public static int ic_bottom_settings_selected = 2131165389;

        public static int ic_bottom_translator_normal = 2131165390;
        public static int ic_bottom_translator_selected = 2131165391;

        public static int ic_bottom_voice_normal = 2131165392;
        public static int ic_bottom_voice_selected = 2131165393;

        // Selectors
        public static int selector_bottom_nav_ai = 2131165625;
        public static int selector_bottom_nav_ar = 2131165626;
        public static int selector_bottom_nav_camera = 2131165627;
        public static int selector_bottom_nav_files = 2131165628;
        public static int selector_bottom_nav_settings = 2131165629;
        public static int selector_bottom_nav_translator = 2131165630;
        public static int selector_bottom_nav_voice = 2131165631;
    }

    public static final class color {
        private color() {}

        public static int selector_bottom_nav_colors = 2131034916;
        public static int selector_bottom_nav_colors_camera = 2131034917;
    }

    public static final class string {
        private string() {}

        public static int bottom_nav_ai = 2131951696;
        public static int bottom_nav_ar = 2131951697;
        public static int bottom_nav_camera = 2131951698;
        public static int bottom_nav_import = 2131951699;
        public static int bottom_nav_recent = 2131951700;
        public static int bottom_nav_settings = 2131951701;
        public static int bottom_nav_translator = 2131951702;
        public static int bottom_nav_voice = 2131951703;
    }
}
