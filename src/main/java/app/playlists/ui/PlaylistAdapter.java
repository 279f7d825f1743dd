package app.playlists.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

// The lines an import reports while it runs (PlaylistAddDialog shows them in place of its form), one a row.
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.LineHolder> {
    private final List<String> lines;
    private final Context context;

    public PlaylistAdapter(List<String> lines, Context context) {
        this.lines = lines;
        this.context = context;
    }

    static class LineHolder extends RecyclerView.ViewHolder {
        final TextView text;

        LineHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    @Override
    public LineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LineHolder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(LineHolder holder, int position) {
        holder.text.setText(lines.get(position));
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    // A line was added at the end: the list now has count lines.
    public void updateItemCount(int count) {
        notifyItemInserted(count - 1);
    }
}
