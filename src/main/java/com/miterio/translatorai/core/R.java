package com.miterio.translatorai.core;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int sd_fade_and_translate_in = 2130772016;

    public static int sd_fade_and_translate_out = 2130772017;

    public static int sd_scale_fade_and_translate_in = 2130772018;

    public static int sd_scale_fade_and_translate_out = 2130772019;
  }

  public static final class drawable {
    private drawable() {}

    public static int fab_background_gradient = 2131165359;

    public static int ic_audio_action = 2131165374;

    public static int ic_audio_file = 2131165375;

    public static int ic_right_arrow = 2131165467;

    public static int ic_text_action = 2131165500;

    public static int ic_text_file = 2131165501;
  }

  public static final class id {
    private id() {}

    public static int fabeBackground = 2131296537;

    public static int fabeContainer = 2131296538;

    public static int fabePlaceholder = 2131296539;

    public static int fabeRV = 2131296540;

    public static int fiContainer = 2131296589;

    public static int fiIconImage = 2131296590;

    public static int fiTitle = 2131296599;
  }

  public static final class layout {
    private layout() {}

    public static int fab_expanded = 2131492926;

    public static int fab_item = 2131492927;
  }

  public static final class string {
    private string() {}

    public static int billing_period_3_days = 2131951689;

    public static int billing_period_month = 2131951690;

    public static int billing_period_year = 2131951691;

    public static int subscription_free = 2131952326;

    public static int subscription_then = 2131952327;

    public static int subscriptions_load_failed_error_alert_message = 2131952328;
  }
}
