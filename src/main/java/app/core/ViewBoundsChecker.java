/*
 * Decides whether a view may refresh or load more. A set delegate answers both questions;
 * otherwise ViewScrollUtils decides from anchorPoint, and enabled is passed only to the load-more
 * check.
 */
package app.core;

import android.graphics.PointF;
import android.view.View;

public class ViewBoundsChecker implements ScrollBoundaryChecker {
  public ScrollBoundaryChecker delegate;
  public boolean enabled = true;
  public PointF anchorPoint;

  @Override
  public boolean canRefresh(View view) {
    return (delegate != null) ? delegate.canRefresh(view) :
        ViewScrollUtils.canRefresh(view, anchorPoint);
  }

  @Override
  public boolean canLoadMore(View view) {
    return (delegate != null) ? delegate.canLoadMore(view) :
        ViewScrollUtils.canLoadMore(view, anchorPoint, enabled);
  }
}
