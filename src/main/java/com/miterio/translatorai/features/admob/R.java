package com.miterio.translatorai.features.admob;

public final class R {
  private R() {}

  public static final class attr {
    public static int gnt_template_type = 0x7f03022c;

    private attr() {}
  }

  public static final class color {
    public static int gnt_ad_green = 0x7f050080;

    public static int gnt_black = 0x7f050081;

    public static int gnt_blue = 0x7f050082;

    public static int gnt_gray = 0x7f050083;

    public static int gnt_green = 0x7f050084;

    public static int gnt_outline = 0x7f050085;

    public static int gnt_red = 0x7f050086;

    public static int gnt_test_background_color = 0x7f050087;

    public static int gnt_test_background_color_2 = 0x7f050088;

    public static int gnt_white = 0x7f050089;

    private color() {}
  }

  public static final class dimen {
    public static int gnt_ad_indicator_bar_height = 0x7f0600af;

    public static int gnt_ad_indicator_bottom_margin = 0x7f0600b0;

    public static int gnt_ad_indicator_height = 0x7f0600b1;

    public static int gnt_ad_indicator_text_size = 0x7f0600b2;

    public static int gnt_ad_indicator_top_margin = 0x7f0600b3;

    public static int gnt_ad_indicator_width = 0x7f0600b4;

    public static int gnt_default_margin = 0x7f0600b5;

    public static int gnt_media_view_weight = 0x7f0600b6;

    public static int gnt_medium_cta_button_height = 0x7f0600b7;

    public static int gnt_medium_template_bottom_weight = 0x7f0600b8;

    public static int gnt_medium_template_top_weight = 0x7f0600b9;

    public static int gnt_no_margin = 0x7f0600ba;

    public static int gnt_no_size = 0x7f0600bb;

    public static int gnt_small_cta_button_height = 0x7f0600bc;

    public static int gnt_text_row_weight = 0x7f0600bd;

    public static int gnt_text_size_large = 0x7f0600be;

    public static int gnt_text_size_small = 0x7f0600bf;

    private dimen() {}
  }

  public static final class drawable {
    public static int gnt_outline_shape = 0x7f0700b0;

    public static int gnt_rounded_corners_shape = 0x7f0700b1;

    private drawable() {}
  }

  public static final class id {
    public static int ad_advertiser = 0x7f090058;

    public static int ad_app_icon = 0x7f090059;

    public static int ad_body = 0x7f09005a;

    public static int ad_call_to_action = 0x7f09005b;

    public static int ad_headline = 0x7f09005c;

    public static int ad_media = 0x7f09005d;

    public static int ad_price = 0x7f09005e;

    public static int ad_stars = 0x7f09005f;

    public static int ad_store = 0x7f090060;

    public static int navNativeView = 0x7f0902c2;

    private id() {}
  }

  public static final class layout {
    public static int native_ad_view = 0x7f0c00a0;

    private layout() {}
  }

  public static final class styleable {
    public static int[] TemplateView = {
      0x7f03022c
    };

    public static int TemplateView_gnt_template_type = 0;

    private styleable() {}
  }
}
