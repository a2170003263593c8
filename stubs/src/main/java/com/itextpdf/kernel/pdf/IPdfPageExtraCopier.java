/*
 * Stand-in for iText's com.itextpdf.kernel.pdf.IPdfPageExtraCopier (iText is not used here for licence reasons).
 * Only the type is needed: it is the parameter type of PdfDocument.copyPagesTo(int, int, PdfDocument, int, ...).
 */
package com.itextpdf.kernel.pdf;

/**
 * Has no copy method, unlike iText's interface.
 */
public interface IPdfPageExtraCopier {
}
