/*
 * Serializable, named and scored ad list with a price and lookup of an AdSlot by index.
 */
package app.core;

import java.io.Serializable;

/**
 * 价格广告清单
 */
public interface PricedAdList extends Named, Scored, Serializable {
    double getPrice();

    // 根据索引取广告
    AdSlot getAdAt(int index);
}
