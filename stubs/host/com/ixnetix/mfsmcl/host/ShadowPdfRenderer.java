// Host stand-in for Android's PDF reader (android.graphics.pdf.PdfRenderer, native on a phone):
// the PDF is opened with PDFBox, which gives the page count and sizes and renders each page into the bitmap.
package com.ixnetix.mfsmcl.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
  @RealObject private PdfRenderer realRenderer;
  private PDDocument document;
  private PDFRenderer renderer;
  private PdfRenderer.Page currentPage;

  static {
    System.setProperty("java.awt.headless", "true");
  }

  @Implementation
  protected void __constructor__(ParcelFileDescriptor input) throws IOException {
    open(input);
  }

  @Implementation
  protected void __constructor__(ParcelFileDescriptor input, LoadParams params) throws IOException {
    // params is ignored here, so a password in it never reaches PDFBox, unlike Android, which
    // opens a protected file with it.
    open(input);
  }

  private void open(ParcelFileDescriptor input) throws IOException {
    if (input == null) {
      throw new NullPointerException("input cannot be null");
    }
    // The descriptor stays open: the caller closes it.
    InputStream in = new FileInputStream(input.getFileDescriptor());
    byte[] bytes = in.readAllBytes();
    try {
      document = Loader.loadPDF(bytes);
    } catch (IOException e) {
      throw new IOException("file not in PDF format or corrupted", e);
    }
    renderer = new PDFRenderer(document);
  }

  @Implementation
  protected int getPageCount() {
    throwIfClosed();
    return document.getNumberOfPages();
  }

  @Implementation
  protected boolean shouldScaleForPrinting() {
    throwIfClosed();
    // This is always true here, whatever the file's print-scaling preference; Android reads that
    // preference from the document.
    return true;
  }

  @Implementation
  protected PdfRenderer.Page openPage(int index) {
    throwIfClosed();
    if (currentPage != null) {
      throw new IllegalStateException("Current page not closed");
    }
    if (index < 0 || index >= document.getNumberOfPages()) {
      throw new IllegalArgumentException("Invalid page index");
    }
    currentPage =
        ReflectionHelpers.callConstructor(
            PdfRenderer.Page.class,
            ClassParameter.from(PdfRenderer.class, realRenderer),
            ClassParameter.from(int.class, index));
    return currentPage;
  }

  @Implementation
  protected void close() {
    throwIfClosed();
    if (currentPage != null) {
      throw new IllegalStateException("Current page not closed");
    }
    try {
      // Only the PDFBox document is closed; Android's close also closes the descriptor given to
      // the constructor.
      document.close();
    } catch (IOException ignored) {
      // nothing more to free
    }
    document = null;
  }

  @Implementation
  protected void finalize() {}

  private void throwIfClosed() {
    if (document == null) {
      throw new IllegalStateException("Already closed");
    }
  }

  void pageClosed() {
    currentPage = null;
  }

  PDRectangle pageSize(int index) {
    throwIfClosed();
    return document.getPage(index).getCropBox();
  }

  void render(int index, Bitmap destination, Rect clip, Matrix transform) {
    throwIfClosed();
    PDRectangle size = pageSize(index);
    Rect area = clip != null ? clip : new Rect(0, 0, destination.getWidth(), destination.getHeight());
    // Like the phone's renderer, the page is drawn over what the bitmap already holds.
    Canvas canvas = new Canvas(destination);
    canvas.clipRect(area);
    try {
      if (transform == null) {
        // With no transform the page fills the destination area.
        Bitmap page =
            toBitmap(render(index, area.width() / size.getWidth(), area.height() / size.getHeight()));
        canvas.drawBitmap(page, area.left, area.top, null);
      } else {
        // The transform maps page points to bitmap pixels.
        canvas.drawBitmap(toBitmap(render(index, 1f, 1f)), transform, null);
      }
    } catch (IOException e) {
      throw new IllegalStateException("page cannot be rendered", e);
    }
  }

  private BufferedImage render(int index, float scaleX, float scaleY) throws IOException {
    PDRectangle size = pageSize(index);
    int width = Math.max(1, Math.round(size.getWidth() * scaleX));
    int height = Math.max(1, Math.round(size.getHeight() * scaleY));
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    java.awt.Graphics2D graphics = image.createGraphics();
    // PDFBox clears the page with the background first: a transparent one, so the page lands on what the bitmap holds.
    graphics.setBackground(new java.awt.Color(0, 0, 0, 0));
    graphics.scale(scaleX, scaleY);
    renderer.renderPageToGraphics(index, graphics);
    graphics.dispose();
    return image;
  }

  private static Bitmap toBitmap(BufferedImage image) {
    int width = image.getWidth();
    int height = image.getHeight();
    int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
  }

  static ShadowPdfRenderer of(PdfRenderer renderer) {
    return Shadow.extract(renderer);
  }
}
