package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.catchup.ChannelPopUp;

import com.IxneRex.im.adapter.PopUpButtonsEditorAdapter$Exception;
import com.jrc.im.jrcrebrands.R;

import java.util.ArrayList;
import java.util.List;

import tv.implayer.styles.ImSwitch;

/**
 * Switch list over the keys from ChannelPopUp.buildKeySet(), with each switch's checked state
 * taken from the selected list.
 */
public class SwitchListAdapter2 extends RecyclerView.Adapter<SwitchListAdapter2.SwitchViewHolder> {

    private List<String> selected;
    private List<String> items;

    public SwitchListAdapter2(List<String> selectedItems) {
        // The caller's list is kept as is and toggles add to or remove from it directly. It must
        // therefore be mutable.
        selected = selectedItems;

        // Copying into a list fixes the row order to the set's iteration order.
        items = new ArrayList<>(ChannelPopUp.buildKeySet());

    }

    /**
     * Method creates and return new entirely new SwitchViewHolder
     * @param parent - Instance of ViewGroup, represents an invisible holder for rows
     * @param viewType - row mode to be created -  a parameter used when RecyclerView is filled with multiple mode of rows
     *                 (not applicable for our app)
     * @return - SwitchViewHolder created here
     */
    @NonNull
    @Override
    public SwitchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createSwitchViewHolder(parent, viewType);
        }catch (PopUpButtonsEditorAdapter$Exception ignored){
            return null;
        }
    }

    public SwitchViewHolder createSwitchViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the Layout
        View rowView = inflater.inflate(R.layout.settings_switch_layout, parent, false);

        SwitchViewHolder viewHolder = new SwitchViewHolder(rowView);
        return viewHolder;
    }

    /**
     * Method binds Switch data to each row in the RecyclerView.
     * @param holder - ViewHolder for which the data will be injected
     * @param pos - The index representing the current row in the RecyclerView
     */
    @Override
    public void onBindViewHolder(@NonNull SwitchViewHolder holder, int pos) {
        try {
            bindSwitchRow(holder, pos);
        }catch (PopUpButtonsEditorAdapter$Exception ignored){}
    }

    public void bindSwitchRow(SwitchViewHolder holder, int pos){
        try {
            holder.getBindingAdapterPosition();

            String item = items.get(pos);

            ((ImSwitch)holder.switchView).setText(item);

            boolean isChecked = selected.contains(item);

            ((ImSwitch)holder.switchView).getSwitch().setOnCheckedChangeListener(null);

            ((ImSwitch)holder.switchView).getSwitch().setChecked(isChecked);

            ((ImSwitch)holder.switchView).getSwitch().setOnCheckedChangeListener((buttonView, isChecked_) ->
                    onSwitchChanged(item, buttonView, isChecked_ ));

            holder.switchView.setOnClickListener(view -> onRowClick(view));
        }catch (PopUpButtonsEditorAdapter$Exception ignored){}

    }

     private static void onRowClick(View view) {
    }

    /**
     * Method invoked when user toggles switch for one row in RecyclerView
     * @param buttonView - instance of checked switch
     * @param isChecked - true if switch is on, false if switch is off
     */
    private void onSwitchChanged(String item, CompoundButton buttonView, boolean isChecked) {

        // The contains check keeps selected free of duplicates, so the single remove below is
        // enough to clear an item.
        if (isChecked) {
            if (!selected.contains(item))
                selected.add(item);
        } else {
            selected.remove(item);
        }
    }
    /**
     * Method that returns the number of items the SwitchListAdapter2 will display
     * @return 'count' - the number of items the adapter will host
     */
    @Override
    public int getItemCount() {
        int count = 0;
        try{
            count = items.size();
        }catch(PopUpButtonsEditorAdapter$Exception e){}
        return count;
    }

    /**
     * Method returns all selected switches
     *
     * @return List<String> values in order of appearance on screen
     */
    public List<String> getSelectedItems() {
        // Returns selections in on-screen order. Selected strings not present in items are
        // dropped.
        List<String> selectedItems = new ArrayList<>();
        for (String channel : items) {
            if (selected.contains(channel))
                selectedItems.add(channel);
        }
        return selectedItems;
    }

    /**
     * Class represents particular row in the RecyclerView
     */
    public class SwitchViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout switchView;

        public SwitchViewHolder(View itemView) {
            super(itemView);
            switchView = itemView.findViewById(R.id.layout);

        }
    }
}
