/*
 * Runs a stored action when the keyboard's done action fires and reports whether the event was
 * handled.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import hu.jalbenex.core.ui.common.CoreEditText;

import input.EditorAction;

import kotlin.jvm.functions.Function0;

public final class EditorDoneActionListener implements TextView.OnEditorActionListener {

    public final Function0 action;

    public EditorDoneActionListener(EditorAction action) {
        this.action = action;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int defaultFlag = CoreEditText.defaultFlag;
        // 6 is EditorInfo.IME_ACTION_DONE; returning false for any other action leaves it to the
        // default handling.
        if (actionId != 6) {
            return false;
        }
        // The action must return a Boolean, because the result is cast and unboxed.
        return ((Boolean) action.invoke()).booleanValue();
    }
}
