package com.welvivex.qrcode;

public final class R {
    public static final class attr {
        public static final int imageAspectRatioAdjust = 0x7f0101f8;
        public static final int imageAspectRatio = 0x7f0101f9;
        public static final int circleCrop = 0x7f0101fa;
        public static final int buttonSize = 0x7f010254;
        public static final int colorScheme = 0x7f010255;
        public static final int scopeUris = 0x7f010256;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_light_default = 0x7f100005;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f100008;
        public static final int common_google_signin_btn_text_dark_default = 0x7f100001;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f100004;
        public static final int common_google_signin_btn_text_light_focused = 0x7f100007;
        public static final int common_google_signin_btn_tint = 0x7f100164;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f100002;
        public static final int common_google_signin_btn_text_dark = 0x7f100162;
        public static final int common_google_signin_btn_text_light = 0x7f100163;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f100003;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f100006;
    }
    public static final class string {
        public static final int common_google_play_services_enable_text = 0x7f090049;
        public static final int common_google_play_services_install_button = 0x7f09004b;
        public static final int common_google_play_services_wear_update_text = 0x7f090055;
        public static final int common_google_play_services_enable_button = 0x7f090048;
        public static final int common_google_play_services_unknown_issue = 0x7f09004f;
        public static final int common_google_play_services_unsupported_text = 0x7f090050;
        public static final int common_google_play_services_updating_text = 0x7f090054;
        public static final int common_signin_button_text_long = 0x7f090058;
        public static final int camera_error = 0x7f09014c;
        public static final int camera_error_dependencies = 0x7f09014d;
        public static final int camera_error_low_storage = 0x7f09014f;
        public static final int camera_error_open = 0x7f090150;
        public static final int common_google_play_services_notification_ticker = 0x7f09004e;
        public static final int common_google_play_services_update_text = 0x7f090052;
        public static final int common_google_play_services_enable_title = 0x7f09004a;
        public static final int common_google_play_services_install_title = 0x7f09004d;
        public static final int common_signin_button_text = 0x7f090057;
        public static final int common_google_play_services_update_button = 0x7f090051;
        public static final int app_name = 0x7f090141;
        public static final int common_google_play_services_update_title = 0x7f090053;
        public static final int common_google_play_services_install_text = 0x7f09004c;
        public static final int common_open_on_phone = 0x7f090056;
        public static final int camera_error_dismiss = 0x7f09014e;
    }
    public static final class id {
        public static final int preview = 0x7f110198;
        public static final int light = 0x7f11005c;
        public static final int auto = 0x7f110046;
        public static final int adjust_height = 0x7f11007c;
        public static final int adjust_width = 0x7f11007d;
        public static final int none = 0x7f110035;
        public static final int dark = 0x7f11005b;
        public static final int icon_only = 0x7f110094;
        public static final int standard = 0x7f110095;
        public static final int wide = 0x7f110096;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f0200f0;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0200f9;
        public static final int common_google_signin_btn_text_disabled = 0x7f0200fe;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0200fd;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f0200f3;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0200f4;
        public static final int common_google_signin_btn_icon_light = 0x7f0200f6;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0200fb;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f0200f2;
        public static final int googleg_standard_color_18 = 0x7f020131;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f0200f8;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020101;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f0200fc;
        public static final int common_google_signin_btn_text_dark = 0x7f0200fa;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f020102;
        public static final int common_google_signin_btn_icon_dark = 0x7f0200f1;
        public static final int common_google_signin_btn_text_light = 0x7f0200ff;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020100;
        public static final int common_google_signin_btn_icon_disabled = 0x7f0200f5;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f0200f7;
        public static final int googleg_disabled_color_18 = 0x7f020130;
    }
    public static final class layout {
        public static final int fragment_barcode = 0x7f040075;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f0f0007;
    }
    public static final class styleable {
        public static final int[] LoadingImageView = { 0x7f0101f8, 0x7f0101f9, 0x7f0101fa };
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int[] SignInButton = { 0x7f010254, 0x7f010255, 0x7f010256 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
