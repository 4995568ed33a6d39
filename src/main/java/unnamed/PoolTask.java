/*
 * Passes a request, and optionally a start, end and flag, unchanged to the matching DownloadTask
 * constructor.
 */
package unnamed;

import com.amap.api.col._3nsl.nq;

@Deprecated
public final class PoolTask
  extends DownloadTask {
  public PoolTask(nq request) {
    super(request);
  }

  public PoolTask(nq request, long start, long end, boolean flag) {
    super(request, start, end, flag);
  }
}
