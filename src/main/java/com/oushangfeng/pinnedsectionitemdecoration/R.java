package com.oushangfeng.pinnedsectionitemdecoration;

public final class R {

    private R() {

    }

    public static final class drawable {

        private drawable() {

        }

        public static final int divider = 2131230922;
    }
}
