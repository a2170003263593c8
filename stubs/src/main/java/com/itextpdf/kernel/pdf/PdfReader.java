/*
 * Stand-in for iText's com.itextpdf.kernel.pdf.PdfReader (iText is not used here for licence reasons).
 * Only the members this project calls: reads a whole PDF from a stream into an Apache PDFBox document.
 */
package com.itextpdf.kernel.pdf;

import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfReader {

    private final PDDocument document;

    public PdfReader(InputStream is) throws IOException {
        this.document = PDDocument.load(is);
    }

    PDDocument getDocument() {
        return document;
    }
}
