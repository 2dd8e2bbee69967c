// Stand-in for NoHttp's download request (com.yanzhenjie.nohttp.download.DownloadRequest). NoHttp is not served
// anywhere reachable.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.RequestMethod;

/**
 * Unlike NoHttp's DownloadRequest, this stub has no cancel().
 */
public class DownloadRequest {

    final String url;
    final RequestMethod method;
    final String fileFolder;
    final String fileName;
    final boolean isRange;
    final boolean isDeleteOld;
    private Object tag;

    /**
     * Downloads url into fileFolder/fileName. With isDeleteOld false an existing file is reported finished without
     * downloading; with true it is replaced. isRange (resuming a partial file) is not done by this stand-in: every
     * download starts from the first byte.
     */
    public DownloadRequest(String url, RequestMethod method, String fileFolder, String fileName, boolean isRange,
               boolean isDeleteOld) {
        this.url = url;
        this.method = method;
        this.fileFolder = fileFolder;
        this.fileName = fileName;
        this.isRange = isRange;
        this.isDeleteOld = isDeleteOld;
    }

    /** Attaches a tag to the request (the app passes its URL); it does not change the download. */
    public DownloadRequest setTag(Object tag) {
        this.tag = tag;
        return this;
    }
}
