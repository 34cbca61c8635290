/*
 * A three-way choice of resource form: source, transformed or none.
 */
package app.core;

public enum ResourceSource {
  SOURCE,
  TRANSFORMED,
  NONE
}
