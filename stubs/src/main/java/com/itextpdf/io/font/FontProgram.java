/*
 * Stand-in for iText's com.itextpdf.io.font.FontProgram (iText is not used here for licence reasons).
 * Holds a TrueType font file's bytes and family name, for PdfFontFactory and the HTML converter (which hand
 * them on to Apache PDFBox and openhtmltopdf).
 */
package com.itextpdf.io.font;

public class FontProgram {

    private final byte[] fontData;
    private final String familyName;

    FontProgram(byte[] fontData, String familyName) {
        this.fontData = fontData;
        this.familyName = familyName;
    }

    /** The font file as read. */
    public byte[] getFontData() {
        return fontData;
    }

    /** The family name in the font's name table. */
    public String getFamilyName() {
        return familyName;
    }
}
