/*
 * Finds a white border around a black region of a binary BitMatrix and returns four corner points
 * of that region. The constructor fixes a small starting square, centred on the image by default.
 * detect grows a box from that square: each side moves outward while its edge line, tested by
 * hasBlackLine, holds a black pixel, and the four sides repeat until none moves. findBlackPoint
 * then walks short diagonals across each box corner to find the nearest black pixel there. A side
 * reaching the image edge, or a corner with no black pixel, ends in NotFoundException.
 */
package app.detect;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.detector.MathUtils;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.NotFoundException;

/**
 * Fehér keretet keres a bináris képen a kiinduló négyzet körüli fekete terület köré,
 * és visszaadja a keret négy sarokpontját.
 */
public final class BoundaryDetector {

  public final BitMatrix image;
  public final int height;
  public final int width;
  /**
   * Bounds of the starting square; detect copies them into locals, so every call starts from the
   * same box.
   */
  public final int leftInit;
  public final int rightInit;
  public final int downInit;
  public final int upInit;

  // A kép közepéről indul, 10 pixel méretű kiinduló négyzettel
  public BoundaryDetector(BitMatrix image) throws NotFoundException {
    // For a 100x80 image this gives a half size of 5 and a start box of x 45..55, y 35..45.
    this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
  }
  
  /**
   * i is the centre column and j the centre row; colorSize is halved with integer division, so 7
   * gives a half size of 3.
   */
  public BoundaryDetector(BitMatrix image, int colorSize, int i, int j) throws NotFoundException {
    this.image = image;
    height = image.getHeight();
    width = image.getWidth();
    int halfColor = colorSize / 2;
    leftInit = i - halfColor;
    rightInit = i + halfColor;
    upInit = j - halfColor;
    downInit = j + halfColor;
    // Rejects a square that reaches past any image border, so detect always starts inside the
    // image.
    if (upInit < 0 || leftInit < 0 || downInit >= height || rightInit >= width) throw NotFoundException.getNotFoundInstance();
  }

  /**
   * Scans the inclusive range line..end along row point when xAxis is true, otherwise along column
   * point, and stops at the first black pixel; a range with line greater than end returns false.
   */
  public boolean hasBlackLine(int line, int end, int point, boolean xAxis) {
    BitMatrix img = image;
    if (xAxis) {
      for (int x = line; x <= end; x++) if (img.get(x, point)) return true;
    } else {
      for (int y = line; y <= end; y++) if (img.get(point, y)) return true;
    }
    return false;
  }
  
  public ResultPoint[] detect() throws NotFoundException {
    int left = leftInit;
    int right = rightInit;
    int up = upInit;
    int down = downInit;
    boolean sizeExceeded = false;
    boolean aBlackPointFoundOnBorder = true;
    // The per-side flags outlive each outer pass: until a side has met black it keeps moving
    // across white lines, and after that it stops at the first white line.
    boolean atLeastOneBlackPointFoundOnRight = false;
    boolean atLeastOneBlackPointFoundOnBottom = false;
    boolean atLeastOneBlackPointFoundOnLeft = false;
    boolean atLeastOneBlackPointFoundOnTop = false;
    
    int width = this.width;
    int height = this.height;
    
    // Widening one side lengthens the lines the other sides test, so all four are rechecked until
    // a full pass moves none because of black.
    while (aBlackPointFoundOnBorder) {
      aBlackPointFoundOnBorder = false;

      // Toljuk egyre odébb a jobb oldali limitet, amíg fekete pötty található rajta
      // ...amíg nem elég nagy már
      boolean rightBlackPointFoundOnBorder = true;
      while (rightBlackPointFoundOnBorder || !atLeastOneBlackPointFoundOnRight) {
        rightBlackPointFoundOnBorder = hasBlackLine(up, down, right, false);
        if (rightBlackPointFoundOnBorder) {
          right++;
          aBlackPointFoundOnBorder = true;
          atLeastOneBlackPointFoundOnRight = true;
        } else if (!atLeastOneBlackPointFoundOnRight) {
          right++;
        }

        // Reaching the border means no white column was found to the right; the flag makes the
        // outer loop break and detect throw.
        if (right >= width) {
          sizeExceeded = true;
          break;
        }
      }

      if (sizeExceeded) break;

      // Toljuk egyre odébb lejjebb az ala limitet, amíg fekete pötty található rajta
      // ...amíg nem elég nagy már
      boolean bottomBlackPointFoundOnBorder = true;
      // Same rule for the bottom row, tested across the current left..right span.
      while (bottomBlackPointFoundOnBorder || !atLeastOneBlackPointFoundOnBottom) {
        bottomBlackPointFoundOnBorder = hasBlackLine(left, right, down, true);
        if (bottomBlackPointFoundOnBorder) {
          down++;
          aBlackPointFoundOnBorder = true;
          atLeastOneBlackPointFoundOnBottom = true;
        } else if (!atLeastOneBlackPointFoundOnBottom) {
          down++;
        }

        if (down >= height) {
          sizeExceeded = true;
          break;
        }
      }

      if (sizeExceeded) break;

      // Toljuk egyre balrább a bal oldali limitet, amíg fekete pötty található rajta
      // ...amíg nem elég nagy már
      boolean leftBlackPointFoundOnBorder = true;
      while (leftBlackPointFoundOnBorder || !atLeastOneBlackPointFoundOnLeft) {
        leftBlackPointFoundOnBorder = hasBlackLine(up, down, left, false);
        if (leftBlackPointFoundOnBorder) {
          left--;
          aBlackPointFoundOnBorder = true;
          atLeastOneBlackPointFoundOnLeft = true;
        } else if (!atLeastOneBlackPointFoundOnLeft) {
          left--;
        }
        
        if (left < 0) {
          sizeExceeded = true;
          break;
        }
      }

      if (sizeExceeded) break;

      // Toljuk egyre feljebb a tető limitet, amíg fekete pötty található rajta
      // ...amíg nem elég nagy már
      boolean topBlackPointFoundOnBorder = true;
      while (topBlackPointFoundOnBorder || !atLeastOneBlackPointFoundOnTop) {
        topBlackPointFoundOnBorder = hasBlackLine(left, right, up, true);
        if (topBlackPointFoundOnBorder) {
          up--;
          aBlackPointFoundOnBorder = true;
          atLeastOneBlackPointFoundOnTop = true;
        } else if (!atLeastOneBlackPointFoundOnTop) {
          up--;
        }
        
        if (up < 0) {
          sizeExceeded = true;
          break;
        }
      }

      if (sizeExceeded) break;
    }

    if (sizeExceeded) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Only the horizontal extent bounds the diagonal lengths tried at every corner.
    int maxSize = right - left;

    ResultPoint z = null;
    // Bottom left corner.
    for (int i = 1; i < maxSize; i++) {
      z = findBlackPoint(left, down - i, left + i, down);
      if (z != null) break;
    }

    if (z == null) throw NotFoundException.getNotFoundInstance();

    ResultPoint z1 = null;
    // Top left corner.
    for (int i = 1; i < maxSize; i++) {
      z1 = findBlackPoint(left, up + i, left + i, up);
      if (z1 != null) break;
    }
    
    if (z1 == null) throw NotFoundException.getNotFoundInstance();

    ResultPoint z2 = null;
    // Top right corner.
    for (int i = 1; i < maxSize; i++) {
      z2 = findBlackPoint(right, up + i, right - i, up);
      if (z2 != null) break;
    }
    
    if (z2 == null) throw NotFoundException.getNotFoundInstance();

    ResultPoint z3 = null;
    // Bottom right corner.
    for (int i = 1; i < maxSize; i++) {
      z3 = findBlackPoint(right, down - i, right - i, down);
      if (z3 != null) break;
    }

    if (z3 == null) throw NotFoundException.getNotFoundInstance();

    // z0 is the bottom-right, z1 the bottom-left, z2 the top-right and z3 the top-left point found
    // above.
    float z0X = z3.getX();
    float z1X = z.getX();
    float z2X = z2.getX();
    float z3X = z1.getX();
    float z0Y = z3.getY();
    float z1Y = z.getY();
    float z2Y = z2.getY();
    float z3Y = z1.getY();

    // Returns top-left, bottom-left, top-right and bottom-right, each shifted by one pixel; the
    // direction of each shift depends on whether the bottom-right x lies left of the image's
    // horizontal middle.
    return z0X < width / 2.0f
        ? new ResultPoint[] { 
            new ResultPoint(z3X - 1, z3Y + 1), 
            new ResultPoint(z1X + 1, z1Y + 1), 
            new ResultPoint(z2X - 1, z2Y - 1), 
            new ResultPoint(z0X + 1, z0Y - 1) 
        }
        : new ResultPoint[] { 
            new ResultPoint(z3X + 1, z3Y + 1), 
            new ResultPoint(z1X + 1, z1Y - 1), 
            new ResultPoint(z2X - 1, z2Y + 1), 
            new ResultPoint(z0X - 1, z0Y - 1) 
      };
  }

  /**
   * Samples the segment from (x0, y0) towards (x1, y1) in unit-length steps and returns the first
   * black pixel, or null if there is none.
   */
  public ResultPoint findBlackPoint(float x0, float y0, float x1, float y1) {
    // Example: from (0, 3) to (3, 0) the length 4.24 rounds to 4, the steps are 0.75 and -0.75,
    // and samples fall at (0,3), (1,2), (2,2), (2,1); the loop stops one step short of (x1, y1).
    int dist = MathUtils.round(MathUtils.distance(x0, y0, x1, y1));
    float xstart = x0;
    float ystart = y0;
    float td = dist;
    float dx = (x1 - x0) / td;
    float dy = (y1 - y0) / td;
    
    // A zero-length segment gives dist 0, so the loop never runs and null is returned.
    for (int i = 0; i < dist; i++) {
      float ip = i;
      int re = MathUtils.round(ip * dx + xstart);
      int im = MathUtils.round(ip * dy + ystart);
      if (image.get(re, im)) return new ResultPoint(re, im);
    }
    return null;
  }
}
