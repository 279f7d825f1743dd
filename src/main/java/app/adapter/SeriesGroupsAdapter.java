/*
 * Shows group names as a selectable list, painting the selected row in the focused_button color
 * and every other row white. Clicking either the row layout or its title reports the clicked
 * position to the EpisodeListener, stores it as selectedIndex and redraws all rows, which clears
 * the old highlight. removeItems lets the caller drop groups by name while keeping RecyclerView's
 * animations in step with the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.SeriesGroupsAdapter$IOException;
import com.jrc.im.jrcrebrands.R;

import app.player.EpisodeListener;

import java.util.List;

public class SeriesGroupsAdapter extends RecyclerView.Adapter {

	private final Context context;
	private final List<String> items;
	private final List<String> extras;
	private EpisodeListener listener;

	/**
	 * Index of the highlighted row; bindRow compares each position against it, so it must stay in
	 * the same index space as items.
	 */
	private int selectedIndex = 0;
	
	public SeriesGroupsAdapter(List<String>items, List<String> extras, int selectedIndex, Context context, EpisodeListener listener){
		this.items = items;
		this.context = context;
		this.extras = extras;
		this.listener = listener;

		this.selectedIndex = selectedIndex;

		// The first group is shown as favorites unless it is the "ALL" group
		if (!items.isEmpty() && !items.get(0).equals("ALL")) {
			// This rewrites the caller's list in place, so the caller also sees "Favorites" at
			// index 0; an empty list is left untouched.
			items.set(0, "Favorites");
		}
	}
	
	public void removeItems(List<String> items) {
		for (String vodGroup : items) {
			// The index is read before removing so that notifyItemRemoved gets the slot the name
			// held. Names not present are skipped, and a name given twice removes a second copy if
			// one exists.
			int i = this.items.indexOf(vodGroup);
			if (i < 0) continue;
			this.items.remove(vodGroup);
			notifyItemRemoved(i);
		}
	}
	
	private static void setFocusHighlight(SeriesGroupHolder holder, View v, boolean hasFocus) {
		try {
			if (hasFocus) {
				holder.title.setSelected(true);
			} else {
				holder.title.setSelected(false);
			}
		}catch (SeriesGroupsAdapter$IOException ignored){}
	}

	private void onLayoutClick(int position, View v) {
		try {
			listener.onItemSelected(position);
			selectedIndex = position;
			// A full refresh is needed because both the newly selected row and the previously
			// selected one change color.
			notifyDataSetChanged();
		}catch (SeriesGroupsAdapter$IOException ignored){}
	}

	private void onTitleClick(int position, View v) {
		try {
			listener.onItemSelected(position);
			selectedIndex = position;
			notifyDataSetChanged();
		}catch (SeriesGroupsAdapter$IOException ignored){}
	}

	public void bindRow(SeriesGroupHolder holder, int position) {
		holder.title.setText(items.get(position));

		if (selectedIndex == position) {
			holder.title.setTextColor(context.getResources().getColor(R.color.focused_button));
		} else {
			holder.title.setTextColor(context.getResources().getColor(android.R.color.white));
		}

		LinearLayout layout = holder.layout;
		layout.setOnFocusChangeListener((v, hasFocus) -> {
			setFocusHighlight(holder, v, hasFocus);
		});
		layout = holder.layout;

		layout.setOnClickListener((view) -> {
			// getAdapterPosition is read when the click happens rather than at bind time, so the
			// reported index stays right after removeItems shifts rows.
			onLayoutClick(holder.getAdapterPosition(), view);
		});

		holder.title.setOnClickListener((view) -> {
			onTitleClick(holder.getAdapterPosition(), view);
		});
	}

	public SeriesGroupHolder createRow(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.group_row_vod_series, parent, false);
		return new SeriesGroupHolder(view);
	}


	public class SeriesGroupHolder extends RecyclerView.ViewHolder {

		public TextView title;
		public LinearLayout layout;

		public SeriesGroupHolder(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.name);

			layout = (LinearLayout) itemView.findViewById(R.id.groupRowLayout);
		}
	}


	@Override
	public int getItemCount() {
		try {
			return items.size();
		} catch (SeriesGroupsAdapter$IOException e) {
			return 0;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		try {
			bindRow((SeriesGroupHolder) holder, i);
		}catch (SeriesGroupsAdapter$IOException ignored){}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		try {
			return createRow(parent, viewType);
		} catch (SeriesGroupsAdapter$IOException e) {
			return null;
		}
	}
}
