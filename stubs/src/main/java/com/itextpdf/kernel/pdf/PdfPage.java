/*
 * Stand-in for iText's com.itextpdf.kernel.pdf.PdfPage (iText is not used here for licence reasons).
 * Only the type is needed (element type of the list PdfDocument.copyPagesTo returns); it wraps a PDFBox page.
 */
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.pdmodel.PDPage;

public class PdfPage {

    private final PDPage page;

    PdfPage(PDPage page) {
        this.page = page;
    }

    PDPage getPage() {
        return page;
    }
}
