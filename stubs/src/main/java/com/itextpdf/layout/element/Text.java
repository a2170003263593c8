/*
 * Stand-in for iText's com.itextpdf.layout.element.Text (iText is not used here for licence reasons).
 * Only the members this project calls: a run of text with font, size and colour, drawn by
 * com.itextpdf.layout.Document with Apache PDFBox.
 */
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;

public class Text {

    private final String text;
    private PdfFont font;
    private float fontSize = 12f;
    private Color fontColor;

    public Text(String text) {
        this.text = text;
    }

    public Text setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    public Text setFontColor(Color fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public Text setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    // Read by com.itextpdf.layout.Document.

    public String getText() {
        return text;
    }

    public PdfFont getFont() {
        return font;
    }

    public float getFontSize() {
        return fontSize;
    }

    public Color getFontColor() {
        return fontColor;
    }
}
