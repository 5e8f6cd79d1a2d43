package com.velnevio.mydefaultpname.network;

import lombok.Data;

/**
 * The download request whose result a {@link PreloadTask} prefetches images for.
 */
@Data
public class NetworkRequest {

    private final String url;
}
