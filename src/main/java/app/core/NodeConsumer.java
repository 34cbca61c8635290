/*
 * Callback that receives an iterator over a Content list to process.
 */
package app.core;

import java.util.ListIterator;

public interface NodeConsumer {
  void consume(ListIterator<Content> it);
}
