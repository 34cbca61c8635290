package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The security questions to pick from; a tap hands the question's text to the listener.
 */
public class SecretQuestionAdapter extends RecyclerView.Adapter<SecretQuestionAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    public final List<String> data = new ArrayList<>();
    public OnItemClickListener listener;

    public void setData(List<String> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_secret_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String text = data.get(position);
        holder.textView.setText(text);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(text);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_question);
        }
    }
}
