package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.bean.privatephoto.VideoItem;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over a private copy of the photo list, so removeItem never changes the caller's list.
 */
public class PrivatePhotoPagerAdapter extends PagerAdapter {

    public List<IPhotoItem> items;
    public Context context;

    public PrivatePhotoPagerAdapter(Context context, List<IPhotoItem> photoItems) {
        this.context = context;
        this.items = new ArrayList<>();

        if (photoItems != null && !photoItems.isEmpty()) {
            this.items.addAll(photoItems);
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, which
        // removeItem depends on to drop the removed page.
        return POSITION_NONE;
    }

    public IPhotoItem getItem(int position) {
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.item_private_photo_detail, container, false);

        final IPhotoItem item = getItem(position);

        // An out-of-range position still adds an empty page, since the pager expects a view for
        // every position it asks for.
        if (item == null) {
            container.addView(layout);
            return layout;
        }

        final ImageView imageView = layout.findViewById(R.id.iv_img);
        final ImageView playView = layout.findViewById(R.id.iv_video_play);
        playView.setVisibility(item instanceof VideoItem ? View.VISIBLE : View.GONE);
        playView.setOnClickListener(v -> AppUtils.openVideoFile(container.getContext(), item.getFilePath()));

        try {
            ImageLoader2.loadUrl(context, imageView, item.getFilePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The item is kept on the page view so callers can find which item a page shows.
        layout.setTag(item);

        container.addView(layout);

        return layout;
    }

    public void removeItem(IPhotoItem photoItem) {
        if (photoItem == null) {
            return;
        }
        // Removes the first equal item only; an item not in the list leaves the pages unchanged.
        items.remove(photoItem);
        notifyDataSetChanged();
    }
}
