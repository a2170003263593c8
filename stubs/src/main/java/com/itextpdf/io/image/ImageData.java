/*
 * Stand-in for iText's com.itextpdf.io.image.ImageData (iText is not used here for licence reasons).
 * Minimal: the bytes of an image file (PNG, JPEG, GIF, BMP), drawn later with Apache PDFBox.
 */
package com.itextpdf.io.image;

public class ImageData {

    private final byte[] data;

    ImageData(byte[] data) {
        this.data = data;
    }

    /** The image file's bytes (used by com.itextpdf.layout.Document). */
    public byte[] getData() {
        return data;
    }
}
