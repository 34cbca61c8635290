/*
 * Runtime-retained annotation that tags an element with one ConfigType value.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AdConfig2 {
    ConfigType value();
}
