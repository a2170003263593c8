/*
 * Stand-in for iText's com.itextpdf.html2pdf.resolver.font.DefaultFontProvider (iText is not used here for
 * licence reasons). Only the members this project calls: collects fonts for the HTML converter, which hands
 * them on to openhtmltopdf.
 */
package com.itextpdf.html2pdf.resolver.font;

import com.itextpdf.io.font.FontProgram;
import com.itextpdf.layout.font.FontProvider;

public class DefaultFontProvider extends FontProvider {

    /**
     * Starts empty; iText's adds its standard and shipped fonts.
     */
    public DefaultFontProvider() {
    }

    /** Adds a font; a null font (one that failed to load) is not added and gives false. */
    public boolean addFont(FontProgram fontProgram) {
        if (fontProgram == null || fontPrograms.contains(fontProgram)) {
            return false;
        }
        return fontPrograms.add(fontProgram);
    }
}
