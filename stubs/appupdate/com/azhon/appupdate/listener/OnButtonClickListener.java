// Stand-in for AppUpdate (com.azhon.appupdate.listener.OnButtonClickListener): which update dialog
// button was pressed.
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    int UPDATE = 0;
    int CANCEL = 1;

    void onButtonClick(int id);
}
