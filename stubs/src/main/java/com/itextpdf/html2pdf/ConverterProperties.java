/*
 * Stand-in for iText's com.itextpdf.html2pdf.ConverterProperties (iText is not used here for licence reasons).
 * Only the members this project calls: the fonts the HTML converter (openhtmltopdf underneath) may use.
 */
package com.itextpdf.html2pdf;

import com.itextpdf.layout.font.FontProvider;

public class ConverterProperties {

    private FontProvider fontProvider;

    public ConverterProperties() {
    }

    public ConverterProperties setFontProvider(FontProvider fontProvider) {
        this.fontProvider = fontProvider;
        return this;
    }

    /**
     * Package-private here; public in iText.
     */
    FontProvider getFontProvider() {
        return fontProvider;
    }
}
