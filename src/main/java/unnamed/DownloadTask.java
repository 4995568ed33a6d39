/*
 * Wraps one request for a ranged download. The constructors set the range and the protocol.
 * download creates a FileDownloader with that range, picks a degrade type and starts it. cancel
 * stops the downloader made by the latest download call. Progress, completion, stop and errors
 * reach the caller through DownloadListener.
 */
package unnamed;

public class DownloadTask {
    public com.amap.api.col._3nsl.nq request;
    public long startPos;
    public long endPos;
    public FileDownloader downloader;

    public DownloadTask(com.amap.api.col._3nsl.nq request) {
        this(request, (byte) 0);
    }

    public DownloadTask(com.amap.api.col._3nsl.nq request, byte reserved) {
        // Defaults to start 0, end -1 and HTTP rather than HTTPS.
        this(request, 0L, -1L, false);
    }

    public DownloadTask(com.amap.api.col._3nsl.nq request, long startPos, long endPos, boolean useHttps) {
        this.request = request;
        this.startPos = startPos;
        this.endPos = endPos;
        request.setHttpProtocol(useHttps ? com.amap.api.col._3nsl.nq.c.HTTPS : com.amap.api.col._3nsl.nq.c.HTTP);
        // Every constructor path ends here, so degrade ability is always SINGLE.
        this.request.setDegradeAbility(com.amap.api.col._3nsl.nq.a.SINGLE);
    }

    /**
     * 停止下载
     */
    public final void cancel() {
        // downloader stays null until download runs, so cancelling before that does nothing.
        if (this.downloader != null) {
            this.downloader.stop();
        }
    }

    /**
     * 开始下载
     */
    public final void download(final DownloadListener listener) {
        try {
            this.downloader = new FileDownloader();
            this.downloader.setEndPos(this.endPos);
            this.downloader.setStartPos(this.startPos);
            DownloadUtils.prepare();
            // 根据请求的检查结果选择降级方式
            if (DownloadUtils.isNeverDegrade(this.request)) {
                this.request.setDegradeType(com.amap.api.col._3nsl.nq.b.NEVER_GRADE);
                this.downloader.start(this.request, listener);
            } else {
                this.request.setDegradeType(com.amap.api.col._3nsl.nq.b.DEGRADE_ONLY);
                this.downloader.start(this.request, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onException(e);
            }
        }
    }

    public interface DownloadListener {
        void onDownload(byte[] buff, long count);

        void onFinish();

        void onStop();

        void onException(Throwable ex);
    }
}
