// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.database.DateFormats, not in polyvPlayer 2.15.2): the
// save-date format of the SDK's tables, which the tree's SqlSyntax holds as DATE_FORMAT.
package com.easefun.polyvsdk.database;

import java.text.SimpleDateFormat;

public final class DateFormats {
    public static final SimpleDateFormat DATE_TIME_FORMAT = SqlSyntax.DATE_FORMAT;
}
