package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.CatchupSourceAdapter$Exception;
import com.jrc.im.jrcrebrands.R;

import app.vod.ChannelGroup;

import java.util.ArrayList;
import java.util.List;

import listeners.PackageSelectListener;

import tv.implayer.styles.ImMenuItem;

/**
 * Lists catch-up sources. Clicking a row opens a popup menu whose "Delete" entry reports the row's
 * position to the PackageSelectListener.
 */
public class CatchupSourceAdapter extends RecyclerView.Adapter<CatchupSourceAdapter.CatchupSourceViewHolder> {

    /**
     * This empty list is always replaced by the constructor argument.
     */
    private List<ChannelGroup> sources = new ArrayList<>();
    private final Context context;
    private final PackageSelectListener sourceListener;

    public CatchupSourceAdapter(List<ChannelGroup> sources, Context context, PackageSelectListener sourceListener) {
        this.sources = sources;
        this.context = context;

        this.sourceListener = sourceListener;
    }

    @NonNull
    @Override
    public CatchupSourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createSourceViewHolder(parent, viewType);
        }catch (CatchupSourceAdapter$Exception ignored){
            return null;
        }
    }

    public CatchupSourceViewHolder createSourceViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the Layout
        View rowView = inflater.inflate(R.layout.settings_sub_layout, parent, false);

        return new CatchupSourceViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull CatchupSourceViewHolder holder, int position) {
        try {
            bindSourceRow(holder, position);
        }catch (CatchupSourceAdapter$Exception ignored){}
    }

    /**
     * Method binds data from model to a row inside RecyclerView
     * @param holder - our ViewHolder
     * @param pos - row position inside RecyclerView
     */
    public void bindSourceRow(CatchupSourceViewHolder holder, int pos) {

        ChannelGroup channelGroup = sources.get(pos);
        holder.menuItem.setTextView("Nickname: "+channelGroup.getName());

        // Every source that is not Stalker is labelled Xtream Codes API.
        if(channelGroup.isStalker())
            holder.menuItem.setSubTitle("Type: Stalker");
        else
            holder.menuItem.setSubTitle("Type: Xtream Codes API");

        holder.menuItem.setOnClickListener(view -> showSourceMenu(holder, pos, view));

    }

    /**
     * Method creates PopupMenu for user to specify which action to take upon his request for a new menu.
     * One of the actions is to delete existing menu
     * @param  holder - holder bound to selected Catchup Item menu
     * @param pos - index of particular Catchup Source inside adapter
     */
    private void showSourceMenu(CatchupSourceViewHolder holder, int pos, View view) {
        // The popup is anchored to the row's menu item and built with the adapter's context, not
        // the parent's.
        PopupMenu popup = new PopupMenu(context, holder.menuItem);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.catchup_source_menu, popup.getMenu());

        //noinspection Convert2MethodRef
        popup.setOnMenuItemClickListener((MenuItem menuItem) -> onMenuItemSelected(pos, menuItem));

        popup.show();
    }

    /**
     *Method triggered when the menu option has been selected
     * @param pos - index of particular Catchup Source inside adapter
     * @param menuItem - instance of menuItem
     * @return true if option has been selected
     */
    private boolean onMenuItemSelected(int pos, MenuItem menuItem){
        // Matches on the title text, so renaming the "Delete" entry in catchup_source_menu
        // silently disables deletion. Returning true consumes every menu click.
        if(menuItem.getTitle().equals("Delete"))
            sourceListener.removeSource( pos);
        return true;

    }

    @Override
    public int getItemCount() {
        int count = 0;
        try{
             count = sources.size();
        }catch(CatchupSourceAdapter$Exception ignored){ }
        return count;
    }

    /**
     * Class represents particular row in the RecyclerView
     */
    public class CatchupSourceViewHolder extends RecyclerView.ViewHolder{

        public ImMenuItem menuItem;

        public CatchupSourceViewHolder(@NonNull View itemView) {
            super(itemView);
            menuItem = itemView.findViewById(R.id.layout);
        }
    }

}
