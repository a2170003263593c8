/*
 * Stand-in for iText's com.itextpdf.kernel.font.PdfFont (iText is not used here for licence reasons).
 * A TrueType font that is embedded (as a subset, with a ToUnicode map) into each Apache PDFBox document it is
 * drawn in, as a PDType0Font with Identity-H encoding.
 */
package com.itextpdf.kernel.font;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

public class PdfFont {

    private final byte[] fontData;
    /**
     * Serves many documents here; iText binds a PdfFont to one document.
     */
    private final Map<PDDocument, PDFont> loaded = new WeakHashMap<PDDocument, PDFont>();

    PdfFont(byte[] fontData) {
        this.fontData = fontData;
    }

    /** This font as loaded into the given document (once per document; used by com.itextpdf.layout.Document). */
    public synchronized PDFont getPdfBoxFont(PDDocument document) throws IOException {
        PDFont font = loaded.get(document);
        if (font == null) {
            font = PDType0Font.load(document, new ByteArrayInputStream(fontData), true);
            loaded.put(document, font);
        }
        return font;
    }
}
