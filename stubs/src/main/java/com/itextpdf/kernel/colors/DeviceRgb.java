/*
 * Stand-in for iText's com.itextpdf.kernel.colors.DeviceRgb (iText is not used here for licence reasons).
 * Only the members this project calls: an RGB colour from three 0..255 values.
 */
package com.itextpdf.kernel.colors;

public class DeviceRgb extends Color {

    public DeviceRgb(int r, int g, int b) {
        super(new float[] {part(r), part(g), part(b)});
    }

    private static float part(int value) {
        return Math.max(0, Math.min(255, value)) / 255f;
    }
}
