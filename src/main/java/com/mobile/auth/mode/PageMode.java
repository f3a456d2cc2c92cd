/*
 * Declares three page-mode constants, LIST, COVER and GIVE_UP, with no behavior attached.
 */
package com.mobile.auth.mode;

public enum PageMode {
    LIST,
    COVER,
    GIVE_UP
}
