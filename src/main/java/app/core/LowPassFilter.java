package app.core;

import java.util.concurrent.TimeUnit;

/**
 * The "LowPassFilter" class represents a one-pole low-pass filter.  The
 * discrete transfer function is:
 * <code>Y(k) = (dt * X(k) + timeConstant * Y(k-1)) / (timeConstant +
 * dt)</code>.  This class is not thread safe.
 */
public class LowPassFilter {

    /**
     * Create a new low-pass filter based on the configured time constant.
     *
     * @param cutoffFreqHz The cutoff frequency of the low-pass filter.
     */
    public LowPassFilter(double cutoffFreqHz) {
        // For a 1 Hz cutoff this is 1 / (2 * pi), about 0.159 seconds.
        timeConstant =
                1.0 / (cutoffFreqHz * 2 * Math.PI);
    }

    /**
     * Get the number of times this filter has been updated with new input.
     */
    public int getCount() {
        return count;
    }

    /**
     * Update the filter with a new timestamped input.
     *
     * @param input The input value.
     * @param timestampNanos The timestamp, in nanoseconds.
     */
    public void update(Vector3 input, long timestampNanos) {
        updateWeighted(input, timestampNanos, 1.0);
    }

    /**
     * Update the filter with a new timestamped input, but weight the dt of the
     * elapsed time.
     *
     * @param input The input value.
     * @param timestampNanos The timestamp, in nanoseconds.
     * @param weight A weight to apply on dt, the amount of
     * time between the previous update and now.
     */
    public void updateWeighted(Vector3 input, long timestampNanos, double weight) {
        // The first sample is taken as the output as is, since there is no earlier time to form
        // dt.
        if (++count == 1) {
            output.set(input);
        } else {
            double dt = weight * (timestampNanos - lastTime) * secondsPerNano;
            // With dt equal to the time constant, decay is 0.5 and the output moves halfway to the
            // input; a weight of 0 leaves it unchanged.
            double decay = dt / (timeConstant + dt);
            output.scale(1.0 - decay);
            smoothed.set(input);
            smoothed.scale(decay);
            Vector3.add(smoothed, output, output);
        }
        lastTime = timestampNanos;
    }

    /**
     * Returns the interpolated output.  A value is valid when the filter has
     * received at least one input.  This reference is valid until the next call
     * to update().
     */
    public Vector3 getOutput() {
        return output;
    }

    public final double timeConstant;

    public long lastTime;

    /**
     * One over a billion, turning nanosecond differences into seconds.
     */
    public static final double secondsPerNano =
            1.0 / TimeUnit.NANOSECONDS.convert(1, TimeUnit.SECONDS);

    public final Vector3 output = new Vector3();
    public final Vector3 smoothed = new Vector3();

    public int count;

}
