/*
 * Feeds a RecyclerView with city names, drawing a letter header above the first city of each label
 * group and reporting taps through OnCityItemClickListener. Each label is the first character of
 * PinYinUtils.getPinYin for that city. CityFilter keeps the list it was built with and, after each
 * filter pass, swaps the adapter's citys for its matches, so the rows show only those matches.
 */
package com.belsalin.hsl.view.job;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsalin.hsl.R;
import com.belsalin.hsl.utils.other.PinYinUtils;

import java.util.ArrayList;
import java.util.List;

public class LinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
	
	private Context mContext;
	private int index = -1;
	private List<String> citys;
	private LayoutInflater inflater;
	private CityFilter filter = null;
	// 城市条目点击回调
	public interface OnCityItemClickListener {
		public void onItemClick(String cityname);
	}
	private OnCityItemClickListener onCityItemClickListener;
	
	/**
	 * 设置回调
	 *
	 * @param onCityClickListener
	 */
	public void setOnCityClickListener(
			OnCityItemClickListener onCityClickListener) {
		this.onCityItemClickListener = onCityClickListener;
	}

	public LinkAdapter(Context mContext) {
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
	}
	
	/**
	 * Only the reference is replaced and nothing is notified, so the caller has to refresh the
	 * adapter; a filter created earlier keeps filtering the list it already holds.
	 */
	public void setData(List<String> citys) {
		this.citys = citys;

	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new LinkHolder( inflater.inflate(R.layout.linkview, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final String city=citys.get(position);
		String label = PinYinUtils.getPinYin(city).substring(0, 1);
		LinkHolder linkholder= (LinkHolder) holder;
		// Headers group only neighbouring rows, so the list must be ordered by label: if positions
		// 3 and 4 give labels with the same first character, row 4 hides its header, while row 0
		// always shows one.
		if (position==0) {
			linkholder.tvTop.setVisibility(View.VISIBLE);
		} else{
			String previousLabel = PinYinUtils.getPinYin(citys.get(position-1)).substring(0, 1);
			if (previousLabel.equals(label)) {
				linkholder.tvTop.setVisibility(View.GONE);
			} else {
				linkholder.tvTop.setVisibility(View.VISIBLE);
			}
		}
		linkholder.tvTop.setText(label);
		linkholder.tvName.setText(city);
		// The listener is set on every bind because holders are recycled; it captures this
		// position's city, and a tap does nothing while no listener is set.
		linkholder.rl_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (onCityItemClickListener!=null){
					onCityItemClickListener.onItemClick(city);
				}
				
			}
		});
	}

	@Override
	public int getItemCount() {
		return citys==null?0:citys.size();
	}
	
	@Override
	public Filter getFilter() {
		// Created on first use and cached, so the filter holds the citys list as it was on that
		// first call.
		if (filter == null) {
			filter = new CityFilter(citys);
		}
		return filter;
	}

	private class CityFilter extends Filter {
		private List<String> original = new ArrayList<>();

		public CityFilter(List<String> list) {
			original = list;
		}

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();
			if (TextUtils.isEmpty(prefix)) {
				results.values = original;
				results.count = original.size();
			} else {
				List<String> mList = new ArrayList<String>();
				for (String city : original) {
					if (city.toLowerCase().contains(prefix.toString().trim().toLowerCase())) {
						mList.add(city);
					}
				}
				results.values = mList;
				results.count = mList.size();
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// Runs on the UI thread and makes the adapter show the filtered list; the full list
			// stays inside the filter, so an empty prefix brings it back.
			citys = (ArrayList<String>) results.values;
			notifyDataSetChanged();
		}
	}

	
	
	public class LinkHolder extends RecyclerView.ViewHolder {

		private final TextView tvTop;
		private final TextView tvName;
		private final RelativeLayout rl_item;

		public LinkHolder(View itemView) {
			super(itemView);
			tvTop =  (TextView) itemView.findViewById(R.id.tv_top);
			tvName =  (TextView) itemView.findViewById(R.id.tv_cityname);
			rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
		}
	}
}
