// Host stand-in for a page of Android's PDF reader (android.graphics.pdf.PdfRenderer.Page): its size in
// points, and rendering through the PDFBox document of ShadowPdfRenderer.
package com.ixnetix.mfsmcl.host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
  private PdfRenderer owner;
  private int index;
  private int width;
  private int height;
  private boolean closed;

  @Implementation
  protected void __constructor__(PdfRenderer renderer, int index) {
    this.owner = renderer;
    this.index = index;
    PDRectangle size = ShadowPdfRenderer.of(renderer).pageSize(index);
    this.width = Math.round(size.getWidth());
    this.height = Math.round(size.getHeight());
  }

  @Implementation
  protected int getIndex() {
    return index;
  }

  @Implementation
  protected int getWidth() {
    return width;
  }

  @Implementation
  protected int getHeight() {
    return height;
  }

  @Implementation
  protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
    throwIfClosed();
    if (destination == null) {
      throw new NullPointerException("bitmap null");
    }
    if (destination.getConfig() != Bitmap.Config.ARGB_8888) {
      throw new IllegalArgumentException("Unsupported pixel format");
    }
    if (destClip != null
        && (destClip.left < 0 || destClip.top < 0
            || destClip.right > destination.getWidth() || destClip.bottom > destination.getHeight())) {
      throw new IllegalArgumentException("destBounds not in destination");
    }
    if (renderMode != PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
        && renderMode != PdfRenderer.Page.RENDER_MODE_FOR_PRINT) {
      throw new IllegalArgumentException("Unsupported render mode");
    }
    // The render mode only has to pass the check above, and both modes draw alike here. A
    // non-affine transform is not rejected, where Android throws for it.
    ShadowPdfRenderer.of(owner).render(index, destination, destClip, transform);
  }

  @Implementation
  protected void close() {
    throwIfClosed();
    closed = true;
    ShadowPdfRenderer.of(owner).pageClosed();
  }

  @Implementation
  protected void finalize() {}

  private void throwIfClosed() {
    if (closed) {
      throw new IllegalStateException("Already closed");
    }
  }
}
