package com.miterio.translatorai.features.camera;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int zoomage_animateOnReset = 0x7f030551;

    public static int zoomage_autoCenter = 0x7f030552;

    public static int zoomage_autoResetMode = 0x7f030553;

    public static int zoomage_doubleTapToZoom = 0x7f030554;

    public static int zoomage_doubleTapToZoomScaleFactor = 0x7f030555;

    public static int zoomage_maxScale = 0x7f030556;

    public static int zoomage_minScale = 0x7f030557;

    public static int zoomage_restrictBounds = 0x7f030558;

    public static int zoomage_translatable = 0x7f030559;

    public static int zoomage_zoomable = 0x7f03055a;
  }

  public static final class color {
    private color() {}

    public static int colorAccent = 0x7f050041;

    public static int colorPrimary = 0x7f050042;

    public static int colorPrimaryDark = 0x7f050043;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_center_camera = 0x7f0700d8;

    public static int ic_flashlight = 0x7f0700ed;

    public static int ic_flashlight_on = 0x7f0700ee;

    public static int ic_gallery = 0x7f0700f2;

    public static int ic_launcher_background = 0x7f0700f6;

    public static int ic_launcher_foreground = 0x7f0700f7;

    public static int ic_round_camera_button = 0x7f07011c;

    public static int ic_switch_language = 0x7f070139;
  }

  public static final class font {
    private font() {}

    public static int pt_sans = 0x7f080000;
  }

  public static final class id {
    private id() {}

    public static int ALWAYS = 0x7f090001;

    public static int NEVER = 0x7f090007;

    public static int OVER = 0x7f090009;

    public static int UNDER = 0x7f090011;
  }

  public static final class string {
    private string() {}

    public static int ask_ai = 0x7f130047;

    public static int content_description_google_translate_attribution = 0x7f13007c;

    public static int downloading_model_files = 0x7f130082;

    public static int info_camera = 0x7f130200;

    public static int new_scan = 0x7f130274;

    public static int overlay_help = 0x7f130284;

    public static int try_recognize_text_again = 0x7f1302d2;

    public static int unknown_error = 0x7f1302d3;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f14000a;

    public static int BaseText = 0x7f14011d;

    public static int SrcLangText = 0x7f1401bb;

    public static int SrcText = 0x7f1401bc;

    public static int TranslatedLangText = 0x7f140311;

    public static int TranslatedText = 0x7f140312;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ZoomageView = new int[] {
      0x7f030551,
      0x7f030552,
      0x7f030553,
      0x7f030554,
      0x7f030555,
      0x7f030556,
      0x7f030557,
      0x7f030558,
      0x7f030559,
      0x7f03055a
    };

    public static int ZoomageView_zoomage_animateOnReset = 0;

    public static int ZoomageView_zoomage_autoCenter = 1;

    public static int ZoomageView_zoomage_autoResetMode = 2;

    public static int ZoomageView_zoomage_doubleTapToZoom = 3;

    public static int ZoomageView_zoomage_doubleTapToZoomScaleFactor = 4;

    public static int ZoomageView_zoomage_maxScale = 5;

    public static int ZoomageView_zoomage_minScale = 6;

    public static int ZoomageView_zoomage_restrictBounds = 7;

    public static int ZoomageView_zoomage_translatable = 8;

    public static int ZoomageView_zoomage_zoomable = 9;
  }
}
