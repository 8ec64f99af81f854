package com.miterio.translatorai.features.onboarding;

public final class R {
    private R() {
    }

    public static final class drawable {

        public static int background_card_successful = 0x7f07007d;

        public static int ic_claim = 0x7f0700e5;

        public static int ic_close = 0x7f0700e8;

        public static int ic_onboarding_password = 0x7f070102;

        public static int ic_onboarding_photo = 0x7f070103;

        public static int ic_onboarding_plane = 0x7f070104;

        public static int ic_onboarding_symbol = 0x7f070105;

        public static int ic_onboarding_upload = 0x7f070106;
        public static int ic_restore = 0x7f070119;
        public static int ic_success_annotate_pdf = 0x7f070133;
        public static int ic_success_document_scanner = 0x7f070134;
        public static int ic_success_e_signature = 0x7f070135;
        public static int ic_success_edit_pdf = 0x7f070136;
        public static int ic_success_mark = 0x7f070137;
        public static int ic_success_view_pdf = 0x7f070138;
        public static int image_onboarding_big_first_state = 0x7f070164;
        public static int image_onboarding_big_second_state = 0x7f070165;
        public static int image_onboarding_big_third_state = 0x7f070166;
        public static int image_premium = 0x7f070167;
        public static int image_premium_content = 0x7f070168;
        public static int image_successful = 0x7f070169;

        private drawable() {
        }

    }

    public static final class id {
        public static int flImage = 0x7f090168;

        public static int flSubTitle = 0x7f090169;

        public static int flTitle = 0x7f09016a;

        public static int flUpgradeToPremium = 0x7f09016b;

        public static int flWatchAd = 0x7f09016c;

        public static int foBigImage = 0x7f090171;

        public static int foButtonContainer = 0x7f090172;

        public static int foCloudSyncImage = 0x7f090173;

        public static int foContinue = 0x7f090174;

        public static int foImageContainer = 0x7f090175;

        public static int foImageContainerConstraints = 0x7f090176;

        public static int foPasswordImage = 0x7f090177;

        public static int foSubTitle = 0x7f090178;

        public static int foTitle = 0x7f090179;

        public static int foTopLeftImage = 0x7f09017a;

        public static int foTopRightImage = 0x7f09017b;

        public static int fpClose = 0x7f090181;

        public static int fpContinue = 0x7f090182;

        public static int fpEnableFreeTrialTextView = 0x7f090183;

        public static int fpFirstFeatureString = 0x7f090184;

        public static int fpFreeTrialEnabledTextView = 0x7f090185;

        public static int fpIconContainer = 0x7f090187;

        public static int fpMonthPaymentFreePeriod = 0x7f09018a;

        public static int fpMonthPaymentSecondString = 0x7f09018b;

        public static int fpNotSureTextView = 0x7f09018e;

        public static int fpPlanCardView = 0x7f090191;

        public static int fpPlanCardViewContainer = 0x7f090192;

        public static int fpPlanSwitch = 0x7f090193;

        public static int fpPremiumString = 0x7f090196;

        public static int fpRestore = 0x7f090199;

        public static int fpTextCancelAnytime = 0x7f09019b;

        public static int fsButtonClose = 0x7f0901a4;

        public static int fsPayloadContainer = 0x7f0901a6;

        public static int fsb2FAFoldersIcon = 0x7f0901a8;

        public static int fsb2FAFoldersText = 0x7f0901a9;

        public static int fsb2FAFoldersUnlimited = 0x7f0901aa;

        public static int fsb2FAScansIcon = 0x7f0901ab;

        public static int fsb2FAScansText = 0x7f0901ac;

        public static int fsb2FAUnlimited = 0x7f0901ad;

        public static int fsbClose = 0x7f0901ae;

        public static int fsbImageLogo = 0x7f0901af;

        public static int fsbPasswordsIcon = 0x7f0901b0;

        public static int fsbPasswordsText = 0x7f0901b1;

        public static int fsbPasswordsUnlimited = 0x7f0901b2;

        public static int fsbSubTitle = 0x7f0901b3;

        public static int fsbTitle = 0x7f0901b4;

        public static int fsbWidgetIcon = 0x7f0901b5;

        public static int fsbWidgetMarkIcon = 0x7f0901b6;

        public static int fsbWidgetText = 0x7f0901b7;

        public static int fssScrollView = 0x7f0901b9;

        public static int fsuAppIcon = 0x7f0901ba;

        public static int fsubFirstFeatureIcon = 0x7f0901bd;

        public static int fsubFourthFeatureIcon = 0x7f0901c1;

        public static int fsubFourthFeatureString = 0x7f0901c2;

        public static int fsubSecondFeatureIcon = 0x7f0901c3;

        public static int fsubSecondFeatureString = 0x7f0901c4;

        public static int fsubThirdFeatureIcon = 0x7f0901c8;

        public static int fsubThirdFeatureString = 0x7f0901c9;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_limit = 0x7f0c004b;

        public static int fragment_onboarding = 0x7f0c004d;

        public static int fragment_premium = 0x7f0c004f;

        public static int fragment_successful = 0x7f0c0055;

        private layout() {
        }

    }

    public static final class raw {

        public static int gif_premium_content = 0x7f120004;

        private raw() {
        }

    }

    public static final class string {
        public static int Save50Percents = 0x7f13000c;

        public static int alert_button_close = 0x7f13002b;

        public static int alert_button_continue = 0x7f13002c;

        public static int billing_period_3_days = 0x7f130049;

        public static int billing_period_month = 0x7f13004a;

        public static int billing_period_year = 0x7f13004b;

        public static int fragment_onboarding_first_subtitle = 0x7f13018b;

        public static int fragment_onboarding_first_title = 0x7f13018c;

        public static int fragment_onboarding_second_subtitle = 0x7f13018d;

        public static int fragment_onboarding_second_title = 0x7f13018e;

        public static int fragment_onboarding_third_subtitle = 0x7f13018f;

        public static int fragment_onboarding_third_title = 0x7f130190;

        public static int fragment_premium_benefit_first = 0x7f130191;

        public static int fragment_premium_benefit_fourth = 0x7f130192;

        public static int fragment_premium_benefit_second = 0x7f130193;

        public static int fragment_premium_benefit_third = 0x7f130194;

        public static int fragment_premium_cancel_anytime = 0x7f130195;

        public static int fragment_premium_edit_pdf_text_subtitle = 0x7f130196;

        public static int fragment_premium_edit_pdf_text_title = 0x7f130197;

        public static int fragment_premium_enable_free_trial = 0x7f130198;

        public static int fragment_premium_free_period = 0x7f130199;

        public static int fragment_premium_free_period_subtitle = 0x7f13019a;

        public static int fragment_premium_free_trial_enabled = 0x7f13019b;

        public static int fragment_premium_not_sure_yet = 0x7f13019c;

        public static int fragment_premium_save_50_percent = 0x7f13019d;

        public static int fragment_premium_start_free_trial = 0x7f13019e;

        public static int fragment_premium_start_plan = 0x7f13019f;

        public static int fragment_premium_title = 0x7f1301a0;

        public static int fragment_subscriptions_restore_failed = 0x7f1301cd;

        public static int fragment_successful_ai_translations = 0x7f1301d2;

        public static int fragment_successful_camera_translations = 0x7f1301d3;

        public static int fragment_successful_document_scanner = 0x7f1301d4;

        public static int fragment_successful_enjoy = 0x7f1301d5;

        public static int fragment_successful_languages = 0x7f1301d6;

        public static int fragment_successful_no_ads_no_limits = 0x7f1301d7;

        public static int fragment_successful_successful = 0x7f1301d8;

        public static int fragment_successful_unlimited = 0x7f1301d9;

        public static int subscription_free = 0x7f1302c6;

        public static int subscriptions_load_failed_error_alert_message = 0x7f1302c8;

        public static int unknown_error_alert_message = 0x7f1302d4;

        public static int validation_error_alert_message = 0x7f1302d7;

        private string() {
        }
    }

    public static final class style {
        public static int SuccessfulScreenDialogTheme = 0x7f1401bd;

        public static int PremiumScreenDialogTheme = 0x7f14016b;

        public static int PremiumScreenDialogThemeNew = 0x7f14016c;

        private style() {
        }

    }

}
