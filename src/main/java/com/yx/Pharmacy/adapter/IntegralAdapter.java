/*
 * Lists points records. Each row shows its title, its signed credit string, and its time formatted
 * through DateUtils as yyyy-MM-dd HH:mm:ss. The ViewHolder tags itself onto the row, so recycled
 * rows skip the view lookup.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.model.IntegralModel;
import com.yx.Pharmacy.util.DateUtils;

import java.util.List;

public class IntegralAdapter extends BaseListAdapter<IntegralModel.records> {
    public IntegralAdapter(Context mcontext, List<IntegralModel.records> list) {
        super(mcontext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_integral, null);
            new ViewHolder(convertView);
        }
        // The ViewHolder constructor sets this tag for new rows, and recycled rows keep it.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        IntegralModel.records records = list.get(position);
        holder.tvTitle.setText(records.title);
        holder.tvCredit.setText(records.credit);
        // 获得的积分红色，花掉的灰色
        holder.tvCredit.setTextColor(records.credit.startsWith("-") ? 0xff888888 : 0xfff10215);
        holder.tvTime.setText(DateUtils.convertToString(records.addtime, "yyyy-MM-dd HH:mm:ss"));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_credit) TextView tvCredit;
        @BindView(R.id.tv_time) TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
