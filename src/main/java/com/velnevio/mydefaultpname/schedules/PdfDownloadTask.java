package com.velnevio.mydefaultpname.schedules;

import android.net.Uri;

import com.velnevio.mydefaultpname.utils.StringUtils;

/**
 * A schedule row's PDF: its token and URL, and the name the file is saved under.
 */
public class PdfDownloadTask {

    private final String pdfToken;
    private final String pdfUrl;

    public PdfDownloadTask(String pdfToken, String pdfUrl) {
        this.pdfToken = pdfToken;
        this.pdfUrl = pdfUrl;
    }

    /**
     * The token names the file ("token.pdf"); without a token the URL's last path segment does.
     */
    public String getFileName() {
        if (StringUtils.isNotEmpty(pdfToken)) {
            return pdfToken + ".pdf";
        }
        // Also reached for an empty token. A URL without path segments gives null here.
        return Uri.parse(pdfUrl).getLastPathSegment();
    }
}
