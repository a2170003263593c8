/*
 * Stand-in for iText's com.itextpdf.io.font.FontProgramFactory (iText is not used here for licence reasons).
 * Only the member this project calls: loads a TrueType font file, by file path or else as a classpath
 * resource, and reads its family name with Apache FontBox (part of PDFBox).
 */
package com.itextpdf.io.font;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.fontbox.ttf.NamingTable;
import org.apache.fontbox.ttf.TTFParser;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.io.IOUtils;

public class FontProgramFactory {

    private FontProgramFactory() {
    }

    /**
     * Only TrueType files are parsed; iText also accepts standard font names and Type 1 fonts.
     */
    public static FontProgram createFont(String path) throws IOException {
        byte[] data = read(path);
        TrueTypeFont font = new TTFParser().parse(new ByteArrayInputStream(data));
        try {
            NamingTable naming = font.getNaming();
            String family = naming == null ? null : naming.getFontFamily();
            return new FontProgram(data, family != null ? family : font.getName());
        } finally {
            font.close();
        }
    }

    private static byte[] read(String path) throws IOException {
        InputStream in;
        File file = new File(path);
        if (file.isFile()) {
            in = new FileInputStream(file);
        } else {
            String name = path.startsWith("/") ? path.substring(1) : path;
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            in = loader == null ? null : loader.getResourceAsStream(name);
            if (in == null) {
                in = FontProgramFactory.class.getResourceAsStream("/" + name);
            }
            if (in == null) {
                throw new FileNotFoundException("Font not found as a file or classpath resource: " + path);
            }
        }
        try {
            return IOUtils.toByteArray(in);
        } finally {
            in.close();
        }
    }
}
