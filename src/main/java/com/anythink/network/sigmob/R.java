package com.anythink.network.sigmob;

public final class R {
    private R() {}
    public static final class string {

        public static final int sig_ad=0x7f0d0079;

        public static final int sig_back=0x7f0d007a;

        public static final int sig_close=0x7f0d007b;

        public static final int sig_close_ad_cancel=0x7f0d007c;

        public static final int sig_close_ad_message=0x7f0d007d;

        public static final int sig_close_ad_ok=0x7f0d007e;

        public static final int sig_close_ad_title=0x7f0d007f;

        public static final int sig_close_args=0x7f0d0080;

        public static final int sig_skip_ad_args=0x7f0d0081;

        public static final int sig_skip_args_1=0x7f0d0082;

        public static final int sig_skip_args_2=0x7f0d0083;

        private string() {}
    }

    public static final class xml {

        public static final int anythink_bk_sigmob_file_path=0x7f100002;

        private xml() {}
    }
}
