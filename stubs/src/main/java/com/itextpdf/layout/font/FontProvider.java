/*
 * Stand-in for iText's com.itextpdf.layout.font.FontProvider (iText is not used here for licence reasons).
 * Minimal: the fonts handed to the HTML converter (the parameter type of ConverterProperties.setFontProvider).
 */
package com.itextpdf.layout.font;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.itextpdf.io.font.FontProgram;

public class FontProvider {

    protected final List<FontProgram> fontPrograms = new ArrayList<FontProgram>();

    /** The fonts added so far (read by com.itextpdf.html2pdf.HtmlConverter). */
    public List<FontProgram> getFontPrograms() {
        return Collections.unmodifiableList(fontPrograms);
    }
}
