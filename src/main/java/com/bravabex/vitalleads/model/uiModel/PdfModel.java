/*
 * Holds one path string. The no-argument constructor keeps the empty-string default, while the
 * other constructor replaces it, even with null.
 */
package com.bravabex.vitalleads.model.uiModel;

public class PdfModel {
    private String PdfPath = "";

    public PdfModel() {
    }

    public PdfModel(String pdfPath) {
        this.PdfPath = pdfPath;
    }

    public String getPdfPath() {
        return PdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.PdfPath = pdfPath;
    }
}
