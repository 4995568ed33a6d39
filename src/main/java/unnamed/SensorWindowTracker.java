/*
 * Turns a stream of timestamped six-value readings into fixed 40 ms windows and reports each
 * window's time-weighted average. addSample buffers readings and places the first window end on a
 * 40 ms boundary. Whenever the newest reading passes windowEnd, it calls integrateWindow. That
 * method integrates linearly between neighbouring samples inside the window, divides by the time
 * covered and passes the averages to the listener. A gap of more than 0.2 s clears the buffer, and
 * samples dropped after integration go back to SamplePool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public final class SensorWindowTracker {
    /**
     * The value is in nanoseconds, so timestamps given to addSample must be nanoseconds as well.
     */
    private static final long WINDOW_DURATION = 40 * 1000000;//40ms 窗口间隔
    private static final int SAMPLE_COUNT_PER_WINDOW = 5;
    public WindowListener listener;
    public List<Sample> samples = new ArrayList<>();
    public SamplePool pool = new SamplePool();//为了减少对象的产生销毁降低内存占用，内存复用
    public long windowEnd = -1;
    /**
     * integrateWindow overwrites this array for each window and passes the same array to the
     * listener, so values kept after the callback change with the next window.
     */
    public float[] accumulator = new float[6];

    public SensorWindowTracker(WindowListener listener) {
        this.listener = listener;
    }

    public final void clear() {
        samples.clear();
        windowEnd = -1;
    }

    public final void updateWindowEnd(long timestamp) {
        // The result is the next multiple of 40 ms strictly after timestamp: 80,000,000 gives
        // 120,000,000, and 95,000,000 rounds up to 120,000,000.
        if (timestamp % WINDOW_DURATION == 0) {
            windowEnd = timestamp + WINDOW_DURATION;
        } else {
            windowEnd = (long) Math.ceil(timestamp / (double) WINDOW_DURATION) * WINDOW_DURATION;
        }
    }

    public final void integrateWindow(long windowStart, long windowEnd) {
        // 1. 初始化累加数组
        Arrays.fill(accumulator, 0);
        long totalDuration = 0;
        int index = -1;

        // 2. 遍历相邻采样点计算插值积分
        for (int i = 1; i < samples.size(); i++) {
            Sample prev = samples.get(i - 1);
            Sample curr = samples.get(i);

            // 计算时间差和有效性检查
            long dt = curr.timestamp - prev.timestamp;
            if (dt <= 0) continue; // 跳过无效采样间隔

            // 3. 时间区间重叠判断
            // 检查当前区间是否与目标窗口有重叠
            if (curr.timestamp <= windowStart || prev.timestamp >= windowEnd) continue;

            // 4. 计算有效积分区间
            long start = Math.max(prev.timestamp, windowStart); // 取较大的起始时间
            long end = Math.min(curr.timestamp, windowEnd); // 取较小的结束时间
            long overlap = end - start;
            totalDuration += overlap;

            // 5. 线性插值积分计算
            for (int j = 0; j < 6; j++) {
                float slope = (curr.values[j] - prev.values[j]) / dt; // 计算传感器值的变化率
                // This is the line's value at the middle of the overlap. For a straight line, that
                // value times the overlap is the exact integral. Example: prev is 0 at t=0, curr
                // is 10 at t=10, and the overlap runs from 4 to 8. The slope is 1, the midpoint
                // value is 6, and the contribution is 24.
                float midValue = prev.values[j] + slope * (overlap * 0.5f + start - prev.timestamp); // 使用中点值近似积分
                accumulator[j] += midValue * overlap; // 累加积分结果（值×时间）
            }
            index = i;
        }

        // 6. 积分结果平均化并回调
        if (listener != null && totalDuration != 0) {
            for (int k = 0; k < 6; k++) {
                accumulator[k] /= totalDuration; // 计算时间加权平均值
            }
            listener.onWindowReady(windowEnd, accumulator);
        }

        // 7. 清理已处理采样点（保留尾部用于下个窗口）
        for (int i = 0; i < index - 1; i++) {
            pool.release(samples.remove(0));
        }


    }

    public final void addSample(long timestamp, float[] values) {
        // 重置条件：如果缓冲区中有数据，并且新数据与上一条数据的时间间隔大于0.2秒，则清空缓冲区
        if (samples.size() > 0) {
            long lastTimestamp = samples.get(samples.size() - 1).timestamp;
            if (timestamp - lastTimestamp > 200000000) {
                // clear also resets windowEnd to -1, so the new sample starts a fresh window grid
                // below.
                clear();
            }
        }
        // 如果缓冲区大小超过125，移除第一条数据（避免缓冲区过大）
        if (samples.size() > 125) {
            samples.remove(0);
            // If the first remaining sample lies past windowEnd, the window end moves to the
            // boundary after it, so no window is integrated over a span without data.
            if (samples.get(0).timestamp > windowEnd) {
                updateWindowEnd(samples.get(0).timestamp);
            }
        }

        // 将新数据添加到缓冲区
        Sample sample = pool.acquire();
        sample.set(timestamp, values);
        samples.add(sample);

        // 初始化或更新滑动窗口的结束时间

        if (windowEnd < 0) {
            updateWindowEnd(timestamp);
        }
        // 如果缓冲区长度大于等于2，检查是否可以进行窗口计算
        while (true) {
            // One sample can close several windows. With windowEnd at 40 ms, a sample at 130 ms
            // closes the windows ending at 40, 80 and 120 ms in one call.
            if (samples.size() >= 2 && samples.get(samples.size() - 1).timestamp > windowEnd) {
                integrateWindow(windowEnd - WINDOW_DURATION, windowEnd);
                windowEnd += WINDOW_DURATION;
            } else {
                break;
            }
        }

    }

    /**
     * Holds at most SAMPLE_COUNT_PER_WINDOW spare Samples. The initializer fills it with five,
     * acquire creates a new Sample when it is empty, and release drops any extras beyond five.
     */
    public static final class SamplePool {
        public Queue<Sample> free = new LinkedList<>();

        {
            float[] values = new float[6];
            for (int i = 0; i < SAMPLE_COUNT_PER_WINDOW; i++) {
                Sample sample = new Sample();
                sample.set(0, values);
                release(sample);
            }
        }

        public final Sample acquire() {
            Sample sample = free.poll();
            if (sample == null) {
                sample = new Sample();
            }
            return sample;
        }

        public final void release(Sample sample) {
            if (sample == null || free.size() >= SAMPLE_COUNT_PER_WINDOW) {
                return;
            }
            free.offer(sample);
        }
    }

    public static final class Sample {
        public long timestamp;
        public float[] values = new float[6];

        public final void set(long timestamp, float[] values) {
            this.timestamp = timestamp;
            // Copies only when the input fits in the six slots. A longer array is ignored and the
            // old values stay. A shorter one overwrites only the leading slots.
            if (values.length <= this.values.length) {
                System.arraycopy(values, 0, this.values, 0, values.length);
            }
        }
    }

    public interface WindowListener {
        void onWindowReady(long windowEnd, float[] average);
    }
}
