package com.mintegral.msdk.banner;

public final class R {
    private R() {}
    public static final class color {

        public static final int mintegral_video_common_alertview_bg=0x7f050069;

        public static final int mintegral_video_common_alertview_cancel_button_bg_default=0x7f05006a;

        public static final int mintegral_video_common_alertview_cancel_button_bg_pressed=0x7f05006b;

        public static final int mintegral_video_common_alertview_cancel_button_textcolor=0x7f05006c;

        public static final int mintegral_video_common_alertview_confirm_button_bg_default=0x7f05006d;

        public static final int mintegral_video_common_alertview_confirm_button_bg_pressed=0x7f05006e;

        public static final int mintegral_video_common_alertview_confirm_button_textcolor=0x7f05006f;

        public static final int mintegral_video_common_alertview_content_textcolor=0x7f050070;

        public static final int mintegral_video_common_alertview_title_textcolor=0x7f050071;

        private color() {}
    }

    public static final class dimen {

        public static final int mintegral_video_common_alertview_bg_padding=0x7f060090;

        public static final int mintegral_video_common_alertview_button_height=0x7f060091;

        public static final int mintegral_video_common_alertview_button_margintop=0x7f060092;

        public static final int mintegral_video_common_alertview_button_radius=0x7f060093;

        public static final int mintegral_video_common_alertview_button_textsize=0x7f060094;

        public static final int mintegral_video_common_alertview_button_width=0x7f060095;

        public static final int mintegral_video_common_alertview_content_margintop=0x7f060096;

        public static final int mintegral_video_common_alertview_content_size=0x7f060097;

        public static final int mintegral_video_common_alertview_contentview_maxwidth=0x7f060098;

        public static final int mintegral_video_common_alertview_contentview_minwidth=0x7f060099;

        public static final int mintegral_video_common_alertview_title_size=0x7f06009a;

        private dimen() {}
    }

    public static final class drawable {

        public static final int mintegral_banner_close=0x7f0700a8;

        public static final int mintegral_cm_alertview_bg=0x7f0700a9;

        public static final int mintegral_cm_alertview_cancel_bg=0x7f0700aa;

        public static final int mintegral_cm_alertview_cancel_bg_nor=0x7f0700ab;

        public static final int mintegral_cm_alertview_cancel_bg_pressed=0x7f0700ac;

        public static final int mintegral_cm_alertview_confirm_bg=0x7f0700ad;

        public static final int mintegral_cm_alertview_confirm_bg_nor=0x7f0700ae;

        public static final int mintegral_cm_alertview_confirm_bg_pressed=0x7f0700af;

        public static final int mintegral_cm_backward=0x7f0700b0;

        public static final int mintegral_cm_backward_disabled=0x7f0700b1;

        public static final int mintegral_cm_backward_nor=0x7f0700b2;

        public static final int mintegral_cm_backward_selected=0x7f0700b3;

        public static final int mintegral_cm_end_animation=0x7f0700b4;

        public static final int mintegral_cm_exits=0x7f0700b5;

        public static final int mintegral_cm_exits_nor=0x7f0700b6;

        public static final int mintegral_cm_exits_selected=0x7f0700b7;

        public static final int mintegral_cm_forward=0x7f0700b8;

        public static final int mintegral_cm_forward_disabled=0x7f0700b9;

        public static final int mintegral_cm_forward_nor=0x7f0700ba;

        public static final int mintegral_cm_forward_selected=0x7f0700bb;

        public static final int mintegral_cm_head=0x7f0700bc;

        public static final int mintegral_cm_highlight=0x7f0700bd;

        public static final int mintegral_cm_progress=0x7f0700be;

        public static final int mintegral_cm_refresh=0x7f0700bf;

        public static final int mintegral_cm_refresh_nor=0x7f0700c0;

        public static final int mintegral_cm_refresh_selected=0x7f0700c1;

        public static final int mintegral_cm_tail=0x7f0700c2;

        private drawable() {}
    }

    public static final class id {

        public static final int mintegral_video_common_alertview_cancel_button=0x7f080110;

        public static final int mintegral_video_common_alertview_confirm_button=0x7f080111;

        public static final int mintegral_video_common_alertview_contentview=0x7f080112;

        public static final int mintegral_video_common_alertview_titleview=0x7f080113;

        private id() {}
    }

    public static final class layout {

        public static final int mintegral_cm_alertview=0x7f0b003d;

        private layout() {}
    }

    public static final class string {

        public static final int app_name=0x7f0d0029;

        private string() {}
    }

    public static final class style {

        public static final int AppBaseTheme=0x7f0e0006;

        public static final int MintegralAppTheme=0x7f0e00c9;

        private style() {}
    }

    public static final class xml {

        public static final int mtg_provider_paths=0x7f100006;

        public static final int network_security_config=0x7f100007;

        private xml() {}
    }
}
