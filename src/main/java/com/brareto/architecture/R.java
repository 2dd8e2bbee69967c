package com.brareto.architecture;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int status_clickableViewId = 2130773243;

        public static final int status_contentViewId = 2130773244;

        public static final int status_drawableViewId = 2130773245;

        public static final int status_emptyView = 2130773246;

        public static final int status_emptyViewId = 2130773247;

        public static final int status_errorView = 2130773248;

        public static final int status_errorViewId = 2130773249;

        public static final int status_hintViewId = 2130773250;

        public static final int status_initView = 2130773251;

        public static final int status_initViewId = 2130773252;

        public static final int status_loadingView = 2130773253;

        public static final int status_loadingViewId = 2130773254;
    }

    public static final class id {
        private id() {}

        public static final int base_cardBackgroundAnimKey = 2131296363;

        public static final int base_cardElevationAnimKey = 2131296364;

        public static final int base_marginAnimKey = 2131296365;

        public static final int base_textColorAnimKey = 2131296366;
    }

    public static final class string {
        private string() {}

        public static final int base_cancel = 2131689549;

        public static final int base_empty_data = 2131689550;

        public static final int base_is_loading = 2131689551;

        public static final int base_loading = 2131689552;

        public static final int base_ok = 2131689553;

        public static final int base_tip = 2131689554;

        public static final int base_waiting = 2131689555;

        public static final int base_warning = 2131689556;
    }

    public static final class style {
        private style() {}

        public static final int Translucent_NoTitle_Default = 2131755561;
    }

    public static final class styleable {
        private styleable() {}

        public static final int MultipleStatusLayout_status_contentViewId = 0;

        public static final int MultipleStatusLayout_status_emptyView = 1;

        public static final int MultipleStatusLayout_status_emptyViewId = 2;

        public static final int MultipleStatusLayout_status_errorView = 3;

        public static final int MultipleStatusLayout_status_errorViewId = 4;

        public static final int MultipleStatusLayout_status_initView = 5;

        public static final int MultipleStatusLayout_status_initViewId = 6;

        public static final int MultipleStatusLayout_status_loadingView = 7;

        public static final int MultipleStatusLayout_status_loadingViewId = 8;

        public static final int ViewGroup_status_clickableViewId = 0;

        public static final int ViewGroup_status_drawableViewId = 1;

        public static final int ViewGroup_status_hintViewId = 2;

        public static final int[] MultipleStatusLayout = new int[] {
            R.attr.status_contentViewId,
            R.attr.status_emptyView,
            R.attr.status_emptyViewId,
            R.attr.status_errorView,
            R.attr.status_errorViewId,
            R.attr.status_initView,
            R.attr.status_initViewId,
            R.attr.status_loadingView,
            R.attr.status_loadingViewId
        };

        public static final int[] ViewGroup = new int[] {
            R.attr.status_clickableViewId,
            R.attr.status_drawableViewId,
            R.attr.status_hintViewId
        };
    }
}
