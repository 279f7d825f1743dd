/*
 * Shows one button per catch-up day in a RecyclerView, where each day is a list of EPG entries and
 * its label comes from the start time of that list's first entry. A click hands the whole day's
 * list to the ProgramListener, then records the clicked position as selected and rebinds every row
 * so only that row gets the focused colour. RecyclerView reaches createRow through
 * onCreateViewHolder and bindRow through onBindViewHolder. selectedIndex is the one piece of state
 * that clicks write and binding reads.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.CatchupDatesAdapter$IOException;
import com.jrc.im.jrcrebrands.R;

import app.vod.EpgEntry;
import listeners.ProgramListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CatchupDateAdapter2 extends RecyclerView.Adapter  {

    /**
     * Each inner list holds one day's entries; bindRow reads only element 0 of it, so every inner
     * list must be non-empty.
     */
    private List<List<EpgEntry>> dates;
    private Context context;
    private ProgramListener listener;
    /**
     * Position drawn in the focused colour; it starts at 0, so the first day shows as selected
     * before any click.
     */
    private int selectedIndex = 0;

    public CatchupDateAdapter2(List<List<EpgEntry>> dates, Context context, ProgramListener listener){
        this.context = context;
        this.listener = listener;
        this.dates = dates;
    }

    private void onDateClick(int index, View view)
    {
        try {
            // The listener gets the day's list before the highlight moves; if this call throws the
            // caught exception type, setSelectedIndex is skipped and the old highlight stays.
            listener.onDateSelected(dates.get(index));
            setSelectedIndex(index);
        }catch(CatchupDatesAdapter$IOException e){}
    }

    public static class CatchupDateViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rowLayout;
        public Button dateButton;

        public CatchupDateViewHolder(View view) {
            super(view);
            this.rowLayout = view.findViewById(R.id.row);
            this.dateButton = view.findViewById(R.id.date);
        }

    }

    public void setSelectedIndex(int index) {
        try {
            selectedIndex = index;
            // Rebinds all rows rather than just the old and new ones, because the colour is only
            // applied inside bindRow.
            notifyDataSetChanged();
        } catch (CatchupDatesAdapter$IOException e){}
    }

    public  void bindRow(CatchupDateViewHolder holder, final int index ){
        try {
            EpgEntry entry = dates.get(index).get(0);
            Calendar calendar = entry.getStartTime();
            // Pattern "E dd" gives a short weekday and a two-digit day, e.g. a start on a Tuesday
            // the 5th yields "Tue 05"; Locale.US keeps the weekday names in English.
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("E dd", Locale.US);
            String date = dateFormat2.format(calendar.getTime());
            holder.dateButton.setText(date);
            // The position is captured when the row is bound and is read again only when the
            // button is clicked.
            holder.dateButton.setOnClickListener((view -> onDateClick(index, view)));

            holder.dateButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                }
            });
            if (selectedIndex == index) {
                holder.dateButton.setTextColor(this.context.getResources().getColor(R.color.focused_button));
            } else {
                holder.dateButton.setTextColor(this.context.getResources().getColor(android.R.color.white));
            }

            // Only the last row sends focus down to the live TV button; every other row resets to
            // NO_ID because a recycled holder may still carry that target from an earlier bind.
            if(index==(dates.size())-1){
                holder.dateButton.setNextFocusDownId(R.id.liveTvButton);
            } else {
                holder.dateButton.setNextFocusDownId(View.NO_ID);
            }

        } catch (CatchupDatesAdapter$IOException e){}

    }

    public CatchupDateViewHolder createRow(ViewGroup parent, final int viewType ) {
        View view;
        Context context;

        context = parent.getContext();
        view = LayoutInflater.from(context)
                .inflate(R.layout.catchup_activity_date_row, parent, false);

        return new CatchupDateViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return dates.size();
        }catch(CatchupDatesAdapter$IOException i){
            return 0;
        }
    }

    @Override
    public  void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((CatchupDateViewHolder) holder, position);
        }catch (CatchupDatesAdapter$IOException e){

        }
    }

    @Override
    @NonNull
    public  RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try{
        return createRow(parent, viewType);
        } catch (CatchupDatesAdapter$IOException e){
            return null;
        }
    }
}
