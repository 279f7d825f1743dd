/*
 * Supplies the player screen's fixed menu of eleven actions, where each row's position is also the
 * action code passed back to the presenter. Binding sets a title and icon from the position, then
 * changes the title for the favorites, hide and assign-EPG rows based on the state of
 * presenter.activeChannel. Clicks normally go to presenter.handleMenuAction with this adapter, the
 * position and the constructor's view. The assign-EPG row instead looks up a ChannelPlaylist in
 * presenter.realm when it is bound, and if one is found, a click deletes it inside a Realm
 * transaction rather than calling the presenter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.player.PlayerActivity2;

import com.IxneRex.im.adapter.ColoredMenuAdapter$ParseException;
import com.jrc.im.jrcrebrands.R;

import app.vod.EpgProgram;

import io.realm.Realm;

import assignment.ChannelPlaylist;

import tv.implayer.styles.ImMenuItem;

public class ChannelMenuAdapter extends RecyclerView.Adapter<ChannelMenuAdapter.MenuViewHolder> {

    /**
     * Each constant is both a row position and the action code sent to handleMenuAction, so the
     * values must stay 0 to 10 without gaps to match getItemCount and the switches in titleFor and
     * iconFor.
     */
    public final int favoritesAction = 0;
    public final int lockAction = 1;
    public final int searchAction = 2;
    public final int recordAction = 3;

    public final int assignEpgAction = 4;
    public final int quickCustomizeAction = 5;
    public final int hideAction = 6;
    public final int menuAction = 7;
    public final int settingsAction = 8;
    public final int scheduleAction = 9;
    public final int recordingListAction = 10;

    private final PlayerActivity2 presenter;
    private final View view;
    private final Context context;


    public ChannelMenuAdapter(PlayerActivity2 presenter, View view, Context context) {
        this.presenter = presenter;
        this.view = view;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Must equal the number of action constants. A position with no case would get an empty
        // title from titleFor and the default play icon from iconFor.
        return 11;
    }


    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createMenuViewHolder(parent, viewType);
        }catch (ColoredMenuAdapter$ParseException ignored){
            return null;
        }
    }

    public MenuViewHolder createMenuViewHolder(ViewGroup parent, int viewType) {
        MenuViewHolder viewHolder = null;
        try{
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflate the Layout
            View rowView = inflater.inflate(R.layout.menu_row, parent, false);

            viewHolder = new MenuViewHolder(rowView);
        }catch (ColoredMenuAdapter$ParseException ignored){}
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        try {
            bindMenuRow(holder, position);
        }catch (ColoredMenuAdapter$ParseException ignored){}
    }

    /**
     * Method binds menu data to one row in RecyclerView
     * @param holder - our ViewHolder
     * @param pos - row position inside RecyclerView
     */
    public void bindMenuRow(MenuViewHolder holder, int pos) {
        holder.menuItem.setTextView(titleFor(pos));
        holder.menuItem.setIcon(iconFor(pos));

        // The four coloured-button rows keep their icons untinted. All other rows have their icons
        // tinted.
        holder.menuItem.setIconTinted(!(pos == favoritesAction || pos == recordAction || pos == lockAction || pos == searchAction));

        // This is the default click handler for every row. For the assign-EPG row it is replaced
        // further down in this method.
        holder.menuItem.setOnClickListener(view ->
                onMenuClick(pos, view));


        // These title overrides run after titleFor has set the default label, so they win. They
        // only apply when an active channel exists, for example showing "Remove from Favorites"
        // when that channel is pinned.
        if(pos == favoritesAction && presenter.activeChannel != null &&  presenter.activeChannel.isPinned()){
            holder.menuItem.setTextView("Remove from Favorites");
        }

        if(pos == hideAction && presenter.activeChannel != null &&  presenter.activeChannel.isArchived()){
            holder.menuItem.setTextView("Un-Hide Channel");
        }

        if(presenter.activeChannel != null &&
                pos == assignEpgAction) {
            // A one-element array lets the click lambda both read the lookup result and see it
            // cleared by unassignEpg, without rebinding the row.
            ChannelPlaylist[] channelPlaylistContainer = new ChannelPlaylist[1];

            // Matches the ChannelPlaylist whose channelPlaylistName equals the active channel's
            // content and whose channelName equals its channel name. This query runs again on
            // every bind of row 4.
            channelPlaylistContainer[0] = presenter.realm.where(ChannelPlaylist.class)
                    .equalTo("channelPlaylistName", presenter.activeChannel.getContent())
                    .equalTo("channelName", presenter.activeChannel.getChannelName())
                    .findFirst();

            if(channelPlaylistContainer[0] != null)
                holder.menuItem.setTextView("Un-Assign EPG");

            // Replaces the default listener set above, so this row never goes through onMenuClick.
            holder.menuItem.setOnClickListener(click ->onAssignEpgClick(channelPlaylistContainer, holder, pos, click));
        }

    }


    /**
     * Method handles click on assignEpg option, removes assignment if found
     * @param channelPlaylistContainer - object to store channelPlaylist if present
     * @param holder - holder of clicked holder
     * @param pos - index of menu item inside adapter
     * @param view - view that has been clicked
     */
    private void onAssignEpgClick(ChannelPlaylist[] channelPlaylistContainer, MenuViewHolder holder, int pos, View view) {
        // When an assignment exists, the label goes back to titleFor(4), "Assign EPG", and the row
        // is deleted inside a Realm transaction. Otherwise the slot is null and the presenter
        // receives a null playlist, the same as any other action.
        if(channelPlaylistContainer[0] != null){
            holder.menuItem.setTextView(titleFor(pos));
            presenter.realm.executeTransaction(realm ->
                    unassignEpg(channelPlaylistContainer, realm)
            );

        }else {
            presenter.handleMenuAction(this, pos, channelPlaylistContainer[0], this.view);
        }
    }

    /**
     * Method removes assigned epg for clicked custom channel
     * @param channelPlaylistContainer - object to store channelPlaylist if present
     * @param realm = instance of database
     */
    private void unassignEpg(ChannelPlaylist[] channelPlaylistContainer, Realm realm) {
        // Inside the transaction this unlinks the found ChannelPlaylist. If one exists, it then
        // sets the active channel's items to the first EpgProgram whose channel_id equals
        // "no_id_implayer".
        channelPlaylistContainer[0].unlink();

        EpgProgram program = realm.where(EpgProgram.class)
                .equalTo("channel_id", "no_id_implayer")
                .findFirst();

        if(program != null){
            presenter.activeChannel.setItems(program);
        }

        // Clearing the slot means the next click on this same bound row takes the handleMenuAction
        // branch.
        channelPlaylistContainer[0] = null;
    }

    /**
     * Method handles click on particular menu item
     * @param pos - index of clicked menu item
     * @param view - view that has been clicked
     */
    private void onMenuClick(int pos, View view){
        try {
            // The view passed on is the one given to the constructor, not the clicked row, and no
            // playlist is passed.
            presenter.handleMenuAction(this, pos, null, this.view);
        }catch(ColoredMenuAdapter$ParseException ignored){}
    }

    /**
     * Maps a position to its default label, for example 4 gives "Assign EPG". A position outside 0
     * to 10 matches no case and returns the initial empty string.
     */
    private String titleFor(int pos) {
        String label = "";
        try {
            switch (pos) {
                case favoritesAction:
                    label = "Add to Favorites";
                    break;

                case lockAction:
                    label = "Lock";
                    break;
                case searchAction:
                    label = "Search";
                    break;
                case recordAction:
                    label = "Record";
                    break;
                case assignEpgAction:
                    label = "Assign EPG";
                    break;
                case quickCustomizeAction:
                    label = "Quick Customization";
                    break;
                case hideAction:
                    label ="Hide Channel";
                    break;
                case menuAction:
                    label ="Menu";
                    break;
                case settingsAction:
                    label ="Settings";
                    break;
                case scheduleAction:
                    label ="Sports Schedule";
                    break;
                case recordingListAction:
                    label ="Recording List";
                    break;

            }
        }catch(ColoredMenuAdapter$ParseException ignored){
            return null;
        }
        return label;
    }

    /**
     * Starts from the play icon and swaps in the drawable for the position, so an unmatched
     * position keeps the play icon. The four button drawables at positions 0 to 3 are the icons
     * that bindMenuRow leaves untinted.
     */
    private Drawable iconFor(int pos) {
        try {
            Drawable dr = context.getResources().getDrawable(R.drawable.im_play_icon);
            switch (pos) {
                case favoritesAction:
                    dr = context.getResources().getDrawable(R.drawable.blue_button);
                    break;

                case lockAction:
                    dr = context.getResources().getDrawable(R.drawable.yellow_button);
                    break;
                case searchAction:
                    dr = context.getResources().getDrawable(R.drawable.green_button);
                    break;
                case recordAction:
                    dr = context.getResources().getDrawable(R.drawable.red_button);
                    break;
                case assignEpgAction:
                    dr = context.getResources().getDrawable(R.drawable.epg_icon);
                    break;
                case quickCustomizeAction:
                    dr = context.getResources().getDrawable(R.drawable.quick_ic_icon);
                    break;
                case hideAction:
                    dr = context.getResources().getDrawable(R.drawable.hide_ic_icon);
                    break;
                case menuAction:
                    dr = context.getResources().getDrawable(R.drawable.pop_settings_icon);
                    break;
                case settingsAction:
                    dr = context.getResources().getDrawable(R.drawable.settings_ic_icon);
                    break;
                case scheduleAction:
                    dr = context.getResources().getDrawable(R.drawable.schedule_icon);
                    break;
                case recordingListAction:
                    dr = context.getResources().getDrawable(R.drawable.recording_list_icon);
                    break;

            }
            return dr;
        }catch(ColoredMenuAdapter$ParseException ignored){
            return null;
        }
    }

    /**
     * Holds the row's ImMenuItem, found by R.id.layout in the menu_row layout.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder{

        public ImMenuItem menuItem;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            menuItem = itemView.findViewById(R.id.layout);
        }
    }

}
