/*
 * Lists charge rules in an AdapterView, showing each rule's description and marking one row with a
 * visible image. The selection is a single index held in selected. setSelected changes it and
 * calls notifyDataSetChanged, so visible rows rebind and only the matching row shows the marker.
 */
package com.solbevex.radishsaas.elebike.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.new_change_bean.RulesBean;

import java.util.List;

import vc.thinker.tools.utils.Utils;

public class RulesAdapter extends BaseAdapter {
    private List<RulesBean.ItemBean.TripChargeRuleListBean> tripChargeRuleList;
    private Context mContext;
    /**
     * Starts at 0, so the first rule is marked before any call to setSelected. An index outside
     * the list marks no row.
     */
    private int selected =0;

    public void setSelected(int position){
        selected = position;
        notifyDataSetChanged();
    }

    public RulesAdapter(List<RulesBean.ItemBean.TripChargeRuleListBean> tripChargeRuleList, Context mContext) {
        this.tripChargeRuleList = tripChargeRuleList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The list must not be null, because size is called on it directly.
        return tripChargeRuleList.size();
    }

    @Override
    public Object getItem(int position) {
        return tripChargeRuleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id, so ids follow row order rather than the rule itself.
        return position;
    }

    @Override
    public View getView(int position, View covertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Views are inflated and looked up only for a fresh row; a recycled row reuses the holder
        // stored in its tag.
        if (covertView == null) {
            viewHolder = new ViewHolder();
            covertView = ((LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.rules_layout_ele, null);
            viewHolder.rule_name = covertView.findViewById(R.id.rule_name);
            viewHolder.img_fill = covertView.findViewById(R.id.img_fill);
            covertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) covertView.getTag();
        }
        RulesBean.ItemBean.TripChargeRuleListBean data = tripChargeRuleList.get(position);
        viewHolder.rule_name.setText(Utils.object2String(data.getChargeRuleDesc()));

        // Both branches are needed because a recycled row may still carry the marker from the
        // position it showed before.
        if (selected==position){
            viewHolder.img_fill.setVisibility(View.VISIBLE);
        }else{
            viewHolder.img_fill.setVisibility(View.GONE);
        }
        return covertView;
    }



    class ViewHolder {
        TextView rule_name;
        ImageView img_fill;
    }
}
