// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.database.pathprogress.PathProgressDatabaseHelper, not
// in polyvPlayer 2.15.2): the tree holds the same helper as PathProgressDbHelper.
package com.easefun.polyvsdk.database.pathprogress;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

class PathProgressDatabaseHelper extends PathProgressDbHelper {
    PathProgressDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
