package com.miterio.translatorai.features.billing;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int EnableFreeTrial = 2131951620;
    public static int FreeTrialEnabled = 2131951621;
    public static int NotSureYet = 2131951624;
    public static int OneTimePayment = 2131951625;

    public static int billing_period_3_days = 2131951689;
    public static int billing_period_month = 2131951690;
    public static int billing_period_year = 2131951691;

    public static int empty_price_placeholder = 2131951747;
    public static int error_occurred_alert_dialog = 2131951751;
    public static int fragment_subscriptions_page_hint = 2131952076;
    public static int nothing_found_error_alert_dialog_title = 2131952247;
    public static int payment_cancellation_reminder = 2131952266;
    public static int please_wait_alert_dialog_title = 2131952267;

    public static int subscription_free = 2131952326;
    public static int subscription_then = 2131952327;

    public static int subscriptions_load_failed_error_alert_message = 2131952328;
    public static int unknown_error_alert_message = 2131952340;
    public static int validation_error_alert_message = 2131952343;
  }
}
