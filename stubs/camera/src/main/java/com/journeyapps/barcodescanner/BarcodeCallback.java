/*
 * Stand-in for zxing-android-embedded's BarcodeCallback (see BarcodeView): told each decoded code.
 */
package com.journeyapps.barcodescanner;

public interface BarcodeCallback {
  void barcodeResult(BarcodeResult result);
}
