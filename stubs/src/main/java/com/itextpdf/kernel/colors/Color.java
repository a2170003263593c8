/*
 * Stand-in for iText's com.itextpdf.kernel.colors.Color (iText is not used here for licence reasons).
 * Minimal: the parameter type of Text.setFontColor, holding colour components in 0..1.
 */
package com.itextpdf.kernel.colors;

public class Color {

    private final float[] value;

    protected Color(float[] value) {
        this.value = value;
    }

    /** The colour components, each in 0..1 (used by com.itextpdf.layout.Document). */
    public float[] getColorValue() {
        return value.clone();
    }
}
