package com.miterio.translatorai.features.showcase;

public final class R {
  private R() {}

  public static final class attr {
    public static int backgroundColor = 2130903121;

    public static int iconClose = 2130903636;

    public static int iconImage = 2130903639;

    public static int text = 2130904221;

    public static int textfont = 2130904283;

    public static int title = 2130904313;

    private attr() {}
  }

  public static final class bool {
    public static int isTablet = 2130968582;

    private bool() {}
  }

  public static final class color {
    public static int background = 2131034141;

    public static int blue = 2131034157;

    public static int blue_default = 2131034158;

    public static int gray = 2131034250;

    public static int stroke_background = 2131034918;

    public static int transparent_grey = 2131034930;

    public static int white = 2131034931;

    private color() {}
  }

  public static final class drawable {
    public static int background_showcase = 2131165312;

    public static int background_showcase_stt = 2131165313;

    public static int ic_arrow = 2131165369;

    public static int ic_close = 2131165416;

    public static int rounded_rectangle = 2131165623;

    private drawable() {}
  }

  public static final class id {
    public static int backShowCaseButtonCustom = 2131296387;

    public static int containerShowcase = 2131296458;

    public static int finishShowCaseButtonCustom = 2131296609;

    public static int imageViewShowCase = 2131296867;

    public static int imageViewShowCaseClose = 2131296868;

    public static int layoutTexts = 2131296889;

    public static int nextShowCaseButtonCustom = 2131296977;

    public static int showCaseMessageViewLayout = 2131297116;

    public static int showCaseMessageViewLayoutCustom = 2131297117;

    public static int textButtonShowCase = 2131297252;

    public static int textViewShowCaseText = 2131297261;

    public static int textViewShowCaseTextCustom = 2131297262;

    public static int textViewShowCaseTitle = 2131297263;

    public static int textViewShowCaseTitleCustom = 2131297264;

    private id() {}
  }

  public static final class layout {
    public static int view_bubble_message = 2131493059;

    public static int view_bubble_message_custom = 2131493060;

    private layout() {}
  }

  public static final class string {
    public static int back = 2131951688;

    public static int finish = 2131951774;

    public static int next = 2131952245;

    private string() {}
  }

  public static final class styleable {
    public static int[] PlayFairDisplayTextView = { 2130904283 };

    public static int PlayFairDisplayTextView_textfont = 0;

    public static int[] ShowCaseMessageView = { 2130903121, 2130903636, 2130903639, 2130904221, 2130904313 };

    public static int ShowCaseMessageView_backgroundColor = 0;

    public static int ShowCaseMessageView_iconClose = 1;

    public static int ShowCaseMessageView_iconImage = 2;

    public static int ShowCaseMessageView_text = 3;

    public static int ShowCaseMessageView_title = 4;

    private styleable() {}
  }
}
