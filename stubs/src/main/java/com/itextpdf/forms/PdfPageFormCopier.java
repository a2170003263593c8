/*
 * Stand-in for iText's com.itextpdf.forms.PdfPageFormCopier (iText is not used here for licence reasons).
 * Only what this project calls: a marker handed to PdfDocument.copyPagesTo; when it is given, PdfDocument
 * also registers the copied pages' form fields in the destination's AcroForm (done with Apache PDFBox).
 */
package com.itextpdf.forms;

import com.itextpdf.kernel.pdf.IPdfPageExtraCopier;

/**
 * An empty marker, unlike iText's, which copies form fields itself.
 */
public class PdfPageFormCopier implements IPdfPageExtraCopier {

    public PdfPageFormCopier() {
    }
}
