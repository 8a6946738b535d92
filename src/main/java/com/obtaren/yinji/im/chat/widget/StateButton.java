/*
 * Fades the button by alpha rather than by drawable: each time the view's drawable state changes,
 * it sets 0.5 when disabled, 0.7 when pressed and full opacity otherwise.
 */
package com.obtaren.yinji.im.chat.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Send button that dims while pressed or disabled.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Disabled is tested first, so a disabled button stays at 0.5 even while pressed.
        setAlpha(!isEnabled() ? 0.5f : isPressed() ? 0.7f : 1f);
    }
}
