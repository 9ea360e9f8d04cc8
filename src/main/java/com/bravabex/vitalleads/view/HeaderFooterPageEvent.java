/*
 * Decorates PDF pages through iText page events. At the end of every page it writes a footer
 * phrase centred near x 110 and a "page N" label centred at x 550, both at y 20 in PDF user units
 * from the bottom edge. It only takes effect once registered as the PdfWriter's page event.
 */
package com.bravabex.vitalleads.view;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class HeaderFooterPageEvent extends PdfPageEventHelper {

    @Override
    public void onStartPage(PdfWriter writer, Document document) {
        ColumnText.showTextAligned(writer.getDirectContent(),
                Element.ALIGN_CENTER, new Phrase(""), 30, 800, 0);
        ColumnText.showTextAligned(writer.getDirectContent(),
                Element.ALIGN_CENTER, new Phrase(""), 550, 800, 0);
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        Phrase footer = new Phrase("https://www.medvendor.example/");
        ColumnText.showTextAligned(writer.getDirectContent(),
                Element.ALIGN_CENTER, footer, 110, 20, 0);
        // document.getPageNumber gives the page being closed, so the label counts up by one on
        // each page.
        ColumnText.showTextAligned(writer.getDirectContent(),
                Element.ALIGN_CENTER, new Phrase("page " + document.getPageNumber()), 550,
                20, 0);
    }
}
