/*
 * Read-only ad configuration: app, placement and SDK identifiers, plus option, count and extra
 * maps and a key list.
 */
package app.core;

import java.util.List;
import java.util.Map;

public interface AdConfig {
    String getAppId();
    String getPlacementId();
    String getSdkVersion();
    Map<String, Object> getOptions();
    Map<String, Integer> getCounts();
    Map<String, Object> getExtras();
    List<String> getKeys();
}
