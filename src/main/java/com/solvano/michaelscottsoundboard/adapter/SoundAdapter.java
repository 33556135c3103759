/*
 * Feeds a RecyclerView whose first row is a fixed header and whose other rows map one to one onto
 * the sound list, shifted by one position. Every tap goes to the hosting context, which must
 * implement SoundClickListener. Play and share pass the tapped Sound, and the header button asks
 * for the paywall. The save button first shows a choice dialog, whose picked index is handed on
 * together with the sound.
 */
package com.solvano.michaelscottsoundboard.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvano.michaelscottsoundboard.R;
import com.solvano.michaelscottsoundboard.model.Sound;

import java.util.List;

/**
 * Row 0 is the header with the app's name and the "Remove ads" button; each further row is one
 * sound.
 */
public class SoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_SOUND = 1;

    private final Context context;
    private final List<Sound> items;
    private final SoundClickListener listener;

    public interface SoundClickListener {
        void onPlay(Sound sound);

        void onShare(Sound sound);

        void onDownload(Sound sound, int index);

        void openPaywall();
    }

    public SoundAdapter(Context context, List<Sound> items) {
        this.context = context;
        this.items = items;
        // The cast throws ClassCastException if the context does not implement SoundClickListener.
        this.listener = (SoundClickListener) context;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_SOUND;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows one row.
        return items.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_header, parent, false);
            // The listener is set once, when the view is created, because header holders are never
            // bound to data.
            view.findViewById(R.id.remove_ads_button).setOnClickListener(v -> listener.openPaywall());
            // ViewHolder is abstract, so an empty anonymous subclass is enough for the header.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new SoundViewHolder(inflater.inflate(R.layout.item_sound, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders need no binding, and a sound at adapter position 3 is items.get(2).
        if (holder instanceof SoundViewHolder) {
            ((SoundViewHolder) holder).bind(items.get(position - 1));
        }
    }

    class SoundViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final View shareButton;
        private final View saveButton;

        SoundViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.sound_title);
            shareButton = view.findViewById(R.id.share_button);
            saveButton = view.findViewById(R.id.save_button);
        }

        void bind(Sound sound) {
            title.setText(sound.getTitle());
            // Listeners are set again on every bind, because recycled holders move to other sounds
            // and must not keep the earlier one.
            itemView.setOnClickListener(v -> listener.onPlay(sound));
            shareButton.setOnClickListener(v -> listener.onShare(sound));
            // The chosen item's index, 0 ringtone, 1 notification or 2 alarm, goes to onDownload.
            saveButton.setOnClickListener(v -> new AlertDialog.Builder(context)
                    .setTitle(R.string.save_as)
                    .setItems(R.array.save_options, (dialog, which) -> listener.onDownload(sound, which))
                    .show());
        }
    }
}
