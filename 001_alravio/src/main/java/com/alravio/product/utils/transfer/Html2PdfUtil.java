/*
 * Builds proposal PDFs in memory with iText and FreeMarker. getHtml renders a template against a
 * list model, and getSrc or htmlStrGetPdf turn that HTML into PDF with SimSun added. Other methods
 * draw a full-page image cover with a title, stamp a title onto an existing PDF, drop the first
 * page, and join or insert cover pages. Every method is static and works on byte arrays, streams
 * or a file path, and most turn read and font failures into RRException. main shows the intended
 * order: convert the HTML, build a cover, strip the converted first page, then merge the cover
 * before the rest.
 */
package com.alravio.product.utils.transfer;

import com.itextpdf.forms.PdfPageFormCopier;
import com.itextpdf.html2pdf.ConverterProperties;
import com.itextpdf.html2pdf.HtmlConverter;
import com.itextpdf.html2pdf.resolver.font.DefaultFontProvider;
import com.itextpdf.io.font.FontProgram;
import com.itextpdf.io.font.FontProgramFactory;
import com.itextpdf.io.font.PdfEncodings;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.utils.PdfMerger;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Text;
import com.itextpdf.layout.property.TextAlignment;
import com.alravio.product.common.exception.RRException;
import com.alravio.product.utils.qiniu.QiNiuUtil;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.ui.freemarker.FreeMarkerTemplateUtils;

/**
 * Description：html转pdf工具类
 */
public class Html2PdfUtil {

    private static Logger logger = LoggerFactory.getLogger(Html2PdfUtil.class);

    /**
     * 引入中文字库到PDF
     */
    private static final String SIMSUN = "/static/fonts/simsun.ttf"; //宋体

    /**
     * Font used for the titles drawn by getCover and addTitle; SIMSUN serves the HTML conversions.
     */
    private static final String WEIRUANYAHEI = "/static/fonts/WeiRuanYaHei-1.ttf"; //微软雅黑

    /**
     * 生成封面
     * @param imgUrl
     * @param securityName
     * @return
     */
    public static byte[] getCover(String imgUrl, String securityName){

        // 设置输出流
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        //pdf 编辑
        PdfWriter writer = new PdfWriter(os);

        // The writer feeds the in-memory stream, so the cover comes back as bytes. The document
        // starts with no pages, and the Document creates the first one when content is added.
        PdfDocument pdf = new PdfDocument(writer);

        Document document = new Document(pdf,PageSize.A4);
        // Zero margins let the image reach the page edges and put the title exactly 60 points
        // below the top edge.
        document.setMargins(0, 0, 0, 0);
        Image image = null;
        try {
            // If the image cannot be created the error is logged and the cover is refused.
            image = new Image(ImageDataFactory.create(imgUrl));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            logger.error("计划书 : pdf添加图片元素失败", e);
            throw new RRException("计划书 : pdf添加图片元素失败");
        }

        // 设置绝对位置和大小，铺满整页
        image.scaleAbsolute(PageSize.A4.getWidth(), PageSize.A4.getHeight());
        // A fixed position at the bottom-left origin takes the image out of the text flow. The
        // title paragraph added later is therefore laid out from the top of the same page and
        // drawn over the image.
        image.setFixedPosition(0, 0);

        document.add(image);

        PdfFont font = null;
        try {
            // IDENTITY_H with embedding on puts the font into the PDF, so Chinese characters in
            // the title render even where the font is not installed.
            font = PdfFontFactory.createFont(WEIRUANYAHEI, PdfEncodings.IDENTITY_H,true);
        } catch (IOException e) {
            e.printStackTrace();
            logger.error("计划书 : pdf中文字体支持异常", e);
            throw new RRException("计划书 : pdf中文字体支持异常");
        }
        // 添加标题
        Text title = new Text("专属于" + securityName + "的保险方案").setFontSize(26F).setFont(font).setFontColor(new DeviceRgb(139,69,19));
        document.add(new Paragraph(title).setTextAlignment(TextAlignment.CENTER).setMarginTop(60F));

        // Closing the Document finishes the PDF into os, which must happen before os.toByteArray
        // or the bytes would be incomplete.
        document.close(); // 关闭 close
        try {
            // A failure here is only logged, and the bytes already in os are still returned.
            writer.close();
        } catch (IOException e) {
            logger.error("计划书 : pdf输出流异常", e);
            e.printStackTrace();
        }
        return os.toByteArray();
    }

    /**
     * 添加标题
     * @param name
     * @param is
     * @return
     */
    public static byte[] addTitle(String name, InputStream is,String titleRgb,Integer marginTop){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PdfDocument pdf = null;
        try {
            // A read failure is logged and the title is refused.
            pdf = new PdfDocument(new PdfReader(is));
        } catch (IOException e) {
            logger.error("计划书 : pdf读取流异常", e);
            e.printStackTrace();
            throw new RRException("计划书 : pdf读取流异常");
        }
        // is must hold a complete PDF. The titled result is written to a separate in-memory
        // document rather than back to the input.
        PdfDocument outPdf = new PdfDocument(new PdfWriter(baos));
        // Pages are copied, not edited in place; the Document then draws the title on the first
        // copied page, over its content.
        pdf.copyPagesTo(1, pdf.getNumberOfPages(), outPdf);
        Document document = new Document(outPdf);
        PdfFont font = null;
        try {
            font = PdfFontFactory.createFont(WEIRUANYAHEI, PdfEncodings.IDENTITY_H,true);
        } catch (IOException e) {
            logger.error("计划书 : pdf中文字体支持异常", e);
            e.printStackTrace();
            throw new RRException("计划书 : pdf中文字体支持异常");
        }
        // titleRgb must be three comma-separated integers. For example, "120,80,40" gives rgbs
        // [120, 80, 40]. Spaces or non-numbers throw from valueOf, fewer than three parts throw
        // from get, and any part past the third is ignored.
        List<Integer> rgbs = Stream.of(titleRgb.split(",")).map(Integer::valueOf).collect(Collectors.toList());
        Text title = new Text(name + "的专属家庭保障方案").setFontSize(26F).setFont(font).setFontColor(new DeviceRgb(rgbs.get(0),rgbs.get(1),rgbs.get(2)));
        // marginTop is unboxed here, so a null value throws. It sets the gap in points between the
        // top page margin and the title.
        document.add(new Paragraph(title).setTextAlignment(TextAlignment.CENTER).setMarginTop(marginTop));
        // Closing writes outPdf into baos, and it has to come before toByteArray.
        document.close(); // 关闭 close
        return baos.toByteArray();
    }

    /**
     * 合并
     * @param covIs
     * @param srcIn
     * @return
     */
    public static byte[] mergePdf(InputStream covIs, InputStream srcIn){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PdfDocument pdfDoc = new PdfDocument(new PdfWriter(baos));

        // The merger writes into a fresh in-memory PDF and keeps the page order of the merge calls
        // below.
        PdfMerger merger = new PdfMerger(pdfDoc);

        PdfDocument cover = null;
        PdfDocument resource = null;
        try {
            // Both streams must hold complete PDFs, and a read failure in either becomes an
            // RRException.
            cover = new PdfDocument(new PdfReader(covIs));
            resource = new PdfDocument(new PdfReader(srcIn));
        } catch (IOException e) {
            logger.error("计划书 : pdf读取流异常", e);
            e.printStackTrace();
            throw new RRException("计划书 : pdf读取流异常");
        }

        // All cover pages come first, then all source pages. A 1-page cover and a 5-page source
        // give 6 pages, with the cover as page 1.
        merger.merge(cover, 1, cover.getNumberOfPages());
        merger.merge(resource, 1, resource.getNumberOfPages());
        // The sources are closed after their pages are copied, and pdfDoc is closed last, so the
        // merged output is complete in baos before it is read.
        cover.close();
        resource.close();
        pdfDoc.close();
        return baos.toByteArray();
    }

    /**
     * 将封面第一页插入到源pdf首页，写入dest
     * @param covIs
     * @param srcIn
     * @param dest
     */
    public static void merge(InputStream covIs, InputStream srcIn,String dest) {

        PdfDocument pdfDoc = null;
        PdfDocument cover = null;
        try {
            // Opening the source with both a reader and a writer keeps its pages and writes the
            // edited result to the file path dest, never back to srcIn.
            pdfDoc = new PdfDocument(new PdfReader(srcIn), new PdfWriter(dest));
            cover = new PdfDocument(new PdfReader(covIs));
        } catch (IOException e) {
            logger.error("计划书 : pdf读取流异常", e);
            e.printStackTrace();
            // A failure in pdfDoc's own construction leaves it null, so only an already opened
            // pdfDoc is closed here; closing it releases dest.
            if (pdfDoc != null) {
                pdfDoc.close();
            }
            throw new RRException("计划书 : pdf读取流异常");
        }

        // Only cover page 1 is copied, to position 1; the form copier carries over the form fields
        // of the cover. Both documents are closed, so dest is released, even when the copy fails.
        try {
            // Inserting at position 1 shifts the source pages down, so a 4-page source becomes 5
            // pages with the cover first.
            cover.copyPagesTo(1, 1, pdfDoc, 1, new PdfPageFormCopier());
        } finally {
            cover.close();
            pdfDoc.close();
        }

    }

    /**
     * html转pdf
     * @param htmlBytes
     * @return
     */
    public static byte[] getSrc(byte[] htmlBytes){
        ByteArrayInputStream bais = new ByteArrayInputStream(htmlBytes);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        ConverterProperties properties = new ConverterProperties();
        // The provider is built on each call and passed to the converter through properties, so
        // fonts requested by the HTML are matched against it, SimSun included.
        DefaultFontProvider provider = new DefaultFontProvider();
        FontProgram fontProgram = null;
        try {
            fontProgram = FontProgramFactory.createFont(SIMSUN);
        } catch (IOException e) {
            logger.error("计划书 : pdf中文字体支持异常", e);
            e.printStackTrace();
            throw new RRException("计划书 : pdf中文字体支持异常");
        }
        // Adding the SimSun program gives the converter a font with Chinese glyphs.
        provider.addFont(fontProgram);

        properties.setFontProvider(provider);

        try {
            // On a conversion error only a log entry is made, and the method returns whatever baos
            // holds, possibly an empty array.
            HtmlConverter.convertToPdf(bais,baos,properties);
        } catch (IOException e) {
            logger.error("计划书 : html2pdf转换异常", e);
            e.printStackTrace();
        }

        return baos.toByteArray();
    }

    /**
     * Works like getSrc but takes the HTML as a string, so no input stream is built. Font setup
     * and error handling match getSrc.
     */
    public static byte[] htmlStrGetPdf(String htmlStr){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        ConverterProperties properties = new ConverterProperties();
        DefaultFontProvider provider = new DefaultFontProvider();
        FontProgram fontProgram = null;
        try {
            fontProgram = FontProgramFactory.createFont(SIMSUN);
        } catch (IOException e) {
            logger.error("计划书 : pdf中文字体支持异常", e);
            e.printStackTrace();
            throw new RRException("计划书 : pdf中文字体支持异常");
        }
        provider.addFont(fontProgram);

        properties.setFontProvider(provider);

        try {
            HtmlConverter.convertToPdf(htmlStr,baos,properties);
        } catch (IOException e) {
            logger.error("计划书 : html2pdf转换异常", e);
            e.printStackTrace();
        }

        return baos.toByteArray();
    }

    /**
     * 去掉第一页
     * @param pdfBytes
     * @return
     */
    public static byte[] excludeFirstPage(byte[] pdfBytes){

        // The output goes to a new in-memory PDF; the input bytes are only read.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PdfWriter writer = new PdfWriter(baos);

        PdfReader reader = null;
        try {
            reader = new PdfReader(new ByteArrayInputStream(pdfBytes));
        } catch (IOException e) {
            logger.error("计划书 : pdf读取流异常", e);
            e.printStackTrace();
            throw new RRException("计划书 : pdf读取流异常");
        }
        PdfDocument pdfFrom = new PdfDocument(reader);
        PdfDocument pdfTo = new PdfDocument(writer);

        // Copies page 2 through the last page. A 5-page input yields its former pages 2 to 5,
        // while a 1-page input gives the range 2 to 1, so no page is copied.
        pdfFrom.copyPagesTo(2, pdfFrom.getNumberOfPages(), pdfTo);

        // The Document is created only to close pdfTo, which finishes the output into baos before
        // toByteArray reads it.
        Document document = new Document(pdfTo);
        document.close();

        return baos.toByteArray();
    }

    /**
     * Reads the whole stream as UTF-8 template text and renders it against model, returning the
     * HTML or null when rendering fails. A read failure is only logged, leaving templateString
     * null.
     */
    public static String getHtml(InputStream is,List model) {
        String templateString = null;
        try {
            templateString = IOUtils.toString(is, "utf-8");
        } catch (IOException e) {
            logger.error("计划书 : html页面静态化异常", e);
            e.printStackTrace();
        }

        //Create the configuration
        Configuration configuration = new Configuration(Configuration.getVersion());
        configuration.setDefaultEncoding("utf-8");
        // 使用自定义Template数据
        StringTemplateLoader stringTemplateLoader = new StringTemplateLoader();
        // The loader keeps the text under the name "template", which getTemplate looks up below,
        // so the two names must match.
        stringTemplateLoader.putTemplate("template", templateString);
        configuration.setTemplateLoader(stringTemplateLoader);

        try {
            Template template = configuration.getTemplate("template");
            // FreeMarker takes a hash as the root, so the list is handed to the template as "model".
            // Any template or processing error is logged, and the method then returns null.
            return FreeMarkerTemplateUtils.processTemplateIntoString(template, Collections.singletonMap("model", model));
        } catch (Exception e) {
            logger.error("计划书 : html页面静态化异常", e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the whole chain: fetch HTML through QiNiuUtil, convert it, build a cover, replace the
     * first converted page with that cover and save the result to a file.
     */
    public static void main(String[] args) throws Exception {
        String htmlUrl = "temp/res.html";
        String imgUrl = "https://img.example/scheme/scheme-template1.png";
        byte[] htmlBytes = QiNiuUtil.readIs(QiNiuUtil.download(htmlUrl));
        byte[] pdfBytes = getSrc(htmlBytes); //html => pdf

        byte[] coverBytes = getCover(imgUrl,"XXX");  //封面生成 后 覆盖
        // Dropping the converted first page lets the one-page cover take its place, so 5 converted
        // pages give a 5-page result.
        byte[] srcPdfBytes = excludeFirstPage(pdfBytes); //去掉第一页
        byte[] destPdfBytes = mergePdf(new ByteArrayInputStream(coverBytes),new ByteArrayInputStream(srcPdfBytes)); //合并后的pdf

        // A random UUID with its four dashes removed gives a 32-character hex name, so repeated
        // runs do not overwrite earlier files.
        String destFileName = UUID.randomUUID().toString().replaceAll("-","")+".pdf";
        writeFile(destPdfBytes,destFileName);
    }

    /**
     * Writes the whole array in one call. If the constructor throws FileNotFoundException, no
     * stream exists yet, so that branch has nothing to close.
     */
    public static void writeFile(byte[] bytes,String fileName){
        FileOutputStream fos = null;
        try {
            // The file path is fixed to the D: drive root; the stream is closed and the failure
            // thrown if the write fails.
            fos = new FileOutputStream(new File("D://"+fileName));
            fos.write(bytes);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new UncheckedIOException(e);
        } catch (IOException e) {
            e.printStackTrace();
            // closeQuietly ignores a null stream and any close error, so the write failure is the
            // exception that gets thrown.
            IOUtils.closeQuietly(fos);
            throw new UncheckedIOException(e);
        }
    }
}
