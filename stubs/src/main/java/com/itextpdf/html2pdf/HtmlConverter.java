/*
 * Stand-in for iText's com.itextpdf.html2pdf.HtmlConverter (iText is not used here for licence reasons).
 * Only the members this project calls: renders (X)HTML to an A4 PDF with openhtmltopdf (on Apache PDFBox),
 * using the fonts of the ConverterProperties both under their own family names and as fallback fonts for
 * any text, so Chinese text renders whatever font-family the page asks for. openhtmltopdf reads XHTML; HTML
 * that is not well-formed XML gets one retry after a light clean-up (void elements closed, HTML entities made
 * numeric, doctype and scripts dropped). If it still cannot be read, an IOException is thrown.
 */
package com.itextpdf.html2pdf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.itextpdf.io.font.FontProgram;
import com.openhtmltopdf.extend.FSSupplier;
import com.openhtmltopdf.outputdevice.helper.BaseRendererBuilder;
import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;
import com.openhtmltopdf.util.XRRuntimeException;

public class HtmlConverter {

    private static final String VOID_ELEMENTS = "area|base|br|col|embed|hr|img|input|link|meta|param|source|track|wbr";
    private static final Pattern ENTITY = Pattern.compile("&([A-Za-z][A-Za-z0-9]*);");
    private static final Map<String, Integer> HTML_ENTITIES = new HashMap<String, Integer>();

    static {
        String[] names = {"nbsp", "copy", "reg", "yen", "middot", "times", "divide", "deg", "plusmn", "laquo",
            "raquo", "ensp", "emsp", "ndash", "mdash", "lsquo", "rsquo", "ldquo", "rdquo", "bull", "hellip",
            "trade", "larr", "rarr", "uarr", "darr", "le", "ge", "ne", "permil", "sect", "para", "cent", "pound",
            "euro", "shy"};
        int[] codes = {160, 169, 174, 165, 183, 215, 247, 176, 177, 171, 187, 8194, 8195, 8211, 8212, 8216,
            8217, 8220, 8221, 8226, 8230, 8482, 8592, 8594, 8593, 8595, 8804, 8805, 8800, 8240, 167, 182, 162,
            163, 8364, 173};
        for (int i = 0; i < names.length; i++) {
            HTML_ENTITIES.put(names[i], codes[i]);
        }
    }

    private HtmlConverter() {
    }

    /** Reads the HTML as UTF-8 and converts it like the String form. */
    public static void convertToPdf(InputStream htmlStream, OutputStream pdfStream,
            ConverterProperties converterProperties) throws IOException {
        ByteArrayOutputStream html = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = htmlStream.read(buffer)) != -1) {
            html.write(buffer, 0, n);
        }
        convertToPdf(new String(html.toByteArray(), "UTF-8"), pdfStream, converterProperties);
    }

    public static void convertToPdf(String html, OutputStream pdfStream, ConverterProperties converterProperties)
            throws IOException {
        try {
            render(html, pdfStream, converterProperties);
        } catch (XRRuntimeException notXml) {
            // Reading the page failed (nothing was written yet): try once more with the page made XML-clean.
            try {
                render(toXhtml(html), pdfStream, converterProperties);
            } catch (XRRuntimeException e) {
                throw new IOException("Cannot convert the HTML to PDF: " + e.getMessage(), e);
            }
        }
    }

    private static void render(String html, OutputStream pdfStream, ConverterProperties converterProperties)
            throws IOException {
        PdfRendererBuilder builder = new PdfRendererBuilder();
        builder.useDefaultPageSize(210, 297, BaseRendererBuilder.PageSizeUnits.MM);
        if (converterProperties != null && converterProperties.getFontProvider() != null) {
            for (FontProgram font : converterProperties.getFontProvider().getFontPrograms()) {
                final byte[] data = font.getFontData();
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
        builder.withHtmlContent(html, null);
        builder.toStream(pdfStream);
        builder.run();
    }

    /** Light clean-up of common HTML that is not XML: not a full HTML parser. */
    private static String toXhtml(String html) {
        String text = html.replaceAll("(?i)<!DOCTYPE[^>]*>", "")
                .replaceAll("(?is)<script\\b[^>]*>.*?</script>", "")
                .replaceAll("(?i)<(" + VOID_ELEMENTS + ")\\b([^>]*?)/?>", "<$1$2/>")
                .replaceAll("(?i)</(" + VOID_ELEMENTS + ")\\s*>", "")
                .replaceAll("&(?!#[0-9]+;|#[xX][0-9a-fA-F]+;|[A-Za-z][A-Za-z0-9]*;)", "&amp;");
        Matcher entity = ENTITY.matcher(text);
        StringBuffer out = new StringBuffer();
        while (entity.find()) {
            String name = entity.group(1);
            String replacement;
            if (name.matches("amp|lt|gt|quot|apos")) {
                replacement = entity.group();
            } else if (HTML_ENTITIES.containsKey(name)) {
                replacement = "&#" + HTML_ENTITIES.get(name) + ";";
            } else {
                replacement = "&amp;" + name + ";";
            }
            entity.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        entity.appendTail(out);
        return out.toString();
    }
}
