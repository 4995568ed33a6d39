/*
 * Measures frame timing with the uptime clock, and does so only while DebugFlags.isEnabled() is
 * true. start resets the counters, recordFrame is called once per frame to take the gap since the
 * previous frame, and reportAverageFps divides the frame count by the time elapsed since start, so
 * start must run first.
 */
package unnamed;

import android.os.SystemClock;

public class FrameRateMonitor {
    //记录了上一帧的时间――毫秒
    public long lastFrameTime;
    //记录了开始统计时的时间――毫秒
    public long startTime;
    //记录开始后，至今为止，新增了多少帧。
    public int frameCount;

    //开始计算时，重置计数为0
    public void start() {
        if (DebugFlags.isEnabled()) {
            startTime = lastFrameTime = SystemClock.uptimeMillis();
            frameCount = 0;
        }
    }

    public void recordFrame() {
        if (DebugFlags.isEnabled()) {
            long now = SystemClock.uptimeMillis();
            // Gap since the previous recordFrame call, or since start for the first frame.
            long frameTime = now - lastFrameTime;
            //单帧耗时大于40毫秒
            if (frameTime > 40) {
                String message = "Frame time: " + frameTime;
            } else if (frameTime > 20) {
                //单帧耗时大于20毫秒，即帧率小于50fps
                String message = "Frame time: " + frameTime;
            }
            frameCount += 1;
            // The clock is read again here, not reused from now, so the time spent in this method
            // is not counted in the next gap.
            lastFrameTime = SystemClock.uptimeMillis();
        }
    }

    //核算平均帧率
    public void reportAverageFps() {
        // The frameCount guard skips reporting when no frame has been recorded since start.
        if (DebugFlags.isEnabled() && frameCount > 0) {
            int runTime = (int) (SystemClock.uptimeMillis() - startTime);
            // Example: 120 frames over a runTime of 2000 ms gives 120 * 1000 / 2000 = 60 fps.
            float averageFps = frameCount * 1000f / runTime;
            String message = "Average FPS: " + Math.round(averageFps);
        }
    }
}
