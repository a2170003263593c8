/*
 * Builds two small PDFs in memory, stores them in the QINIU map under the keys the request names,
 * and inserts a topic row whose template is the cover. It then calls plan/toPdf and reads the
 * uploaded result back. The result must be the cover pages followed by the book pages, with the
 * personalised title on the first page only.
 */
package com.alravio.product;

import com.alibaba.fastjson.JSONObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * /api/plan/toPdf: the topic's template from the Qiniu store gets the title, then the stored plan-book follows it.
 */
public class PlanPdfTest extends ApiTestSupport {

    @Test
    public void toPdfPutsTheTitledCoverInFrontOfThePlanBookAndUploadsIt() throws IOException {
        QINIU.put("topic/cover.pdf", pdf("COVER-1", "COVER-2"));
        QINIU.put("plan/book.pdf", pdf("BOOK-1", "BOOK-2", "BOOK-3"));
        // title_rgb and title_margin_top are stored on the topic, but the test checks only the
        // title text, not its colour or position.
        long topicId = insert("tb_project_topic", "template", "topic/cover.pdf", "title_rgb", "139,69,19",
                "title_margin_top", 120);
        JSONObject body = new JSONObject();
        body.put("topicId", topicId);
        body.put("name", "张三Tom");
        body.put("pdfName", "plan/book.pdf");

        JSONObject answer = api("plan/toPdf", null, body);
        assertEquals(200, answer.getIntValue("code"));
        String key = answer.getString("result");
        // The answered key must be 32 lowercase hex digits plus ".pdf", and the same key must find
        // the upload in QINIU.
        assertTrue(key, key.matches("[0-9a-f]{32}\\.pdf"));
        byte[] uploaded = QINIU.get(key);
        assertNotNull(uploaded);

        try (PDDocument result = PDDocument.load(uploaded)) {
            String[] expected = {"COVER-1", "COVER-2", "BOOK-1", "BOOK-2", "BOOK-3"};
            assertEquals(expected.length, result.getNumberOfPages());
            PDFTextStripper stripper = new PDFTextStripper();
            for (int i = 0; i < expected.length; i++) {
                // PDFTextStripper pages are 1-based, and limiting start and end to one page checks
                // each expected text on its own page.
                stripper.setStartPage(i + 1);
                stripper.setEndPage(i + 1);
                String text = stripper.getText(result);
                assertTrue(text, text.contains(expected[i]));
                // The title is the posted name followed by "的专属家庭保障方案". Comparing with i == 0
                // fails if the title is missing from page 1 or also appears on a later page.
                assertEquals(text, i == 0, text.contains("张三Tom的专属家庭保障方案"));
            }
        }
    }

    private static byte[] pdf(String... pages) throws IOException {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (String text : pages) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    // The standard Helvetica Type 1 font cannot encode CJK characters, so the page
                    // texts given to this helper are ASCII.
                    content.setFont(PDType1Font.HELVETICA, 12);
                    content.newLineAtOffset(72, 400);
                    content.showText(text);
                    content.endText();
                }
            }
            document.save(out);
            return out.toByteArray();
        }
    }
}
