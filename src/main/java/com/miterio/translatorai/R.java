package com.miterio.translatorai;

public final class R {
  private R() { /* cannot be instantiated */ }

  public static final class drawable {
    private drawable() { /* cannot be instantiated */ }

    public static int background_item_bottom_settings = 2131165310;

    public static int background_item_top_settings = 2131165311;

    public static int ic_stars = 2131165487;

    public static int native_button_rounded_corners_shape = 2131165604;

    public static int switch_track_selector = 2131165634;
  }

  public static final class id {
    private id() { /* cannot be instantiated */ }

    public static int acBannerContainer = 2131296275;

    public static int acBottomNavigationViewCamera = 2131296276;

    public static int acContainer = 2131296277;

    public static int acToolbar = 2131296278;

    public static int action_dialogueFragment_to_selectLanguageFragment = 2131296325;

    public static int action_filesFragment_to_filesEditFragment = 2131296327;

    public static int action_files_to_voice = 2131296328;

    public static int action_settingsFragment_to_subscriptionsFragment = 2131296335;

    public static int action_settingsFragment_to_voiceSpeedFragment = 2131296336;

    public static int action_translatorFragment_to_dialogueFragment = 2131296338;

    public static int action_translatorFragment_to_fullScreenFragment = 2131296339;

    public static int action_translatorFragment_to_selectLanguageFragment = 2131296340;

    public static int action_translatorFragment_to_settingsFragment = 2131296341;

    public static int aiAssistantFragment = 2131296356;

    public static int ai_assistant = 2131296357;

    public static int amBannerContainer = 2131296363;

    public static int amBottomNavigationView = 2131296364;

    public static int amContainer = 2131296365;

    public static int amFragmentContainer = 2131296366;

    public static int amToolbar = 2131296367;

    public static int ar = 2131296373;

    public static int arActionButton = 2131296374;

    public static int arDescriptionText = 2131296375;

    public static int arFragment = 2131296376;

    public static int arTitleText = 2131296377;

    public static int aсFragmentContainer = 2131296386;

    public static int camera = 2131296420;

    public static int cameraFragment = 2131296421;

    public static int dfCardFirst = 2131296489;

    public static int dfCardSecond = 2131296490;

    public static int dfPeekLanguageFirstButton = 2131296491;

    public static int dfPeekLanguageFirstText = 2131296492;

    public static int dfPeekLanguageSecondButton = 2131296493;

    public static int dfPeekLanguageSecondText = 2131296494;

    public static int dfSpeakFirstButton = 2131296495;

    public static int dfSpeakFirstButtonOn = 2131296496;

    public static int dfSpeakSecondButton = 2131296497;

    public static int dfSpeakSecondButtonOn = 2131296498;

    public static int dfTextFirst = 2131296499;

    public static int dfTextSecond = 2131296500;

    public static int dialogueFragment = 2131296503;

    public static int faCodeItemState = 2131296536;

    public static int facCenterImage = 2131296541;

    public static int facTargetLanguage = 2131296542;

    public static int farCamera = 2131296544;

    public static int farContainerCamera = 2131296545;

    public static int fcCamera = 2131296556;

    public static int fcCameraButton = 2131296557;

    public static int fcContainerCamera = 2131296558;

    public static int fcFlashlightButton = 2131296559;

    public static int fcGalleryButton = 2131296560;

    public static int fcInfoBanner = 2131296561;

    public static int fcInfoBannerClose = 2131296562;

    public static int fcInfoBannerMessage = 2131296563;

    public static int fcPeekLanguageFirstButton = 2131296564;

    public static int fcPeekLanguageFirstText = 2131296565;

    public static int fcPeekLanguageSecondButton = 2131296566;

    public static int fcPeekLanguageSecondText = 2131296567;

    public static int fcSwitchButton = 2131296569;

    public static int fcabsBannerAdHMS = 2131296570;

    public static int fcabsButtonCancel = 2131296571;

    public static int fcabsButtonClose = 2131296572;

    public static int fcabsContainer = 2131296573;

    public static int fcabsTextTitle = 2131296574;

    public static int fiAskAIButton = 2131296587;

    public static int fiCameraPreview = 2131296588;

    public static int fiNewScanButton = 2131296591;

    public static int fiPeekLanguageFirstButton = 2131296592;

    public static int fiPeekLanguageFirstText = 2131296593;

    public static int fiPeekLanguageSecondButton = 2131296594;

    public static int fiPeekLanguageSecondText = 2131296595;

    public static int fiScanningTextContainer = 2131296596;

    public static int fiSwitchButton = 2131296597;

    public static int fiTextTranslator = 2131296598;

    public static int filesEditFragment = 2131296600;

    public static int filesFragment = 2131296601;

    public static int fnInputText = 2131296624;

    public static int frRVScanResult = 2131296673;

    public static int fsDisableFullScreenButton = 2131296677;

    public static int fsTextOutput = 2131296679;

    public static int fslSearchBar = 2131296696;

    public static int fsubArrowImageFirst = 2131296699;

    public static int fsubArrowImageSecond = 2131296700;

    public static int fsubFirstPayment = 2131296702;

    public static int fsubFirstPaymentFreePeriod = 2131296703;

    public static int fsubFirstPaymentSecondString = 2131296704;

    public static int fsubSecondPayment = 2131296709;

    public static int fsubSecondPaymentFreePeriod = 2131296710;

    public static int fsubSecondPaymentSecondString = 2131296711;

    public static int ftBottomContainer = 2131296714;

    public static int ftCameraButton = 2131296715;

    public static int ftCopyButton = 2131296716;

    public static int ftCopyButtonFirst = 2131296717;

    public static int ftCopyButtonSecond = 2131296718;

    public static int ftDialogueButton = 2131296719;

    public static int ftDonwloadLanguageDescription = 2131296720;

    public static int ftDownloadLanguageCard = 2131296721;

    public static int ftDownloadLanguageImage = 2131296722;

    public static int ftFinalLanguage = 2131296723;

    public static int ftFinalLanguageText = 2131296724;

    public static int ftFirstContainer = 2131296725;

    public static int ftFullscreenButton = 2131296726;

    public static int ftFullscreenButtonFirst = 2131296727;

    public static int ftFullscreenButtonSecond = 2131296728;

    public static int ftIconStarsLanguageFirst = 2131296729;

    public static int ftImageAuto = 2131296730;

    public static int ftImageAutoSecond = 2131296731;

    public static int ftInputCard = 2131296732;

    public static int ftInputTranslate = 2131296733;

    public static int ftPeekLanguageFirstButton = 2131296734;

    public static int ftPeekLanguageSecondButton = 2131296735;

    public static int ftRVTranslateHistory = 2131296736;

    public static int ftScroll = 2131296737;

    public static int ftSecondContainer = 2131296738;

    public static int ftShareButtonFirst = 2131296739;

    public static int ftShareButtonSecond = 2131296740;

    public static int ftSourceLanguage = 2131296741;

    public static int ftSourceLanguageText = 2131296742;

    public static int ftSpeakButton = 2131296743;

    public static int ftSpeakButtonOn = 2131296744;

    public static int ftSwapLanguages = 2131296745;

    public static int ftSwitchButton = 2131296746;

    public static int ftTTSButton = 2131296747;

    public static int ftTextForTranslate = 2131296748;

    public static int ftTextTranslateHistory = 2131296749;

    public static int ftToolTextContainerFirst = 2131296750;

    public static int ftToolTextContainerSecond = 2131296751;

    public static int ftTopContainer = 2131296752;

    public static int ftTopContainerSecond = 2131296753;

    public static int ftTranslateCard = 2131296754;

    public static int ftTranslateClearButton = 2131296755;

    public static int ftTranslateDownload = 2131296756;

    public static int ftTranslateDownloadImage = 2131296757;

    public static int ftTranslateDownloadProgress = 2131296758;

    public static int ftTranslateDownloadText = 2131296759;

    public static int ftTranslateInSpace = 2131296760;

    public static int ftTranslateInput = 2131296761;

    public static int ftTranslateInputContainer = 2131296762;

    public static int ftTranslateInputLanguage = 2131296763;

    public static int ftTranslateInputLanguageSecond = 2131296764;

    public static int ftTranslateInputSpeakOut = 2131296765;

    public static int ftTranslateInputSpeakOutSecond = 2131296766;

    public static int ftTranslateLanguage = 2131296767;

    public static int ftTranslateLanguageText = 2131296768;

    public static int ftTranslateOutput = 2131296769;

    public static int ftTranslateOutputSpeakOut = 2131296770;

    public static int ftTranslatedText = 2131296771;

    public static int ftUploadButton = 2131296772;

    public static int ftVoiceButtonFirst = 2131296773;

    public static int ftVoiceButtonSecond = 2131296774;

    public static int fttsBack5SecButton = 2131296775;

    public static int fttsBottomContainer = 2131296776;

    public static int fttsLanguageContainer = 2131296777;

    public static int fttsLanguageText = 2131296778;

    public static int fttsNext5SecButton = 2131296779;

    public static int fttsPlayButton = 2131296780;

    public static int fttsSpeedAudio = 2131296781;

    public static int fttsText = 2131296782;

    public static int fttsTimeAll = 2131296783;

    public static int fttsTimeNow = 2131296784;

    public static int fttsTimerAudio = 2131296785;

    public static int fttsTrackSlider = 2131296786;

    public static int fullScreenFragment = 2131296787;

    public static int hrTitleText = 2131296822;

    public static int htArrowImage = 2131296823;

    public static int htCardTranslate = 2131296824;

    public static int htNeedTranslate = 2131296825;

    public static int htOutputTranslate = 2131296826;

    public static int illDivider = 2131296864;

    public static int imageFragment = 2131296866;

    public static int ipsPremiumCard = 2131296876;

    public static int irImagePreview = 2131296877;

    public static int isContainer = 2131296878;

    public static int main = 2131296902;

    public static int nav_graph = 2131296964;

    public static int nav_graph_camera = 2131296965;

    public static int noteFragment = 2131296983;

    public static int playerFragment = 2131297024;

    public static int promptsFragment = 2131297038;

    public static int recent = 2131297044;

    public static int resultCameraFragment = 2131297048;

    public static int selectLanguageFragment = 2131297095;

    public static int selectLanguageFragmentCamera = 2131297096;

    public static int settings = 2131297100;

    public static int settingsFragment = 2131297101;

    public static int sfPremiumDescription = 2131297102;

    public static int sfPremiumGoToIcon = 2131297103;

    public static int sfPremiumIcon = 2131297104;

    public static int sfPremiumTitle = 2131297105;

    public static int sfRVItemDesc = 2131297106;

    public static int sfRVItemGoToIcon = 2131297107;

    public static int sfRVItemSwitch = 2131297108;

    public static int sfRVItemTitle = 2131297109;

    public static int sfRVTitle = 2131297110;

    public static int sfRecyclerView = 2131297111;

    public static int sfRvItemImage = 2131297112;

    public static int slDownloadProgress = 2131297125;

    public static int slEmptyContainer = 2131297126;

    public static int slEmptyText = 2131297127;

    public static int slErrorContainer = 2131297128;

    public static int slInternetConnectionErrorImage = 2131297129;

    public static int slInternetConnectionErrorText = 2131297130;

    public static int slProgressBar = 2131297131;

    public static int slRVDownloadedLanguage = 2131297132;

    public static int slRVLanguageItem = 2131297133;

    public static int slRVLanguages = 2131297134;

    public static int slRVNameLanguage = 2131297135;

    public static int slRVStatusLanguage = 2131297136;

    public static int subCheckImage1 = 2131297168;

    public static int subCheckImage2 = 2131297169;

    public static int subCheckImage3 = 2131297170;

    public static int subCheckImage4 = 2131297171;

    public static int subContainer1 = 2131297172;

    public static int subContainer2 = 2131297173;

    public static int subContainer3 = 2131297174;

    public static int subContainer4 = 2131297175;

    public static int subDesc1 = 2131297176;

    public static int subDesc2 = 2131297177;

    public static int subDesc3 = 2131297178;

    public static int subDesc4 = 2131297179;

    public static int subscriptionsFragment = 2131297182;

    public static int textInputEditText = 2131297254;

    public static int textInputLayout = 2131297255;

    public static int textToSpeechFragment = 2131297259;

    public static int topContainer = 2131297280;

    public static int translateFragment = 2131297290;

    public static int translator = 2131297291;

    public static int translatorFragment = 2131297292;

    public static int view = 2131297301;

    public static int voice = 2131297310;

    public static int voiceFragment = 2131297311;

    public static int voiceSpeedFragment = 2131297312;

    public static int vsChangeSpeedCard = 2131297313;

    public static int vsChangeSpeedDesc = 2131297314;

    public static int vsChangeSpeedFastImage = 2131297315;

    public static int vsChangeSpeedSlowImage = 2131297316;

    public static int vsChangeSpeedTitle = 2131297317;

    public static int vsSlider = 2131297318;
  }

  public static final class layout {
    private layout() { /* cannot be instantiated */ }

    public static int activity_camera = 2131492892;

    public static int activity_main = 2131492893;

    public static int fragment_ar_camera = 2131492930;

    public static int fragment_camera = 2131492931;

    public static int fragment_close_app_bottom_sheet = 2131492932;

    public static int fragment_dialogue = 2131492933;

    public static int fragment_full_screen = 2131492937;

    public static int fragment_image = 2131492938;

    public static int fragment_note = 2131492940;

    public static int fragment_result_camera = 2131492945;

    public static int fragment_select_language = 2131492946;

    public static int fragment_settings = 2131492947;

    public static int fragment_subscriptions = 2131492948;

    public static int fragment_text_to_speech = 2131492950;

    public static int fragment_translate = 2131492951;

    public static int fragment_translator = 2131492952;

    public static int fragment_voice_speed = 2131492954;

    public static int item_action_result_layout = 2131492959;

    public static int item_header_result_layout = 2131492963;

    public static int item_history_translate_layout = 2131492964;

    public static int item_image_result_layout = 2131492965;

    public static int item_language_layout = 2131492966;

    public static int item_premium_settings = 2131492967;

    public static int item_search_result_layout = 2131492969;

    public static int item_settings_rv = 2131492970;

    public static int item_settings_section_rv = 2131492971;
  }

  public static final class navigation {
    private navigation() { /* cannot be instantiated */ }

    public static int ai_assistant = 2131755008;

    public static int ar = 2131755009;

    public static int camera = 2131755010;

    public static int nav_graph = 2131755011;

    public static int nav_graph_camera = 2131755012;

    public static int recent = 2131755013;

    public static int settings = 2131755014;

    public static int translator = 2131755015;

    public static int voice = 2131755016;
  }

  public static final class string {
    private string() { /* cannot be instantiated */ }

    public static int ad_attribution = 2131951657;

    public static int alert_dialog_button_cancel = 2131951667;

    public static int alert_dialog_button_close = 2131951668;

    public static int app_name = 2131951685;

    public static int bottom_dialog_button_main_upgrade_to_premium = 2131951692;

    public static int bottom_dialog_button_main_watch_ad = 2131951693;

    public static int bottom_dialog_description_daily_limit = 2131951694;

    public static int bottom_dialog_title_daily_limit = 2131951695;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951721;

    public static int default_web_client_id = 2131951744;

    public static int fragment_close_bottom_sheet_title = 2131951971;

    public static int gcm_defaultSenderId = 2131952121;

    public static int google_api_key = 2131952122;

    public static int google_app_id = 2131952123;

    public static int google_crash_reporting_api_key = 2131952124;

    public static int google_storage_bucket = 2131952125;

    public static int project_id = 2131952283;

    public static int sub_info = 2131952325;
  }

  public static final class style {
    private style() { /* cannot be instantiated */ }

    public static int CustomBottomSheet = 2132017442;

    public static int CustomBottomSheetDialog = 2132017443;

    public static int CustomShapeAppearanceBottomSheetDialog = 2132017445;

    public static int Theme_Translator_AdAttribution = 2132017823;
  }

  public static final class xml {
    private xml() { /* cannot be instantiated */ }

    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148226;

    public static int filepaths = 2132148227;

    public static int network_security_config = 2132148230;
  }
}
