/*
 * Stand-in for iText's com.itextpdf.kernel.pdf.PdfWriter (iText is not used here for licence reasons).
 * Only the members this project calls: the target (a stream or a file) that PdfDocument.close() saves into.
 */
package com.itextpdf.kernel.pdf;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PdfWriter {

    private final OutputStream out;
    private boolean closed;

    public PdfWriter(OutputStream out) {
        this.out = out;
    }

    public PdfWriter(String filename) throws FileNotFoundException {
        this(new FileOutputStream(filename));
    }

    OutputStream getOutputStream() {
        return out;
    }

    /** Closes the target; calling it again (after PdfDocument.close() did) does nothing. */
    public void close() throws IOException {
        if (!closed) {
            closed = true;
            out.close();
        }
    }
}
