/*
 * Abstract RecyclerView adapter base; its own code does not use the type parameter V.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter2<V> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public BaseRecyclerAdapter2() {
    }
}
