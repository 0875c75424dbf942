package com.drarerix.dreams.sleep.fallasleep;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int r_color = 0x7f030340;

    public static final int radius = 0x7f030342;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050028;

    public static final int main_bg_color = 0x7f0501a4;

    public static final int purple_200 = 0x7f05024a;

    public static final int purple_500 = 0x7f05024b;

    public static final int purple_700 = 0x7f05024c;

    public static final int teal_200 = 0x7f05025a;

    public static final int teal_700 = 0x7f05025b;

    public static final int white = 0x7f050261;
  }

  public static final class dimen {
    private dimen() {}

    public static final int dm_chart_h_margin = 0x7f060092;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_launcher_background = 0x7f070068;

    public static final int ic_launcher_foreground = 0x7f070069;

    public static final int main_card_bg = 0x7f070079;

    public static final int shape_main_bord = 0x7f07009b;

    public static final int shape_main_button = 0x7f07009c;

    public static final int shape_more = 0x7f07009d;

    public static final int shape_static = 0x7f07009e;

    public static final int shape_static_line = 0x7f07009f;

    public static final int shape_sub_button = 0x7f0700a0;

    public static final int switch_thumb_bg_normal = 0x7f0700a1;

    public static final int switch_thumb_bg_selected = 0x7f0700a2;

    public static final int switch_thump = 0x7f0700a3;

    public static final int switch_track_bg_normal = 0x7f0700a4;

    public static final int switch_track_bg_selected = 0x7f0700a5;

    public static final int switch_trick = 0x7f0700a6;
  }

  public static final class id {
    private id() {}

    public static final int back = 0x7f080059;

    public static final int bg = 0x7f080061;

    public static final int bottom_des = 0x7f080065;

    public static final int cancel = 0x7f08006e;

    public static final int center = 0x7f080071;

    public static final int ch1 = 0x7f080077;

    public static final int ch2 = 0x7f080078;

    public static final int ch3 = 0x7f080079;

    public static final int chart = 0x7f08007d;

    public static final int chart_list_View = 0x7f08007e;

    public static final int close = 0x7f08008d;

    public static final int count = 0x7f08009a;

    public static final int date = 0x7f0800a0;

    public static final int day_free = 0x7f0800a2;

    public static final int enable = 0x7f0800cb;

    public static final int enter = 0x7f0800ce;

    public static final int f1 = 0x7f0800d5;

    public static final int f2 = 0x7f0800d6;

    public static final int f3 = 0x7f0800d7;

    public static final int free = 0x7f0800e7;

    public static final int head = 0x7f0800f5;

    public static final int iv_flash_text = 0x7f08010e;

    public static final int iv_logo = 0x7f080110;

    public static final int l1 = 0x7f080113;

    public static final int l2 = 0x7f080114;

    public static final int l3 = 0x7f080115;

    public static final int l4 = 0x7f080116;

    public static final int last = 0x7f080118;

    public static final int line = 0x7f08011d;

    public static final int ll_free = 0x7f080123;

    public static final int main_root = 0x7f080125;

    public static final int medi = 0x7f08013d;

    public static final int menu = 0x7f08013e;

    public static final int more = 0x7f080148;

    public static final int pri = 0x7f08018c;

    public static final int set = 0x7f0801b1;

    public static final int sleep = 0x7f0801bb;

    public static final int sleep_banner = 0x7f0801bc;

    public static final int sleep_rem = 0x7f0801bd;

    public static final int slr = 0x7f0801bf;

    public static final int statistic = 0x7f0801d7;

    public static final int subs = 0x7f0801dc;

    public static final int sw = 0x7f0801de;

    public static final int t1 = 0x7f0801df;

    public static final int t2 = 0x7f0801e0;

    public static final int t3 = 0x7f0801e1;

    public static final int t4 = 0x7f0801e2;

    public static final int t_continue = 0x7f0801e3;

    public static final int tabs = 0x7f0801e5;

    public static final int thump = 0x7f080207;

    public static final int time = 0x7f080208;

    public static final int time_2 = 0x7f080209;

    public static final int time_clock = 0x7f08020a;

    public static final int title = 0x7f08020b;

    public static final int title1 = 0x7f08020c;

    public static final int title2 = 0x7f08020d;

    public static final int top = 0x7f080211;

    public static final int topbg = 0x7f080213;

    public static final int trial = 0x7f08021c;

    public static final int tryit = 0x7f08021e;

    public static final int twv_hour = 0x7f080226;

    public static final int twv_minute = 0x7f080227;

    public static final int v_line = 0x7f080231;

    public static final int video = 0x7f080234;

    public static final int wake_up = 0x7f08023d;

    public static final int watch = 0x7f08023e;

    public static final int welcome_pager = 0x7f08023f;

    public static final int wua = 0x7f080246;

    public static final int wua_clock = 0x7f080247;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_focus_sleep = 0x7f0b002d;

    public static final int activity_main = 0x7f0b002e;

    public static final int activity_sw_flash = 0x7f0b002f;

    public static final int activity_sw_sleep = 0x7f0b0030;

    public static final int activity_sw_static = 0x7f0b0031;

    public static final int activity_sw_welcome = 0x7f0b0032;

    public static final int dialog_trail_loading = 0x7f0b0043;

    public static final int include_chart_item_line = 0x7f0b0044;

    public static final int list_item_barchart = 0x7f0b0045;

    public static final int list_item_linechart = 0x7f0b0046;

    public static final int list_item_piechart = 0x7f0b0047;

    public static final int p_bottom_sub = 0x7f0b007e;

    public static final int p_first = 0x7f0b007f;

    public static final int p_sleep_item = 0x7f0b0080;

    public static final int p_time_select = 0x7f0b0081;

    public static final int view_item_sleep_banner = 0x7f0b0097;

    public static final int view_welcome_first = 0x7f0b0098;

    public static final int view_welcome_second = 0x7f0b0099;

    public static final int view_welcome_third = 0x7f0b009a;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int b1 = 0x7f0d0000;

    public static final int b2 = 0x7f0d0001;

    public static final int b3 = 0x7f0d0002;

    public static final int close = 0x7f0d0003;

    public static final int f2 = 0x7f0d0004;

    public static final int f3 = 0x7f0d0005;

    public static final int first_bg = 0x7f0d0006;

    public static final int flash_bg = 0x7f0d0007;

    public static final int flash_logo = 0x7f0d0008;

    public static final int flash_txt = 0x7f0d0009;

    public static final int frame1 = 0x7f0d000a;

    public static final int ic_launcher = 0x7f0d000b;

    public static final int ic_launcher_round = 0x7f0d000c;

    public static final int item_sbg = 0x7f0d000d;

    public static final int m1 = 0x7f0d000e;

    public static final int m2 = 0x7f0d000f;

    public static final int m3 = 0x7f0d0010;

    public static final int m4 = 0x7f0d0011;

    public static final int main_card_bg = 0x7f0d0012;

    public static final int menu = 0x7f0d0013;

    public static final int sl_cat = 0x7f0d0014;

    public static final int sl_cat_circle = 0x7f0d0015;

    public static final int sl_cat_thump = 0x7f0d0016;

    public static final int sl_fire = 0x7f0d0017;

    public static final int sl_fire_circle = 0x7f0d0018;

    public static final int sl_fire_thump = 0x7f0d0019;

    public static final int sl_forest = 0x7f0d001a;

    public static final int sl_forest_circle = 0x7f0d001b;

    public static final int sl_forest_thump = 0x7f0d001c;

    public static final int sl_ocea = 0x7f0d001d;

    public static final int sl_ocea_circle = 0x7f0d001e;

    public static final int sl_ocea_thump = 0x7f0d001f;

    public static final int sl_oct = 0x7f0d0020;

    public static final int sl_oct_circle = 0x7f0d0021;

    public static final int sl_oct_thump = 0x7f0d0022;

    public static final int sl_rain = 0x7f0d0023;

    public static final int sl_rain_circle = 0x7f0d0024;

    public static final int sl_rain_thump = 0x7f0d0025;

    public static final int sl_star = 0x7f0d0026;

    public static final int sl_star_circle = 0x7f0d0027;

    public static final int sl_star_thump = 0x7f0d0028;

    public static final int sl_thund = 0x7f0d0029;

    public static final int sl_thund_circle = 0x7f0d002a;

    public static final int sl_thund_thump = 0x7f0d002b;

    public static final int sl_wave = 0x7f0d002c;

    public static final int sl_wave_circle = 0x7f0d002d;

    public static final int sl_wave_thump = 0x7f0d002e;

    public static final int sl_wind = 0x7f0d002f;

    public static final int sl_wind_circle = 0x7f0d0030;

    public static final int sl_wind_thump = 0x7f0d0031;

    public static final int sleep_logo = 0x7f0d0032;

    public static final int sm_top_bg = 0x7f0d0033;

    public static final int sweet_dreams = 0x7f0d0034;

    public static final int time_bord = 0x7f0d0035;

    public static final int time_select_bg = 0x7f0d0036;

    public static final int voice = 0x7f0d0037;
  }

  public static final class raw {
    private raw() {}

    public static final int forests = 0x7f0f0000;

    public static final int home_bg = 0x7f0f0001;

    public static final int ocean = 0x7f0f0002;

    public static final int raining = 0x7f0f0003;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f10001c;

    public static final int ax_labe = 0x7f10001e;

    public static final int bottom_des = 0x7f100020;

    public static final int day_free = 0x7f100029;

    public static final int privacy_policy = 0x7f10007f;
  }

  public static final class style {
    private style() {}

    public static final int Theme_SweetDreams = 0x7f11025e;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] CircleLayout = { 0x7f030342 };

    public static final int CircleLayout_radius = 0;

    public static final int[] ShBowView = { 0x7f030340 };

    public static final int ShBowView_r_color = 0;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f130000;

    public static final int data_extraction_rules = 0x7f130001;
  }
}
