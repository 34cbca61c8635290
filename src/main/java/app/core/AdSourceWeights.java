/*
 * Holds six ad-source weights read from JSON and picks one source name at random in proportion to
 * them. parse uses each field's current value as the default, so keys missing from the object keep
 * their earlier weight. pick compares one random number against running totals, taking the sources
 * in a fixed order.
 */
package app.core;

import org.json.JSONObject;

public class AdSourceWeights implements WeightedSource {

    public float nativeRatio = 0.0f;
    public float baiduRatio = 0.0f;
    public float baidu2Ratio = 0.0f;
    public float ttRatio = 0.0f;
    public float cardRatio = 0.0f;
    public float drawRatio = 0.0f;

    @Override
    public void parse(JSONObject sourceRatio) {
        nativeRatio = JsonUtils2.optFloat(sourceRatio, "native", nativeRatio).floatValue();
        baiduRatio = JsonUtils2.optFloat(sourceRatio, "baidu", baiduRatio).floatValue();
        baidu2Ratio = JsonUtils2.optFloat(sourceRatio, "baidu2", baidu2Ratio).floatValue();
        ttRatio = JsonUtils2.optFloat(sourceRatio, "tt", ttRatio).floatValue();
        cardRatio = JsonUtils2.optFloat(sourceRatio, "card", cardRatio).floatValue();
        drawRatio = JsonUtils2.optFloat(sourceRatio, "draw", drawRatio).floatValue();
    }

    @Override
    public JSONObject toJson() {
        return null;
    }

    @Override
    public String pick() {
        // Example with native 0.2, baidu 0.3 and tt 0.5. A rand of 0.1 gives Native and 0.35 gives
        // baidu. A rand of 0.6 skips the zero-weight baidu2 and gives TT. A source with zero
        // weight is never chosen.
        double rand = Math.random(); // [0.0, 1.0)
        if (rand < nativeRatio && nativeRatio != 0) {
            return "Native";
        }

        if (rand < (nativeRatio + baiduRatio) && baiduRatio != 0) {
            return "baidu";
        }

        if (rand < (baiduRatio + baidu2Ratio + nativeRatio) && baidu2Ratio != 0) {
            return "baidu2";
        }

        if (rand < (ttRatio + baidu2Ratio + baiduRatio + nativeRatio) && ttRatio != 0) {
            return "TT";
        }

        if (rand < (cardRatio + ttRatio + baidu2Ratio + baiduRatio + nativeRatio) && cardRatio != 0) {
            return "Card";
        }

        if (rand < (drawRatio + cardRatio + ttRatio + baidu2Ratio + baiduRatio + nativeRatio) && drawRatio != 0) {
            return "Draw";
        }

        // Reached when rand is at or above the sum of the weights. Weights summing below 1 send
        // the remainder here, and all-zero weights always give baidu.
        return "baidu"; // fallback
    }
}
