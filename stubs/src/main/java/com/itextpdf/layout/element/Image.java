/*
 * Stand-in for iText's com.itextpdf.layout.element.Image (iText is not used here for licence reasons).
 * Only the members this project calls: an image with an optional size and fixed position (PDF points from
 * the page's lower left corner), drawn by com.itextpdf.layout.Document with Apache PDFBox.
 */
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;

public class Image {

    private final ImageData imageData;
    private Float width;
    private Float height;
    private Float fixedLeft;
    private Float fixedBottom;

    public Image(ImageData imageData) {
        this.imageData = imageData;
    }

    public Image scaleAbsolute(float width, float height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public Image setFixedPosition(float left, float bottom) {
        this.fixedLeft = left;
        this.fixedBottom = bottom;
        return this;
    }

    // Read by com.itextpdf.layout.Document; the Float values are null when not set.

    public ImageData getImageData() {
        return imageData;
    }

    public Float getAbsoluteWidth() {
        return width;
    }

    public Float getAbsoluteHeight() {
        return height;
    }

    public Float getFixedLeft() {
        return fixedLeft;
    }

    public Float getFixedBottom() {
        return fixedBottom;
    }
}
