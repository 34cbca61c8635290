package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.main.appmanager.AppDetailDialog;
import com.qianhuan.master.fastclean.R;

import java.util.List;

/**
 * The installed apps of the uninstall screen: a tap shows the app's details, the button uninstalls it.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    public List<AppInfoApi> data;
    public final Context context;

    public AppListAdapter(List<AppInfoApi> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setData(List<AppInfoApi> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppInfoApi item = data.get(position);
        String name = item.getAppName(context);
        String size = item.getSize() < 0 ? "" : AppSizeUtil.formatSize(item.getSize());
        holder.icon.setImageDrawable(item.getDrawable());
        holder.name.setText(name);
        holder.size.setText(size);
        holder.uninstall.setOnClickListener(v -> item.uninstall(context));
        holder.itemView.setOnClickListener(v -> {
            String version = null;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(item.getPackageName(), 0);
                version = info.versionName;
            } catch (Exception e) {
            }
            String date = DateFormat.format("yyyy-MM-dd", item.getInstallTime(context)).toString();
            new AppDetailDialog(context).showAppInfo(item.getDrawable(), name, size, item.getPackageName(), version, date);
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView size;
        public final View uninstall;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
            name = itemView.findViewById(R.id.tv_app_name);
            size = itemView.findViewById(R.id.tv_app_size);
            uninstall = itemView.findViewById(R.id.tv_uninstall);
        }
    }
}
