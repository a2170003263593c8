/*
 * Stand-in for iText's com.itextpdf.layout.Document (iText is not used here for licence reasons).
 * Only the members this project calls, drawing with Apache PDFBox: paragraphs flow down from the top margin
 * and images go to their fixed position. Elements go on page 1 when the document already has pages,
 * otherwise on a new page of the given size (A4 by default); a further page is added when text overflows.
 */
package com.itextpdf.layout;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Text;
import com.itextpdf.layout.property.TextAlignment;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/**
 * Lays out paragraphs and images on the PDFBox document behind a PdfDocument, keeping a current
 * page and a cursor that moves down as text lines and images without a fixed position are drawn;
 * startPage takes page 1 of a document that already has pages, and otherwise adds a page after the
 * current one. Unlike iText, which wraps text at spaces, lines here break at any character, and
 * characters the font has no glyph for are dropped.
 */
public class Document {

    private static final float LINE_HEIGHT = 1.2f;

    private final PdfDocument pdfDocument;
    private final PageSize pageSize;
    private float marginTop = 36;
    private float marginRight = 36;
    private float marginBottom = 36;
    private float marginLeft = 36;

    private PDPage page;
    /** Where the free space on the current page starts (y, in points). */
    private float cursor;

    public Document(PdfDocument pdfDoc) {
        this(pdfDoc, PageSize.A4);
    }

    public Document(PdfDocument pdfDoc, PageSize pageSize) {
        this.pdfDocument = pdfDoc;
        this.pageSize = pageSize;
    }

    public void setMargins(float topMargin, float rightMargin, float bottomMargin, float leftMargin) {
        this.marginTop = topMargin;
        this.marginRight = rightMargin;
        this.marginBottom = bottomMargin;
        this.marginLeft = leftMargin;
    }

    public Document add(Paragraph paragraph) {
        try {
            addText(paragraph);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot draw the paragraph", e);
        }
        return this;
    }

    public Document add(Image image) {
        try {
            addImage(image);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot draw the image", e);
        }
        return this;
    }

    /** Closes the PdfDocument, which writes it out. */
    public void close() {
        pdfDocument.close();
    }

    private PDDocument pdf() {
        return pdfDocument.getPdfBoxDocument();
    }

    private void startPage() {
        if (page == null && pdf().getNumberOfPages() > 0) {
            page = pdf().getPage(0);
        } else {
            PDPage next = new PDPage(new PDRectangle(pageSize.getWidth(), pageSize.getHeight()));
            if (page == null) {
                pdf().addPage(next);
            } else {
                pdf().getPages().insertAfter(next, page);
            }
            page = next;
        }
        cursor = page.getCropBox().getUpperRightY() - marginTop;
    }

    private void addText(Paragraph paragraph) throws IOException {
        if (page == null) {
            startPage();
        }
        Text text = paragraph.getTextElement();
        PdfFont pdfFont = text.getFont();
        PDFont font = pdfFont == null ? PDType1Font.HELVETICA : pdfFont.getPdfBoxFont(pdf());
        float size = text.getFontSize();
        float ascent = font.getFontDescriptor() == null ? 0 : font.getFontDescriptor().getAscent() / 1000 * size;
        if (ascent <= 0) {
            ascent = 0.8f * size;
        }
        float lineHeight = LINE_HEIGHT * size;
        float[] rgb = text.getFontColor() == null ? new float[] {0, 0, 0} : text.getFontColor().getColorValue();

        float y = cursor - paragraph.getMarginTop();
        for (String line : lines(font, size, drawable(font, text.getText()))) {
            PDRectangle box = page.getCropBox();
            if (y - lineHeight < box.getLowerLeftY() + marginBottom && y < cursor) {
                startPage();
                y = cursor;
                box = page.getCropBox();
            }
            float x = box.getLowerLeftX() + marginLeft;
            if (paragraph.getTextAlignment() == TextAlignment.CENTER) {
                float room = box.getWidth() - marginLeft - marginRight;
                x += (room - width(font, size, line)) / 2;
            }
            PDPageContentStream content = open();
            try {
                content.beginText();
                content.setFont(font, size);
                content.setNonStrokingColor(rgb[0], rgb[1], rgb[2]);
                content.newLineAtOffset(x, y - ascent);
                content.showText(line);
                content.endText();
            } finally {
                content.close();
            }
            y -= lineHeight;
        }
        cursor = y;
    }

    private void addImage(Image image) throws IOException {
        if (page == null) {
            startPage();
        }
        PDImageXObject picture = PDImageXObject.createFromByteArray(pdf(), image.getImageData().getData(), null);
        float width = image.getAbsoluteWidth() != null ? image.getAbsoluteWidth() : picture.getWidth();
        float height = image.getAbsoluteHeight() != null ? image.getAbsoluteHeight() : picture.getHeight();
        PDRectangle box = page.getCropBox();
        float x;
        float y;
        if (image.getFixedLeft() != null) {
            // Fixed position: takes no room in the flow.
            x = box.getLowerLeftX() + image.getFixedLeft();
            y = box.getLowerLeftY() + image.getFixedBottom();
        } else {
            x = box.getLowerLeftX() + marginLeft;
            // Unlike iText, which moves an image that does not fit to the next page, this stub
            // places a flowing image under the cursor even when it runs past the bottom margin.
            y = cursor - height;
            cursor = y;
        }
        PDPageContentStream content = open();
        try {
            content.drawImage(picture, x, y, width, height);
        } finally {
            content.close();
        }
    }

    private PDPageContentStream open() throws IOException {
        return new PDPageContentStream(pdf(), page, PDPageContentStream.AppendMode.APPEND, true, true);
    }

    /** The text without the characters the font has no glyph for (they are left out, not drawn). */
    private static String drawable(PDFont font, String text) {
        StringBuilder kept = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            String character = new String(Character.toChars(codePoint));
            i += character.length();
            try {
                font.encode(character);
                kept.append(character);
            } catch (IllegalArgumentException | IOException e) {
                // no glyph for it
            }
        }
        return kept.toString();
    }

    /** Breaks the text into lines that fit between the margins (at any character). */
    private List<String> lines(PDFont font, float size, String text) throws IOException {
        List<String> lines = new ArrayList<String>();
        float room = page.getCropBox().getWidth() - marginLeft - marginRight;
        int start = 0;
        int end = 0;
        while (end < text.length()) {
            int next = end + Character.charCount(text.codePointAt(end));
            if (end > start && width(font, size, text.substring(start, next)) > room) {
                lines.add(text.substring(start, end));
                start = end;
            }
            end = next;
        }
        if (end > start || lines.isEmpty()) {
            lines.add(text.substring(start, end));
        }
        return lines;
    }

    private static float width(PDFont font, float size, String text) throws IOException {
        return font.getStringWidth(text) / 1000 * size;
    }
}
