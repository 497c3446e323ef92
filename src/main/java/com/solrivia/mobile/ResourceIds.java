/*
 * Holds Android resource ids in nested classes grouped by resource type. The fields are static but
 * not final, so Java does not inline them as compile-time constants; each use reads the field.
 */
package com.solrivia.mobile;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;

        private anim() {
        }
    }

    public static final class id {
        /**
         * The same name also exists under layout with a different value. Each use must go through
         * the intended nested class.
         */
        public static int button_close = 2131361945;

        private id() {
        }
    }

    public static final class layout {
        public static int button_close = 2131558445;

        private layout() {
        }
    }

    public static final class style {
        public static int FullScreenDialogTheme = 2131951831;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132082694;

        private xml() {
        }
    }
}
