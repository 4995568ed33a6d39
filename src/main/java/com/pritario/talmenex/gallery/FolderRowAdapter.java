package com.pritario.talmenex.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;

import java.text.MessageFormat;

/**
 * A picker's folder list: item_folder rows, each a folder's name with its count and its cover.
 */
public abstract class FolderRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false)) {
        };
    }

    /**
     * Shows "name (count)" and runs onClick on a tap; returns the cover view for the caller to load.
     */
    public ImageView bindRow(RecyclerView.ViewHolder holder, String name, int count, View.OnClickListener onClick) {
        ((TextView) holder.itemView.findViewById(R.id.folder_name)).setText(MessageFormat.format("{0} ({1})", name, count));
        holder.itemView.setOnClickListener(onClick);
        return holder.itemView.findViewById(R.id.folder_cover);
    }
}
