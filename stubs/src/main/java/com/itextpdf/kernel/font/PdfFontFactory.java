/*
 * Stand-in for iText's com.itextpdf.kernel.font.PdfFontFactory (iText is not used here for licence reasons).
 * Only the member this project calls: a TrueType font from a file path or classpath resource, always embedded
 * with Identity-H encoding (the only encoding this project asks for); drawn through Apache PDFBox.
 */
package com.itextpdf.kernel.font;

import java.io.IOException;

import com.itextpdf.io.font.FontProgramFactory;

public class PdfFontFactory {

    private PdfFontFactory() {
    }

    /**
     * Encoding and embedded are ignored; iText honours both.
     */
    public static PdfFont createFont(String fontProgram, String encoding, boolean embedded) throws IOException {
        return new PdfFont(FontProgramFactory.createFont(fontProgram).getFontData());
    }
}
