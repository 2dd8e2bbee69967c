package com.brareto.camera.idphoto;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 2131099722;

        public static final int purple_200 = 2131099943;

        public static final int purple_500 = 2131099944;

        public static final int purple_700 = 2131099945;

        public static final int teal_200 = 2131099959;

        public static final int teal_700 = 2131099960;

        public static final int white = 2131099966;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131689526;
    }

    public static final class style {
        private style() {}

        public static final int Theme_Idphoto = 2131755459;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2131886080;

        public static final int data_extraction_rules = 2131886081;
    }
}
