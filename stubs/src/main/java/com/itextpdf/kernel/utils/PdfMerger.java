/*
 * Stand-in for iText's com.itextpdf.kernel.utils.PdfMerger (iText is not used here for licence reasons).
 * Only the members this project calls: appends page ranges of other documents to one destination, through
 * PdfDocument.copyPagesTo (Apache PDFBox underneath).
 */
package com.itextpdf.kernel.utils;

import com.itextpdf.kernel.pdf.PdfDocument;

public class PdfMerger {

    private final PdfDocument destination;

    public PdfMerger(PdfDocument destination) {
        this.destination = destination;
    }

    /** Appends pages fromPage..toPage (1-based, inclusive) of from to the destination. */
    public PdfMerger merge(PdfDocument from, int fromPage, int toPage) {
        // Copies pages only, unlike iText, which by default also merges outlines and tags.
        from.copyPagesTo(fromPage, toPage, destination);
        return this;
    }
}
