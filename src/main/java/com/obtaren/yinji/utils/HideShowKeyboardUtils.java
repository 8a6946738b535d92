/*
 * Asks the input method service to hide the keyboard once for each non-null view in the list,
 * using that view's window token; a null list does nothing.
 */
package com.obtaren.yinji.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class HideShowKeyboardUtils {

    /** Closes the soft keyboard of whichever of these views has it. */
    public static void hideSoftKeyboard(Context context, List<View> views) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                // Views that share one window just repeat the same request for that window.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
