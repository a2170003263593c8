/*
 * Stand-in for iText's com.itextpdf.html2pdf.HtmlConverter (iText is not used here for licence reasons).
 * Only the members this project calls: parses the HTML with jsoup and renders it to an A4 PDF with openhtmltopdf
 * (on Apache PDFBox), using the fonts of the ConverterProperties both under their own family names and as fallback
 * fonts for any text, so Chinese text renders whatever font-family the page asks for.
 */
package com.itextpdf.html2pdf;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumSet;

import com.itextpdf.io.font.FontProgram;
import com.openhtmltopdf.extend.FSSupplier;
import com.openhtmltopdf.outputdevice.helper.BaseRendererBuilder;
import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;

import org.apache.pdfbox.io.IOUtils;
import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;

public class HtmlConverter {

    private HtmlConverter() {
    }

    /** Reads the HTML as UTF-8 and converts it like the String form. */
    public static void convertToPdf(InputStream htmlStream, OutputStream pdfStream,
            ConverterProperties converterProperties) throws IOException {
        convertToPdf(new String(IOUtils.toByteArray(htmlStream), "UTF-8"), pdfStream, converterProperties);
    }

    public static void convertToPdf(String html, OutputStream pdfStream, ConverterProperties converterProperties)
            throws IOException {
        PdfRendererBuilder builder = new PdfRendererBuilder();
        builder.useDefaultPageSize(210, 297, BaseRendererBuilder.PageSizeUnits.MM);
        if (converterProperties != null && converterProperties.getFontProvider() != null) {
            for (FontProgram font : converterProperties.getFontProvider().getFontPrograms()) {
                final byte[] data = font.getFontData();
                // Every font is registered as weight 400, normal style, whatever the file holds;
                // iText reads these from the font.
                builder.useFont(new FSSupplier<InputStream>() {
                    @Override
                    public InputStream supply() {
                        return new ByteArrayInputStream(data);
                    }
                }, font.getFamilyName(), 400, BaseRendererBuilder.FontStyle.NORMAL, true,
                        EnumSet.of(BaseRendererBuilder.FSFontUseCase.DOCUMENT,
                                BaseRendererBuilder.FSFontUseCase.FALLBACK_PRE));
            }
        }
        builder.withW3cDocument(new W3CDom().fromJsoup(Jsoup.parse(html)), null);
        builder.toStream(pdfStream);
        builder.run();
    }
}
