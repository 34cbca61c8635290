package app.core;

import butterknife.internal.DebouncingOnClickListener;

/** butterknife.internal.DebouncingOnClickListener: subclasses override doClick(View). */
public abstract class ClickCallback extends DebouncingOnClickListener {
}
