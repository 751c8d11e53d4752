/*
 * RecyclerView adapter that puts one model's title on each card. onCreateViewHolder inflates
 * strip_item and the holder looks up item_title once, after which onBindViewHolder only sets the
 * text from the subclass's title(). The list is kept by reference, so the caller must notify the
 * adapter after changing it.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sxzd.R;

import java.util.List;

/**
 * The recommendation strips of the main tabs: a card with the title of each model.
 */
public abstract class BaseStripAdaper<T> extends RecyclerView.Adapter<BaseStripAdaper.Holder> {
    private final Context context;
    private final List<T> list;

    /**
     * Caching the TextView at creation spares a findViewById on every bind as cards are recycled.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.item_title);
        }
    }

    public BaseStripAdaper(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /** The title shown on the card of the model. */
    protected abstract String title(T model);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView itself attaches the card.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.strip_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.title.setText(title(list.get(position)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
