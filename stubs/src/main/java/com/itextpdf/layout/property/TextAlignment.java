/*
 * Stand-in for iText's com.itextpdf.layout.property.TextAlignment (iText is not used here for licence reasons).
 * Only the constant this project uses; a paragraph without it is laid out flush left.
 */
package com.itextpdf.layout.property;

public enum TextAlignment {
    CENTER
}
