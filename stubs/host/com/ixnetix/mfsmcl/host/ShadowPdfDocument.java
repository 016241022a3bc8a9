// Host stand-in for Android's PDF writer (android.graphics.pdf.PdfDocument, native on a phone):
// each page is drawn into a bitmap of the page's size and written as an image page of a real PDF through PDFBox.
package com.ixnetix.mfsmcl.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
  private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
  private final List<Bitmap> bitmaps = new ArrayList<>();
  private PdfDocument.Page currentPage;
  private Bitmap currentBitmap;
  private boolean closed;

  @Implementation
  protected void __constructor__() {}

  @Implementation
  protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
    throwIfClosed();
    if (currentPage != null) {
      throw new IllegalStateException("Previous page not finished!");
    }
    if (pageInfo == null) {
      throw new IllegalArgumentException("page cannot be null");
    }
    currentBitmap =
        Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(currentBitmap);
    Rect content = pageInfo.getContentRect();
    if (content != null) {
      canvas.clipRect(content);
      canvas.translate(content.left, content.top);
    }
    currentPage =
        ReflectionHelpers.callConstructor(
            PdfDocument.Page.class,
            ClassParameter.from(Canvas.class, canvas),
            ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    return currentPage;
  }

  @Implementation
  protected void finishPage(PdfDocument.Page page) {
    throwIfClosed();
    if (page == null) {
      throw new IllegalArgumentException("page cannot be null");
    }
    if (page != currentPage) {
      throw new IllegalStateException("invalid page");
    }
    pages.add(page.getInfo());
    bitmaps.add(currentBitmap);
    // A finished page has no canvas, as on a phone.
    ReflectionHelpers.setField(page, "mCanvas", null);
    currentPage = null;
    currentBitmap = null;
  }

  @Implementation
  protected void writeTo(OutputStream out) throws IOException {
    throwIfClosed();
    if (currentPage != null) {
      throw new IllegalStateException("Current page not finished!");
    }
    if (out == null) {
      throw new IllegalArgumentException("out cannot be null!");
    }
    try (PDDocument document = new PDDocument()) {
      for (int i = 0; i < pages.size(); i++) {
        PdfDocument.PageInfo info = pages.get(i);
        PDPage page = new PDPage(new PDRectangle(info.getPageWidth(), info.getPageHeight()));
        document.addPage(page);
        // Each page becomes one image at one pixel per point, so a 595 × 842 page is a 595 ×
        // 842-pixel image. Its text is therefore pixels, not the vector text Android's writer
        // produces.
        PDImageXObject image = LosslessFactory.createFromImage(document, toImage(bitmaps.get(i)));
        try (PDPageContentStream content = new PDPageContentStream(document, page)) {
          content.drawImage(image, 0, 0, info.getPageWidth(), info.getPageHeight());
        }
      }
      document.save(out);
    }
  }

  @Implementation
  protected List<PdfDocument.PageInfo> getPages() {
    return Collections.unmodifiableList(pages);
  }

  @Implementation
  protected void close() {
    closed = true;
    currentPage = null;
    currentBitmap = null;
    bitmaps.clear();
  }

  @Implementation
  protected void finalize() {}

  private void throwIfClosed() {
    if (closed) {
      throw new IllegalStateException("document is closed!");
    }
  }

  static BufferedImage toImage(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    image.setRGB(0, 0, width, height, pixels, 0, width);
    return image;
  }
}
