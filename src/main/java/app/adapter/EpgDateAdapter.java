/*
 * Lists ChannelProgram entries as rows showing the channel name over the channel id, and a click
 * scrolls the LiveTvFragment's EPG to that entry. The constructor copies every channel name into
 * epgNames in the same order, so selectDate can turn a name back into a position and move the
 * highlight without a click. selectedIndex, changed by both clicks and selectDate, decides which
 * row's second text gets the focused colour on the next bind. Focus on a row also switches the
 * fragment's navigation lock on and off.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.LiveTvFragment;
import com.IxneRex.im.adapter.ChannelListEpgDateAdapter$Exception;
import com.jrc.im.jrcrebrands.R;

import app.vod.ChannelProgram;

import java.util.ArrayList;
import java.util.List;

public class EpgDateAdapter extends RecyclerView.Adapter {

    private final List<ChannelProgram> epgDays;
    /**
     * Parallel to epgDays by position and filled once in the constructor, so entries added to
     * epgDays later have no name here and selectDate cannot find them.
     */
    private List<String> epgNames=new ArrayList<>();
    private final Context context;
    private int selectedIndex = 0;
    private final LiveTvFragment fragment;

    public EpgDateAdapter(List<ChannelProgram> epgDays, Context context, LiveTvFragment fragment){
        this.epgDays = epgDays;
        this.context = context;
        this.fragment=fragment;
        
        for(ChannelProgram program: epgDays){
            epgNames.add(program.getChannelName());
        }
    }

    private void onDateClick(int index, View view) {

        // The scroll is requested first; the highlight then moves and every row is rebound so the
        // old and new rows are recoloured.
        fragment.scrollEpgToPosition(epgDays.get(index));

        selectedIndex = index; // store selected position
        notifyDataSetChanged();
    }

    public static class EpgDateViewHolder extends RecyclerView.ViewHolder {
        public TextView dayView;
        public TextView dateView;
        public LinearLayout rowLayout;

        public EpgDateViewHolder(View view) {
            super(view);
            this.dayView = view.findViewById(R.id.day);
            this.dateView = view.findViewById(R.id.date);
            this.rowLayout = view.findViewById(R.id.row);

        }
    }

    private void onFocusChanged(View view, boolean hasFocus){
        try {
            // hasFocus is passed straight through: the lock is on while a row holds focus and off
            // once it loses it.
            fragment.setNavigationLocked(hasFocus);
        }catch(ChannelListEpgDateAdapter$Exception e){
            
        }
    }

    public void selectDate(String text){
        // indexOf returns the first match, so with duplicate channel names the earliest row wins.
        // A -1 for an unknown name, or the row that is already selected, leaves the selection
        // alone and skips a needless rebind.
        int p= epgNames.indexOf(text);
        if(p!=-1&&p!=selectedIndex){
        selectedIndex=p;
        notifyDataSetChanged();
        }
    }

    public  void bindRow(EpgDateViewHolder holder, int index){
        try {
            // dayView shows the channel name and dateView the channel id; only dateView is
            // recoloured for the selection.
            holder.dayView.setText(epgDays.get(index).getChannelName());
            holder.dateView.setText(epgDays.get(index).getChannelId());

            if (selectedIndex == index) {
                holder.dateView.setTextColor(this.context.getResources().getColor(R.color.focused_button));
            } else {
                holder.dateView.setTextColor(this.context.getResources().getColor(android.R.color.white));
            }

            holder.rowLayout.setOnClickListener((view) -> onDateClick(index, view));
            holder.rowLayout.setOnFocusChangeListener((view, hasFocus)->onFocusChanged(view, hasFocus));
        } catch (ChannelListEpgDateAdapter$Exception e){}

    }

    public EpgDateViewHolder createRow(ViewGroup parent, int viewType ) {
        View view;
        Context context;

        context = parent.getContext();
        view = LayoutInflater.from(context)
                .inflate(R.layout.epg_date_row, parent, false);

        return new EpgDateViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as both the item id and the view type. Each position therefore forms
        // its own view type, so holders are never reused across positions, although createRow
        // inflates the same layout for all of them.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        try {
            return epgDays.size();
        }catch(ChannelListEpgDateAdapter$Exception r){
            return 0;
        }
    }

    @Override
    public  void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((EpgDateViewHolder) holder, position);
        }catch (ChannelListEpgDateAdapter$Exception e){}
    }

    @Override
    @NonNull
    public  RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        }catch(ChannelListEpgDateAdapter$Exception e){
            return null;
        }

    }
}
