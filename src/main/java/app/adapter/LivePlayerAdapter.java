/*
 * Lists installed app packages as choices of external player. Each row shows the app's label with
 * " (External)" added, and its icon loaded through Glide. Tapping a row passes that package's
 * PackageInfo to the PackageSelectListener, which is given at construction along with the list and
 * the context used to read labels and icons.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.ExternalPlayerAdapter$NullPointerException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jrc.im.jrcrebrands.R;

import java.util.List;

import listeners.PackageSelectListener;

public class LivePlayerAdapter extends RecyclerView.Adapter<LivePlayerAdapter.PlayerViewHolder> {

    private List<PackageInfo> packages;
    private Context context;
    private PackageSelectListener selectListener;

    public LivePlayerAdapter(List<PackageInfo> packages, Context context, PackageSelectListener selectListener) {
        this.packages = packages;
        this.context = context;
        this.selectListener = selectListener;
    }

    @NonNull
    @Override
    public PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // If the named exception type is thrown, null is returned in place of a holder.
            return createRow(parent, viewType);
        } catch (ExternalPlayerAdapter$NullPointerException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerViewHolder holder, int position) {
        try {
            bindPackage(holder, position);
        } catch (ExternalPlayerAdapter$NullPointerException e) {

        }
    }

    @Override
    public int getItemCount() {
        try {
            return packages.size();
        } catch (ExternalPlayerAdapter$NullPointerException e) {
            return 0;
        }
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it finds the icon, label and row
     * views once.
     */
    public static class PlayerViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView label;
        public LinearLayout row;

        public PlayerViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageView);
            label = itemView.findViewById(R.id.name);
            row = itemView.findViewById(R.id.row);
        }
    }

    public void bindPackage(PlayerViewHolder holder, int position) {
        // The label comes from the PackageManager, so an app labelled "Player" is shown as "Player
        // (External)".
        holder.label.setText(packages.get(position).applicationInfo.loadLabel(context.getPackageManager()).toString() + " (External)");
        // Glide is given the Drawable that loadIcon returns rather than a URL.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(packages.get(position).applicationInfo.loadIcon(context.getPackageManager()));
        requestBuilder.into(holder.icon);

        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The package is looked up again at click time, using the position captured at
                    // bind time.
                    selectListener.saveAppInfo(packages.get(position));
                } catch (ExternalPlayerAdapter$NullPointerException e) {

                }
            }
        });
    }

    public PlayerViewHolder createRow(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View childView = LayoutInflater.from(context).inflate(R.layout.live_tv_player_row, parent, false);
        return new PlayerViewHolder(childView);
    }
}
