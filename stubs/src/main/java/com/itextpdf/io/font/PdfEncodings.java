/*
 * Stand-in for iText's com.itextpdf.io.font.PdfEncodings (iText is not used here for licence reasons).
 * Only the constant this project uses.
 */
package com.itextpdf.io.font;

public class PdfEncodings {

    public static final String IDENTITY_H = "Identity-H";

    private PdfEncodings() {
    }
}
