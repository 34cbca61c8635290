/*
 * State listener that can be handed a pressed state and returns a boolean.
 */
package app.core;

import androidx.annotation.RestrictTo;

public interface ToggleAware extends StateListener {
  @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
  boolean applyState(boolean pressedState);
}
