/*
 * Stand-in for zxing-android-embedded's BarcodeView (the served view drives the device camera, which
 * this host doesn't have). While resumed, it looks at the stand-in Camera's picture every 100 ms and
 * decodes a QR code in it with ZXing; decodeSingle hands the first code found to its callback, once.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class BarcodeView extends FrameLayout {
  private static final long FRAME_MILLIS = 100;
  private BarcodeCallback callback;
  private boolean resumed;
  private final Runnable look = this::look;

  public BarcodeView(Context context) {
    super(context);
  }

  public BarcodeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void decodeSingle(BarcodeCallback callback) {
    this.callback = callback;
  }

  public void resume() {
    if (!resumed) {
      resumed = true;
      postDelayed(look, FRAME_MILLIS);
    }
  }

  public void pause() {
    resumed = false;
    removeCallbacks(look);
  }

  private void look() {
    if (!resumed) {
      return;
    }
    String text = decode(Camera.frame());
    BarcodeCallback current = callback;
    if (text != null && current != null) {
      callback = null;
      current.barcodeResult(new BarcodeResult(text));
    }
    postDelayed(look, FRAME_MILLIS);
  }

  private static String decode(Bitmap frame) {
    if (frame == null) {
      return null;
    }
    int[] pixels = new int[frame.getWidth() * frame.getHeight()];
    frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
    try {
      return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
          new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels)))).getText();
    } catch (ReaderException e) {
      return null;
    }
  }
}
