/*
 * Shows storage-cleanup file categories in a RecyclerView. Picture and video rows carry up to four
 * thumbnails; audio, document and rarely-used-file rows carry only a size. Row content comes from
 * fileGroups keyed by position, and sizes come from the CleanService obtained through
 * ServiceLocator. The adapter starts in a loading state; setFileGroups clears it and rebinds every
 * row, after which real sizes and thumbnails appear and clicks work. Tapping a row opens
 * SpaceFileDetailActivity with that row's position.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.spaceclean.IFile;
import com.quameza.app.main.spaceclean.SpaceFileDetailActivity;
import com.qianhuan.master.fastclean.R;

import java.util.List;
import java.util.WeakHashMap;

public class SpaceFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for resource lookups, thumbnail loading and launching the detail screen.
     */
    public Context context;

    /**
     * Keyed by row position. getItemCount returns its size, so the number of rows equals the
     * number of keys present.
     */
    public WeakHashMap<Integer, List<IFile>> fileGroups;
    /**
     * Fetched once in the constructor; every size shown after loading comes from getSizeByType
     * with the row position.
     */
    public CleanService config;
    /**
     * Thumbnail edge in pixels, computed once: screen width minus 68dp, split four ways. For
     * example, 1080 px with 68dp at 204 px gives (1080 - 204) / 4 = 219.
     */
    public int itemSize;
    /**
     * Stays true until setFileGroups runs. While true, media rows show a progress bar, other rows
     * show size 0 and clicks are ignored.
     */
    public boolean loading = true;

    public SpaceFileAdapter(Context context, WeakHashMap<Integer, List<IFile>> fileGroups) {
        this.context = context;
        this.fileGroups = fileGroups;
        this.config = ServiceLocator.getInstance().getService(CleanService.class);
        itemSize = (ScreenUtils.getScreenWidth(AppContext.getContext()) - ScreenUtils.dp2px(AppContext.getContext(), 68)) / 4;
    }

    public void setFileGroups(WeakHashMap<Integer, List<IFile>> fileGroups) {
        // loading is cleared before notifyDataSetChanged, because the rebind reads it to switch
        // from progress bars to real content.
        this.loading = false;
        this.fileGroups = fileGroups;
        notifyDataSetChanged();
    }

    /**
     * Finds a view id by name in the app package, so the four thumbnail slots can be reached by
     * number as iv_item_bg_N and rel_item_N.
     */
    public final int getResourceId(String resourceName){
        return context.getResources().getIdentifier(resourceName, "id","com.qianhuan.master.fastclean");
    }

    @Override
    public int getItemCount() {
        return fileGroups.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Null when no list is stored for this position; the media rows treat null the same as an
        // empty list.
        List<IFile> fileList = fileGroups.get(position);
        // The position is also the view type, so positions 0 and 1 always get a MediaViewHolder
        // and higher positions an OtherViewHolder, which keeps these casts valid.
        switch (position) {
            case 0:
                MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;

                // The picture row shows the top view, hides the split view and gets a 10dp top
                // margin; the video row sets the opposite.
                MediaViewHolder.getViewTop(mediaViewHolder).setVisibility(View.VISIBLE);
                MediaViewHolder.getViewTopSplit(mediaViewHolder).setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) MediaViewHolder.getContentLayout(mediaViewHolder).getLayoutParams();
                layoutParams.topMargin = ScreenUtils.dp2px(MediaViewHolder.getContentLayout(mediaViewHolder).getContext(), 10);
                MediaViewHolder.getContentLayout(mediaViewHolder).setLayoutParams(layoutParams);
                MediaViewHolder.getIcon(mediaViewHolder).setImageResource(R.drawable.icon_space_picture);
                MediaViewHolder.getTitle(mediaViewHolder).setText("图片");
                // The thumbnail strip is made INVISIBLE rather than GONE while loading, so it
                // keeps its space beside the progress bar.
                if (loading) {
                    MediaViewHolder.getLinearContent(mediaViewHolder).setVisibility(View.INVISIBLE);
                    MediaViewHolder.getProgressBar(mediaViewHolder).setVisibility(View.VISIBLE);
                } else {
                    MediaViewHolder.getSize(mediaViewHolder).setText(FileSizeFormatter.format(config.getSizeByType(position)));
                    MediaViewHolder.getSize(mediaViewHolder).setTextColor(ColorResolver.getColor(context,R.color.space_text_color_picture));
                    MediaViewHolder.getProgressBar(mediaViewHolder).setVisibility(View.INVISIBLE);
                    // With no files, the strip is hidden and a hint shows. The return skips
                    // attaching the click listener at the end on this bind.
                    if (fileList == null || fileList.size() == 0) {
                        MediaViewHolder.getLinearContent(mediaViewHolder).setVisibility(View.GONE);
                        MediaViewHolder.getDes(mediaViewHolder).setVisibility(View.VISIBLE);
                        MediaViewHolder.getDes(mediaViewHolder).setText("删除那些看过的图片来节省空间吧");
                        return;
                    } else {
                        MediaViewHolder.getDes(mediaViewHolder).setVisibility(View.GONE);
                        MediaViewHolder.getLinearContent(mediaViewHolder).setVisibility(View.VISIBLE);
                        // Goes through four fixed slots. Each is sized to an itemSize square, and
                        // slots past the end of the list or holding null are collapsed with GONE.
                        for (int i = 0; i < 4; i++) {
                            // Looked up by name on every bind; for example, i = 0 finds
                            // iv_item_bg_1 and rel_item_1.
                            ImageView iv_item_bg = mediaViewHolder.itemView.findViewById(getResourceId("iv_item_bg_" + (i + 1)));
                            RelativeLayout rel_item = mediaViewHolder.itemView.findViewById(getResourceId("rel_item_" + (i + 1)));
                            ViewGroup.LayoutParams layoutParams1 = rel_item.getLayoutParams();
                            layoutParams1.width = itemSize;
                            layoutParams1.height = itemSize;
                            rel_item.setLayoutParams(layoutParams1);
                            // For example, a list of 2 files shows slots 1 and 2 and hides slots 3
                            // and 4.
                            if (i >= fileList.size()) {
                                rel_item.setVisibility(View.GONE);
                            } else {
                                IFile file = fileList.get(i);
                                if (file != null) {
                                    rel_item.setVisibility(View.VISIBLE);
                                    // Loads the file's path into the slot, scaled to the itemSize
                                    // square.
                                    ImageLoader2.loadSized(context, iv_item_bg, fileList.get(i).getPath(), itemSize, itemSize);
                                } else {
                                    rel_item.setVisibility(View.GONE);
                                }

                            }
                        }
                    }
                }
                break;
            case 1:
                MediaViewHolder mediaViewHolder1 = (MediaViewHolder) holder;
                ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) MediaViewHolder.getContentLayout(mediaViewHolder1).getLayoutParams();
                // The video row sets a zero top margin, unlike the picture row's 10dp.
                layoutParams1.topMargin = ScreenUtils.dp2px(MediaViewHolder.getContentLayout(mediaViewHolder1).getContext(), 0);
                MediaViewHolder.getContentLayout(mediaViewHolder1).setLayoutParams(layoutParams1);
                MediaViewHolder.getViewTop(mediaViewHolder1).setVisibility(View.GONE);
                MediaViewHolder.getViewTopSplit(mediaViewHolder1).setVisibility(View.VISIBLE);
                MediaViewHolder.getTitle(mediaViewHolder1).setText("视频");
                MediaViewHolder.getIcon(mediaViewHolder1).setImageResource(R.drawable.icon_space_video);
                if (loading) {
                    MediaViewHolder.getLinearContent(mediaViewHolder1).setVisibility(View.INVISIBLE);
                    MediaViewHolder.getProgressBar(mediaViewHolder1).setVisibility(View.VISIBLE);
                } else {
                    MediaViewHolder.getSize(mediaViewHolder1).setText(FileSizeFormatter.format(config.getSizeByType(position)));
                    MediaViewHolder.getSize(mediaViewHolder1).setTextColor(ColorResolver.getColor(context,R.color.space_text_color_video));
                    MediaViewHolder.getProgressBar(mediaViewHolder1).setVisibility(View.INVISIBLE);
                    // Same empty case as the picture row: the hint shows and the method returns
                    // before the click listener is attached.
                    if (fileList == null || fileList.size() == 0) {
                        MediaViewHolder.getDes(mediaViewHolder1).setVisibility(View.VISIBLE);
                        MediaViewHolder.getLinearContent(mediaViewHolder1).setVisibility(View.GONE);
                        MediaViewHolder.getDes(mediaViewHolder1).setText("删除那些看过的视频来节省空间吧");
                        return;
                    } else {
                        MediaViewHolder.getDes(mediaViewHolder1).setVisibility(View.GONE);
                        MediaViewHolder.getLinearContent(mediaViewHolder1).setVisibility(View.VISIBLE);
                        // Same four-slot fill as the picture row, except that unused slots use
                        // INVISIBLE and so keep their space in the strip.
                        for (int i = 0; i < 4; i++) {
                            ImageView iv_item_bg = mediaViewHolder1.itemView.findViewById(getResourceId("iv_item_bg_" + (i + 1)));
                            RelativeLayout rel_item = mediaViewHolder1.itemView.findViewById(getResourceId("rel_item_" + (i + 1)));
                            ViewGroup.LayoutParams layoutParams3 = rel_item.getLayoutParams();
                            layoutParams3.width = itemSize;
                            layoutParams3.height = itemSize;
                            rel_item.setLayoutParams(layoutParams3);
                            if (i >= fileList.size()) {
                                rel_item.setVisibility(View.INVISIBLE);
                            } else {
                                IFile file = fileList.get(i);
                                if (file != null) {
                                    rel_item.setVisibility(View.VISIBLE);
                                    ImageLoader2.loadSized(context, iv_item_bg, fileList.get(i).getPath(), itemSize, itemSize);
                                }else{
                                    rel_item.setVisibility(View.INVISIBLE);
                                }

                            }
                        }
                    }
                }
                break;
            case 2:
                // Rows 2 to 4 set only the icon, title, hint and size; they never read fileList
                // and have no progress bar.
                OtherViewHolder otherViewHolder2 = (OtherViewHolder) holder;
                OtherViewHolder.getIcon(otherViewHolder2).setImageResource(R.drawable.icon_space_audio);
                OtherViewHolder.getTitle(otherViewHolder2).setText("音频");
                OtherViewHolder.getDes(otherViewHolder2).setText("删除不爱听的，留更多空间给爱听的歌");
                // While loading, the size shown is the formatted value of 0 rather than a service
                // lookup.
                OtherViewHolder.getSize(otherViewHolder2).setText(FileSizeFormatter.format(loading ? 0 : config.getSizeByType(position)));
                OtherViewHolder.getSize(otherViewHolder2).setTextColor(ColorResolver.getColor(context,R.color.space_text_color_audio));
                break;
            case 3:
                OtherViewHolder otherViewHolder3 = (OtherViewHolder) holder;
                OtherViewHolder.getIcon(otherViewHolder3).setImageResource(R.drawable.icon_space_word);
                OtherViewHolder.getTitle(otherViewHolder3).setText("文档");
                OtherViewHolder.getDes(otherViewHolder3).setText("可以清理过期/无用的文件哦");
                OtherViewHolder.getSize(otherViewHolder3).setText(FileSizeFormatter.format(loading ? 0 : config.getSizeByType(position)));
                OtherViewHolder.getSize(otherViewHolder3).setTextColor(ColorResolver.getColor(context,R.color.space_text_color_word));
                break;
            case 4:
                OtherViewHolder otherViewHolder4 = (OtherViewHolder) holder;
                OtherViewHolder.getIcon(otherViewHolder4).setImageResource(R.drawable.icon_space_file);
                OtherViewHolder.getTitle(otherViewHolder4).setText("不常用文件");
                OtherViewHolder.getDes(otherViewHolder4).setText("基本不用的文件可以先删除哦");
                OtherViewHolder.getSize(otherViewHolder4).setText(FileSizeFormatter.format(loading ? 0 : config.getSizeByType(position)));
                OtherViewHolder.getSize(otherViewHolder4).setTextColor(ColorResolver.getColor(context,R.color.space_text_color_file));
                break;
        }

        // The listener captures the position at bind time. Clicks during loading do nothing;
        // afterwards they open the detail screen for that category.
        holder.itemView.setOnClickListener(v -> {

            if (loading) return;
            SpaceFileDetailActivity.launch(context, position);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The view type equals the position, so only rows 0 and 1 inflate the image/video layout.
        if (viewType == 0 || viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_image_video, parent, false);
            holder = new MediaViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_other, parent, false);
            holder = new OtherViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // row.
        return position;
    }

    /**
     * Holds the views of the picture/video row layout. The static getters return the given
     * holder's fields and are what onBindViewHolder reads through.
     */
    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView size;
        public ImageView bg1;
        public ImageView video1;
        public RelativeLayout rel1;
        public ImageView bg2;

        public static View getViewTop(MediaViewHolder holder) {
            return holder.viewTop;
        }

        public static View getViewTopSplit(MediaViewHolder holder) {
            return holder.viewTopSplit;
        }

        public ImageView video2;
        public RelativeLayout rel2;
        public ImageView bg3;
        public ImageView video3;
        public RelativeLayout rel3;
        public ImageView bg4;
        public ImageView video4;
        public TextView count99;
        public RelativeLayout rel4;
        public LinearLayout linearContent;
        public ProgressBar progressBar;
        public TextView des;
        public RelativeLayout contentLayout;
        public View viewTop;
        public ConstraintLayout rootLayout;
        public View viewTopSplit;

        public static RelativeLayout getContentLayout(MediaViewHolder holder) {
            return holder.contentLayout;
        }

        public static ImageView getIcon(MediaViewHolder holder) {
            return holder.icon;
        }

        public static TextView getTitle(MediaViewHolder holder) {
            return holder.title;
        }

        public static LinearLayout getLinearContent(MediaViewHolder holder) {
            return holder.linearContent;
        }

        public static ProgressBar getProgressBar(MediaViewHolder holder) {
            return holder.progressBar;
        }

        public static TextView getSize(MediaViewHolder holder) {
            return holder.size;
        }

        public static TextView getDes(MediaViewHolder holder) {
            return holder.des;
        }

        /**
         * Finds every view once when the holder is created, including the four numbered thumbnail
         * slots.
         */
        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            size = itemView.findViewById(R.id.tv_size);

            bg1 = itemView.findViewById(R.id.iv_item_bg_1);
            video1 = itemView.findViewById(R.id.iv_item_video_1);
            rel1 = itemView.findViewById(R.id.rel_item_1);

            bg2 = itemView.findViewById(R.id.iv_item_bg_2);
            video2 = itemView.findViewById(R.id.iv_item_video_2);
            rel2 = itemView.findViewById(R.id.rel_item_2);

            bg3 = itemView.findViewById(R.id.iv_item_bg_3);
            video3 = itemView.findViewById(R.id.iv_item_video_3);
            rel3 = itemView.findViewById(R.id.rel_item_3);

            bg4 = itemView.findViewById(R.id.iv_item_bg_4);
            video4 = itemView.findViewById(R.id.iv_item_video_4);
            count99 = itemView.findViewById(R.id.tv_99);
            rel4 = itemView.findViewById(R.id.rel_item_4);

            linearContent = itemView.findViewById(R.id.lin_content);
            progressBar = itemView.findViewById(R.id.progressBar);
            contentLayout = itemView.findViewById(R.id.rl_content);
            viewTop = itemView.findViewById(R.id.view_top);
            rootLayout = itemView.findViewById(R.id.rl_root);
            viewTopSplit = itemView.findViewById(R.id.view_top_split);
            des = itemView.findViewById(R.id.tv_des);
        }
    }

    /**
     * Holds the icon, title, size and hint views of the simpler row layout used for positions 2
     * and up.
     */
    public static class OtherViewHolder extends RecyclerView.ViewHolder {

        public static TextView getTitle(OtherViewHolder holder) {
            return holder.title;
        }

        public static TextView getDes(OtherViewHolder holder) {
            return holder.des;
        }

        public static TextView getSize(OtherViewHolder holder) {
            return holder.size;
        }

        public static ImageView getIcon(OtherViewHolder holder) {
            return holder.icon;
        }

        public ImageView icon;
        public TextView title;
        public TextView size;
        public TextView des;

        public OtherViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            size = itemView.findViewById(R.id.tv_size);
            des = itemView.findViewById(R.id.tv_des);

        }
    }
}
