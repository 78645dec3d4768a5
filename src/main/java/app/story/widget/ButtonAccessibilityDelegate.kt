package app.story.widget

import android.view.View
import android.widget.Button
import x1.a_2
import y1.s_2

class ButtonAccessibilityDelegate : a_2() {
    override fun d(host: View, info: s_2) {
        a_6.onInitializeAccessibilityNodeInfo(host, info.a)
        // Passes the qualified Button class name, "android.widget.Button", to info.
        info.i(Button::class.qualifiedName)
    }
}
