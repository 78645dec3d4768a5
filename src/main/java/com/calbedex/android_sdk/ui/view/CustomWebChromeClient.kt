package com.calbedex.android_sdk.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Custom WebChromeClient to provide a black video poster.
 */
internal class CustomWebChromeClient : WebChromeClient() {
    // A lazy property to hold the black bitmap.
    // Lazy initialization ensures that the bitmap is created only once and only when it is first needed.
    private val posterBitmap: Bitmap? by lazy {
        // Create a tiny black bitmap
        Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            val paint = Paint().apply {
                color = Color.BLACK
            }
            canvas.drawRect(0f, 0f, 10f, 10f, paint)
        }
    }

    /**
     * Returning a bitmap here replaces the WebView's default poster shown before a video plays, so
     * videos start on a small black image that the WebView scales.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        return posterBitmap
    }

    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        // Forcefully set the background to black if a new window is created
        view?.setBackgroundColor(Color.BLACK)
        // Only the background is changed; window creation is still left to the default handling,
        // which returns false.
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }
}
