/*
 * Stand-in for iText's com.itextpdf.io.image.ImageDataFactory (iText is not used here for licence reasons).
 * Only the member this project calls: reads an image from a file path, or else from a URL.
 */
package com.itextpdf.io.image;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageDataFactory {

    private ImageDataFactory() {
    }

    public static ImageData create(String filename) throws MalformedURLException {
        File file = new File(filename);
        URL url = file.isFile() ? null : new URL(filename);
        try {
            InputStream in = url == null ? new FileInputStream(file) : url.openStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new ImageData(out.toByteArray());
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read image " + filename, e);
        }
    }
}
