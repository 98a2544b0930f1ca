// Stand-in for pdfium-android's PdfPasswordException: the document needs a password, or another one.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
