// Stand-in for pdfium-android's PdfDocument: an open document, held as an Apache PDFBox PDDocument.
package com.shockwave.pdfium;

import android.graphics.RectF;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocument {
    final PDDocument document;

    PdfDocument(PDDocument document) {
        this.document = document;
    }

    public static class Meta {
        String title, author, subject, keywords, creator, producer;

        public String getTitle() { return title; }
        public String getAuthor() { return author; }
        public String getSubject() { return subject; }
        public String getKeywords() { return keywords; }
        public String getCreator() { return creator; }
        public String getProducer() { return producer; }
    }

    // the stand-in lists no bookmarks
    public static class Bookmark {
    }

    // the stand-in lists no links; the viewer reads these three members of a link
    public static class Link {
        RectF bounds;
        Integer destPageIdx;
        String uri;

        public RectF getBounds() { return bounds; }
        public Integer getDestPageIdx() { return destPageIdx; }
        public String getUri() { return uri; }
    }
}
