/*
 * Stand-in for iText's com.itextpdf.io.image.ImageDataFactory (iText is not used here for licence reasons).
 * Only the member this project calls: reads an image from a file path, or else from a URL.
 */
package com.itextpdf.io.image;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.pdfbox.io.IOUtils;

public class ImageDataFactory {

    private ImageDataFactory() {
    }

    public static ImageData create(String filename) throws MalformedURLException {
        File file = new File(filename);
        URL url = file.isFile() ? null : new URL(filename);
        try {
            InputStream in = url == null ? new FileInputStream(file) : url.openStream();
            try {
                // Any bytes are accepted here; iText rejects an unrecognized image format.
                return new ImageData(IOUtils.toByteArray(in));
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read image " + filename, e);
        }
    }
}
