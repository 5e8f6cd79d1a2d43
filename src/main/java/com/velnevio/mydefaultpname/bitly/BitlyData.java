package com.velnevio.mydefaultpname.bitly;

import lombok.Data;

/**
 * The bit.ly short link made for a shared item.
 */
@Data
public class BitlyData {

    /**
     * Null until a short link is set.
     */
    private String url = null;
}
