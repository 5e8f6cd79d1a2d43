package com.velnevio.mydefaultpname.qrcodes;

/**
 * Posted by SimpleScannerActivity with the text of a scanned QR code.
 */
public class QrScanEvent {

    private final String code;

    /**
     * code is the raw scanned text and may be null.
     */
    public QrScanEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
