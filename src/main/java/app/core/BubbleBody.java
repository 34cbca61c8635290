/*
 * Runs a stream of acceleration vectors through three LowPassFilter objects. updateAxisA and
 * updateAxisB each store the difference between the input and one filter's output, and count
 * consecutive calls in which that difference stays small. updateAxisB reads settleCounter, which
 * only updateAxisA advances. Once both counters reach their limits, applyFriction feeds the
 * vertical filter's output into the friction filter, with a weight that shrinks as the input
 * grows. applyDamping reads the friction filter's output back and phases it in after the filter's
 * count passes 30.
 */
package app.core;

public class BubbleBody {
    /**
     * Input length at or above which applyFriction skips the friction update.
     */
    private static final double horizontalLimit = 0.3499999940395355D;
    public LowPassFilter horizontalSpring;
    public LowPassFilter verticalSpring;
    public LowPassFilter friction;
    public Vector3 displacement;
    public Vector3 velocity;
    public Counter settleCounter;
    public Counter restCounter;


    public BubbleBody() {
        reset();
    }

    /**
     * Replaces every filter, vector and counter with a new instance, so all counts restart from
     * zero.
     */
    public void reset() {
        displacement = new Vector3();
        velocity = new Vector3();
        horizontalSpring = new LowPassFilter(1.0D);
        verticalSpring = new LowPassFilter(10.0D);
        friction = new LowPassFilter(0.15000000596046448D);
        settleCounter = new Counter(10);
        restCounter = new Counter(10);
    }

    /**
     * Yields zero until the friction filter's count reaches 30, then scales its output by (count -
     * 30) / 100, capped at 1. A count of 80 gives a factor of 0.5, and 130 or more gives the full
     * output.
     */
    public void applyDamping(Vector3 acceleration) {
        if (friction.getCount() < 30) {
            acceleration.setZero();
        } else {
            acceleration.set(friction.getOutput());
            acceleration.scale(Math.min(1.0D, (double) (friction.getCount() - 30) / (double) 100));
        }
    }

    public void updateAxisB(Vector3 acceleration, long timestampDiff) {
        verticalSpring.update(acceleration, timestampDiff);
        Vector3.sub(acceleration, verticalSpring.getOutput(), this.displacement);
        // restCounter rises only while each successive displacement is shorter than 0.008, and
        // resets on the first longer one.
        restCounter.update(this.displacement.length() < 0.00800000037997961D);
        if (restCounter.isReached() && settleCounter.isReached()) {
            applyFriction(acceleration, timestampDiff);
        }
    }

    public void updateAxisA(Vector3 acceleration, long timestampDiff) {
        horizontalSpring.update(acceleration, timestampDiff);
        Vector3.sub(acceleration, horizontalSpring.getOutput(), this.velocity);
        settleCounter.update(this.velocity.length() < 0.5D);
    }

    public final void applyFriction(Vector3 acceleration, long timestampDiff) {
        if (acceleration.length() < horizontalLimit) {
            // The weight falls quadratically with input length: length 0 gives weight 1, length
            // 0.175 (half the limit) gives 0.25, and lengths near the limit give almost 0.
            double d = Math.max(0.0D, 1.0D - acceleration.length() / horizontalLimit);
            friction.updateWeighted(verticalSpring.getOutput(), timestampDiff, d * d);
        }
    }

    public static class Counter {
        public final int limit;
        public int count;

        public Counter(int limit) {
            this.limit = limit;
        }

        /**
         * Counts consecutive true calls; any false call restarts the count at zero, so isReached
         * needs limit true calls in a row.
         */
        public void update(boolean canCount) {
            if (!canCount) {
                this.count = 0;
            } else {
                ++this.count;
            }
        }

        public boolean isReached() {
            return this.count >= this.limit;
        }
    }
}
