/*
 * Shows one settings-styled button per EpgProgram, labelled with the program's title, and passes
 * the clicked program to PlayerActivity2.saveItem. There is no selection state: each bind sets
 * only the text and a click listener tied to that row's position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.EpgAssignAdapter$NullPointerException;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.vod.EpgProgram;

import java.util.List;

import tv.implayer.styles.ImSettingsButton;

public class SettingsButtonAdapter extends RecyclerView.Adapter  {
    private final List<EpgProgram> items;
    private final Context context;
    private final PlayerActivity2 handler;

    public SettingsButtonAdapter(List<EpgProgram> programs,  Context context, PlayerActivity2 handler) {
        super();
        this.items = programs;
        this.context = context;
        this.handler = handler;
    }

    private void onButtonClick(int index, View view) {

        try {
            // Hands over the program object found at the clicked position; an exception of the
            // caught type is dropped without any feedback to the user.
            handler.saveItem(items.get(index));
        } catch(EpgAssignAdapter$NullPointerException e){

        }
        
    }

    /**
     * Being a non-static inner class, each holder keeps an implicit reference to its enclosing
     * adapter.
     */
    public class SettingsButtonViewHolder extends RecyclerView.ViewHolder {
        public ImSettingsButton button;

        public SettingsButtonViewHolder(View view) {
            super(view);

            // The button is looked up under the id layout inside settings_buttons_row.
            this.button=view.findViewById(R.id.layout);
        }
    }

    public void bindRow(SettingsButtonViewHolder holder, int index) {

        try {
            EpgProgram item = items.get(index);

            holder.button.setText(item.getTitle());

            // The position is captured when the row is bound and is read again only when the
            // button is clicked.
            holder.button.setOnClickListener((view) -> onButtonClick(index, view));
        } catch(EpgAssignAdapter$NullPointerException d){

        }

    }


    public SettingsButtonViewHolder createRow(ViewGroup parent, final int viewType) {
        View view;
        Context context;

        context = parent.getContext();
        view = LayoutInflater.from(context)
                .inflate(R.layout.settings_buttons_row, parent, false);

        return new SettingsButtonViewHolder(view);
    }



    @Override
    public long getItemId(int position) {
        try{
            // Defers to the base RecyclerView.Adapter, whose getItemId returns RecyclerView.NO_ID.
            return super.getItemId(position);
        }catch(EpgAssignAdapter$NullPointerException e){
        return 0;
        }
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        }catch(EpgAssignAdapter$NullPointerException o){
            return 0;
        }
    }

    @Override
    public  void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((SettingsButtonViewHolder) holder, position);
        }catch(EpgAssignAdapter$NullPointerException c){
            
        }
    }

    @NonNull
    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        }catch (EpgAssignAdapter$NullPointerException e){
            return null;
        }
    }
}
