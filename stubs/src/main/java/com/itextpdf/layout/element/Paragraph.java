/*
 * Stand-in for iText's com.itextpdf.layout.element.Paragraph (iText is not used here for licence reasons).
 * Only the members this project calls: one Text with a top margin and an alignment, laid out by
 * com.itextpdf.layout.Document with Apache PDFBox.
 */
package com.itextpdf.layout.element;

import com.itextpdf.layout.property.TextAlignment;

public class Paragraph {

    private final Text text;
    private float marginTop;
    private TextAlignment textAlignment;

    public Paragraph(Text text) {
        this.text = text;
    }

    public Paragraph setMarginTop(float marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public Paragraph setTextAlignment(TextAlignment textAlignment) {
        this.textAlignment = textAlignment;
        return this;
    }

    // Read by com.itextpdf.layout.Document.

    public Text getTextElement() {
        return text;
    }

    public float getMarginTop() {
        return marginTop;
    }

    /** The alignment, or null for flush left. */
    public TextAlignment getTextAlignment() {
        return textAlignment;
    }
}
