/*
 * Stand-in for zxing-android-embedded's BarcodeResult (the scanner view's library drives the device
 * camera, which this host doesn't have): the text of a decoded code.
 */
package com.journeyapps.barcodescanner;

public class BarcodeResult {
  private final String text;

  public BarcodeResult(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
