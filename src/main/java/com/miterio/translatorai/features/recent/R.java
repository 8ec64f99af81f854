package com.miterio.translatorai.features.recent;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_arrow_right_file_manager = 2131165373;
        public static int ic_folder_file_manager = 2131165423;
        public static int ic_three_dots = 2131165502;
        public static int tab_bar_background_with_bottom_line = 2131165635;
    }

    public static final class id {
        private id() {
        }

        public static int fccViewPager = 2131296575;
        public static int ffEmptySearchStateText = 2131296576;
        public static int ffEmptyState = 2131296577;
        public static int ffEmptyStateIcon = 2131296578;
        public static int ffEmptyStateText = 2131296579;
        public static int ffRV = 2131296580;
        public static int ffcFab = 2131296581;
        public static int ffcSearchBar = 2131296582;
        public static int ffcTabLayout = 2131296583;
        public static int ffeBottomDelete = 2131296584;
        public static int ffeBottomShare = 2131296585;
        public static int ffeRV = 2131296586;
        public static int ifrActionRightButton = 2131296851;
        public static int ifrCardView = 2131296852;
        public static int ifrCheckBox = 2131296853;
        public static int ifrContainerActionButton = 2131296854;
        public static int ifrDivider = 2131296855;
        public static int ifrIcon = 2131296856;
        public static int ifrIconFav = 2131296857;
        public static int ifrIconRight = 2131296858;
        public static int ifrSubtitle = 2131296859;
        public static int ifrTitle = 2131296860;
        public static int ifsrvTitle = 2131296861;
        public static int view = 2131297301;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_files = 2131492934;
        public static int fragment_files_container = 2131492935;
        public static int fragment_files_edit = 2131492936;
        public static int item_file_rv_linear = 2131492961;
        public static int item_file_section_rv = 2131492962;
    }
}
