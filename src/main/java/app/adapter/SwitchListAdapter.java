/*
 * Shows each string in items as a labelled switch and tracks which ones are chosen in two forms:
 * positions in selectedPositions and strings in selectedItems, the list that getSelected returns.
 * The constructor builds the position set from the incoming selected strings. Each click flips one
 * position in both structures together so they stay in step. Binding reads only selectedPositions
 * to set the switch state.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.GroupsManagerAdapter$Exception;
import com.jrc.im.jrcrebrands.R;

import app.settings.GroupsChannelsDialog;

import java.util.ArrayList;
import java.util.List;

import tv.implayer.styles.ImSwitch;

public class SwitchListAdapter extends RecyclerView.Adapter {
    private final List<String> items;
    private final GroupsChannelsDialog listener;
    private final Context context;
    /**
     * Holds the caller's own list when one is given, so toggles add to and remove from that same
     * list; a null argument is replaced by a new empty list.
     */
    private List<String> selectedItems;
    /**
     * Maps a position in items to true when it is selected; a position that was never stored reads
     * as false.
     */
    SparseBooleanArray selectedPositions = new SparseBooleanArray();



    public SwitchListAdapter(List<String> items, List<String> selectedItems,Context context, GroupsChannelsDialog listener) {
        super();
        this.items = items;
        this.context=context;
        this.selectedItems = selectedItems;
        try {
            if(selectedItems!=null){
                for(String item : selectedItems)
                {
                    try{
                        // indexOf finds the first equal string, so if items contains duplicates,
                        // only the earliest matching position is marked.
                        selectedPositions.put(items.indexOf(item), true);
                    }catch(Exception s){
                                               s.printStackTrace();
                    }
                }
            }else {
                this.selectedItems=new ArrayList<>();
            }
        }catch(Exception c){
            
        }

        this.listener = listener;
    }

    private void toggleSelection(int pos,View view) {
        // Example: clicking position 2 while it is unselected stores 2 and appends items[2];
        // clicking it again deletes 2 and removes the first string equal to items[2] from
        // selectedItems.
        if (!selectedPositions.get(pos, false)) {
            selectedPositions.put(pos, true);
            selectedItems.add(items.get(pos));
        } else {
            selectedPositions.delete(pos);
            selectedItems.remove(items.get(pos));
        }
    }

    public List<String> getSelected(){
        return selectedItems;
    }

    public class SwitchViewHolder extends RecyclerView.ViewHolder {
        public ImSwitch switchView;

        public SwitchViewHolder(View view) {
            super(view);
            this.switchView = view.findViewById(R.id.layout);
        }
    }

    public  void bindRow(SwitchViewHolder holder, int position) {

        holder.switchView.setText(items.get(position));
        // SparseBooleanArray.get without a default returns false for any position never stored.
        holder.switchView.getSwitch().setChecked(selectedPositions.get(position));
        holder.switchView.setOnClickListener((view) -> toggleSelection(position,view));
    }

    public  SwitchViewHolder createRow(ViewGroup parent, int viewType) {
        View view;
        Context context;

        context = parent.getContext();
        view = LayoutInflater.from(context)
                .inflate(R.layout.settings_switch_layout, parent, false);

        return new SwitchViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        }catch(GroupsManagerAdapter$Exception i){
            return 0;
        }
    }

    @Override
    public  void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((SwitchViewHolder) holder, position);
        }catch(GroupsManagerAdapter$Exception e){
            
        }
    }

    @NonNull
    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        }catch(GroupsManagerAdapter$Exception e){
        return null;
        }
    }
}
