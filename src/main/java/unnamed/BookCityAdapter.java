/*
 * Shows a carousel where each page is a full-size ImageView that Glide fills from a book's icon. A
 * tap on a page passes the tapped position to the listener set through setBOnItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.readbook.bean.Book;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 轮播图适配器：每页一张封面，点击回调页码
 */
public class BookCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Book> books;
    public OnItemClickListener listener;

    public BookCityAdapter(Context context, List<Book> books) {
        this.context = context;
        this.books = books;
    }

    public void setBOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No layout file is used: a plain ImageView with MATCH_PARENT (-1) on both sides fills the
        // whole page.
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(books.get(position).icon).into((ImageView) holder.itemView);
        // The position is read when the tap happens, not captured at bind time, so the listener
        // gets the holder's current adapter position.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the pager shows no pages instead of throwing.
        return books == null ? 0 : books.size();
    }
}
