/*
 * Shows AMap POI search results in a RecyclerView and filters them by title. It keeps two lists:
 * poiItems is what the rows display, and copyPoiItems is the full set the filter searches;
 * copyData, addAll and clearData change both together. performFiltering builds the matching list
 * on the filter's worker thread. publishResults then copies that list into poiItems, redraws the
 * rows and passes the new list to the registered OnItemCliclListener, which also receives row
 * taps.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.ixvovel.mobile.R;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.PoiVH> implements Filterable {
    private Context mContext;
    private List<PoiItem> poiItems;
    /**
     * The full set the filter searches; it is kept separate so filtering can shrink poiItems and
     * later be undone.
     */
    private List<PoiItem> copyPoiItems;
    private OnItemCliclListener onItemCliclListener;

    public PoiAdapter(Context context, List<PoiItem> poiItems) {
        this.poiItems = new ArrayList<>();
        // The snapshot is a new list, but poiItems becomes the caller's own list, so later clear
        // and addAll calls on poiItems also change the caller's list.
        this.copyPoiItems = new ArrayList<>(poiItems);
        this.poiItems = poiItems;
        this.mContext = context;

    }

    /**
     * Replaces the snapshot with a copy of the given list, displays the given list itself and
     * redraws.
     */
    public void copyData(List<PoiItem> poiItems) {
        copyPoiItems = new ArrayList<>();
        copyPoiItems.addAll(poiItems);
        this.poiItems = poiItems;
        notifyDataSetChanged();
    }

    public void addAll(List<PoiItem> poiItems) {
        // An empty list changes nothing but still triggers a redraw.
        if (poiItems.size() > 0) {
            copyPoiItems.addAll(poiItems);
            this.poiItems.addAll(poiItems);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        // poiItems can be the caller's list, so this clears the caller's list as well.
        poiItems.clear();
        copyPoiItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public PoiVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.poi_list_item, parent, false);
        return new PoiVH(v);
    }

    @Override
    public void onBindViewHolder(PoiVH holder, int position) {
        // The item is captured as final so the click listener reports the POI bound at this
        // position.
        final PoiItem poiItem = poiItems.get(position);
        LogUtil.showLog("msg---id:===>" + poiItem.getPoiId());
        // Visibility is set again on each bind because rows are recycled.
        holder.poi_address.setVisibility(View.VISIBLE);
        holder.poi_name.setText(poiItem.getTitle());
        holder.poi_address.setText(poiItem.getSnippet());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCliclListener != null) {
                    onItemCliclListener.itemClick(poiItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return poiItems.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call; it reads copyPoiItems and writes into this
        // adapter's poiItems.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // A new FilterResults always has null values, so the full set is always copied
                // before filtering. This runs on the filter's worker thread.
                List<PoiItem> source = new ArrayList<>();
                if (results.values == null) {
                    source.addAll(copyPoiItems);
                }
                if (constraint == null || constraint.length() == 0) {

                    // A null or empty constraint returns the snapshot list itself, not a copy, and
                    // publishResults then restores the full set from it.
                    results.values = copyPoiItems;
                    results.count = copyPoiItems.size();
                } else {
                    String prefixString = constraint.toString();
                    PoiItem value;
                    int count = source.size();
                    ArrayList<PoiItem> newValues = new ArrayList<>();
                    String keyWord;
                    for (int i = 0; i < count; i++) {
                        value = source.get(i);
                        keyWord = value.getTitle();
                        // Matching is a case-sensitive substring test on the title: the constraint
                        // "Park" keeps "Central Park" but not "central park".
                        if (keyWord.contains(prefixString)) {
                            newValues.add(value);
                        }
                    }
                    results.values = newValues;
                    results.count = newValues.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the main thread; poiItems is emptied and refilled in place, so a
                // list shared with the caller changes along with it.
                poiItems.clear();
                poiItems.addAll((List) results.values);

                // If there are matches, the rows are redrawn and the filtered list goes to the
                // listener. If a non-empty constraint has no matches, an empty list is drawn. If
                // the constraint is empty and there are no matches, the snapshot itself is empty,
                // and copyData resets both lists.
                if (results.count > 0) {
                    notifyDataSetChanged();
                    if (onItemCliclListener != null) {
                        onItemCliclListener.setRfreshList(poiItems);
                    }
                } else if (constraint != null && constraint.length() != 0) {
                    notifyDataSetChanged();
                } else {
                    copyData(copyPoiItems);
                }

            }
        };
    }

    public void setOnItemCliclListener(OnItemCliclListener onItemCliclListener) {
        this.onItemCliclListener = onItemCliclListener;
    }

    /**
     * Callbacks for a row tap and for the list shown after a filter pass that found results.
     */
    public interface OnItemCliclListener {
        void itemClick(PoiItem poiItem);

        void setRfreshList(List<PoiItem> poiItems);
    }

    class PoiVH extends RecyclerView.ViewHolder {
        TextView poi_name, poi_address;
        RelativeLayout view;

        public PoiVH(View itemView) {
            super(itemView);
            poi_name = itemView.findViewById(R.id.poi_name);
            poi_address = itemView.findViewById(R.id.poi_address);
            view = itemView.findViewById(R.id.view);
        }
    }
}
