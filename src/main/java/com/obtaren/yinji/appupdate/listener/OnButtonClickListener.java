package com.obtaren.yinji.appupdate.listener;

/**
 * Taps on the update dialog's buttons.
 */
public interface OnButtonClickListener {
    int UPDATE = 0;
    int CANCEL = 1;

    /**
     * id: UPDATE or CANCEL.
     */
    void onButtonClick(int id);
}
