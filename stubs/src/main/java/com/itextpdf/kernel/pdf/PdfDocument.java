/*
 * Stand-in for iText's com.itextpdf.kernel.pdf.PdfDocument (iText is not used here for licence reasons).
 * Only the members this project calls, doing the work with Apache PDFBox: a document read from a PdfReader,
 * a new one for a PdfWriter, or a read one that is saved to a PdfWriter on close. Copied pages are deep
 * clones, so they stay valid after the source document is closed.
 */
package com.itextpdf.kernel.pdf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.multipdf.PDFCloneUtility;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;

public class PdfDocument {

    private final PDDocument document;
    private final PdfWriter writer;
    private boolean closed;

    /** Opens a read PDF for reading only. */
    public PdfDocument(PdfReader reader) {
        this.document = reader.getDocument();
        this.writer = null;
    }

    /** A new, empty PDF that is written to the writer on close. */
    public PdfDocument(PdfWriter writer) {
        this.document = new PDDocument();
        this.writer = writer;
    }

    /** A read PDF that may be changed and is written to the writer on close. */
    public PdfDocument(PdfReader reader, PdfWriter writer) {
        this.document = reader.getDocument();
        this.writer = writer;
        if (document.isEncrypted()) {
            document.setAllSecurityToBeRemoved(true);
        }
    }

    /** The PDFBox document behind this one (used by com.itextpdf.layout.Document). */
    public PDDocument getPdfBoxDocument() {
        return document;
    }

    public int getNumberOfPages() {
        return document.getNumberOfPages();
    }

    /** Appends pages fromPage..toPage (1-based, inclusive) of this document to toDocument. */
    public List<PdfPage> copyPagesTo(int fromPage, int toPage, PdfDocument toDocument) {
        return copyPagesTo(fromPage, toPage, toDocument, toDocument.getNumberOfPages() + 1, null);
    }

    /**
     * Inserts pages fromPage..toPage (1-based, inclusive) of this document before page insertBeforePage of
     * toDocument. With a copier, the form fields of the copied pages are added to toDocument's form too.
     */
    public List<PdfPage> copyPagesTo(int fromPage, int toPage, PdfDocument toDocument, int insertBeforePage,
            IPdfPageExtraCopier copier) {
        PDDocument target = toDocument.document;
        PDFCloneUtility cloner = new PDFCloneUtility(target);
        List<PdfPage> copies = new ArrayList<PdfPage>();
        int position = insertBeforePage;
        try {
            for (int i = fromPage; i <= toPage; i++) {
                PDPage copy = clonePage(document.getPage(i - 1), cloner);
                if (position > target.getNumberOfPages()) {
                    target.addPage(copy);
                } else {
                    target.getPages().insertBefore(copy, target.getPage(position - 1));
                }
                position++;
                // The copier's own method is never called, unlike iText, which calls it for each
                // copied page; any non-null copier only gets the page's form fields added.
                if (copier != null) {
                    addFormFields(copy, cloner);
                }
                copies.add(new PdfPage(copy));
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot copy PDF pages", e);
        }
        return copies;
    }

    /** Saves to the writer (if any) and releases the PDFBox document. */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        try {
            if (writer != null) {
                document.save(writer.getOutputStream());
                writer.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot write the PDF", e);
        } finally {
            try {
                document.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
        }
    }

    private static PDPage clonePage(PDPage page, PDFCloneUtility cloner) throws IOException {
        COSDictionary source = page.getCOSObject();
        // Leave the source's page tree out of the clone; the page gets the destination's tree as parent.
        COSBase parent = source.getItem(COSName.PARENT);
        COSDictionary copy;
        source.removeItem(COSName.PARENT);
        try {
            copy = (COSDictionary) cloner.cloneForNewDocument(source);
        } finally {
            if (parent != null) {
                source.setItem(COSName.PARENT, parent);
            }
        }
        // Attributes a page can inherit from its (left out) parent.
        if (!copy.containsKey(COSName.RESOURCES)) {
            PDResources resources = page.getResources();
            if (resources != null) {
                copy.setItem(COSName.RESOURCES, cloner.cloneForNewDocument(resources.getCOSObject()));
            }
        }
        PDPage result = new PDPage(copy);
        if (!copy.containsKey(COSName.MEDIA_BOX)) {
            result.setMediaBox(page.getMediaBox());
        }
        if (!copy.containsKey(COSName.CROP_BOX)) {
            result.setCropBox(page.getCropBox());
        }
        if (!copy.containsKey(COSName.ROTATE) && page.getRotation() != 0) {
            result.setRotation(page.getRotation());
        }
        return result;
    }

    /** Lists the fields behind the copied page's widgets in the destination's AcroForm. */
    private void addFormFields(PDPage copy, PDFCloneUtility cloner) throws IOException {
        COSArray annotations = copy.getCOSObject().getCOSArray(COSName.ANNOTS);
        List<COSDictionary> roots = new ArrayList<COSDictionary>();
        for (int i = 0; annotations != null && i < annotations.size(); i++) {
            COSBase item = annotations.getObject(i);
            if (item instanceof COSDictionary
                    && COSName.WIDGET.equals(((COSDictionary) item).getCOSName(COSName.SUBTYPE))) {
                COSDictionary field = (COSDictionary) item;
                while (field.getCOSDictionary(COSName.PARENT) != null) {
                    field = field.getCOSDictionary(COSName.PARENT);
                }
                roots.add(field);
            }
        }
        if (roots.isEmpty()) {
            return;
        }
        COSDictionary catalog = cloner.getDestination().getDocumentCatalog().getCOSObject();
        COSDictionary form = catalog.getCOSDictionary(COSName.ACRO_FORM);
        if (form == null) {
            form = new COSDictionary();
            catalog.setItem(COSName.ACRO_FORM, form);
        }
        COSDictionary sourceForm = document.getDocumentCatalog().getCOSObject().getCOSDictionary(COSName.ACRO_FORM);
        if (sourceForm != null) {
            if (!form.containsKey(COSName.DR) && sourceForm.containsKey(COSName.DR)) {
                form.setItem(COSName.DR, cloner.cloneForNewDocument(sourceForm.getDictionaryObject(COSName.DR)));
            }
            if (!form.containsKey(COSName.DA) && sourceForm.containsKey(COSName.DA)) {
                form.setItem(COSName.DA, sourceForm.getDictionaryObject(COSName.DA));
            }
        }
        COSArray fields = form.getCOSArray(COSName.FIELDS);
        if (fields == null) {
            fields = new COSArray();
            form.setItem(COSName.FIELDS, fields);
        }
        for (COSDictionary root : roots) {
            if (!containsObject(fields, root)) {
                fields.add(root);
            }
        }
    }

    private static boolean containsObject(COSArray array, COSBase object) {
        for (int i = 0; i < array.size(); i++) {
            if (array.getObject(i) == object) {
                return true;
            }
        }
        return false;
    }
}
