/*
 * Stand-in for iText's com.itextpdf.kernel.geom.PageSize (iText is not used here for licence reasons).
 * Only the members this project calls: the A4 size in PDF points.
 */
package com.itextpdf.kernel.geom;

public class PageSize {

    public static final PageSize A4 = new PageSize(595, 842);

    private final float width;
    private final float height;

    private PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
