/*
 * Renders one list of home-page advance items in one of three modes fixed at construction: image
 * with title, image only, or title with date. getView inflates item_advance once per row view and
 * lets the ViewHolder store itself in the view's tag. It then toggles the three child views by
 * mode and fills only the ones that mode shows.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.model.HomeAdvanceModel;
import com.yx.Pharmacy.util.DateUtils;
import com.yx.Pharmacy.util.ImageUtils;

import java.util.List;

/**
 * 首页菜单（图+标题）、图片广告（只有图）、公告（标题+日期）
 */
public class AdvanceAdapter extends BaseListAdapter<HomeAdvanceModel.advance> {
    public static final int TYPE_MENU = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_NOTICE = 2;
    /**
     * One of TYPE_MENU, TYPE_IMAGE or TYPE_NOTICE. Any other value behaves like TYPE_MENU, because
     * every check compares only against IMAGE or NOTICE.
     */
    private int type;

    public AdvanceAdapter(Context mcontext, List<HomeAdvanceModel.advance> list, int type) {
        super(mcontext, list);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_advance, null);
            // The holder is kept only through the tag set in its constructor, so the next line
            // finds it for new and recycled views alike.
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        HomeAdvanceModel.advance advance = list.get(position);
        holder.ivImg.setVisibility(type == TYPE_NOTICE ? View.GONE : View.VISIBLE);
        holder.tvName.setVisibility(type == TYPE_IMAGE ? View.GONE : View.VISIBLE);
        holder.tvTime.setVisibility(type == TYPE_NOTICE ? View.VISIBLE : View.GONE);
        if (type != TYPE_NOTICE) {
            ImageUtils.imageShow(mcontext, advance.getImage_src(), holder.ivImg);
        }
        holder.tvName.setText(advance.getTitle());
        // addtime must be a decimal number string for Long.parseLong. A null or empty one leaves
        // tvTime's text unchanged.
        if (type == TYPE_NOTICE && !TextUtils.isEmpty(advance.addtime)) {
            holder.tvTime.setText(DateUtils.convertToString(Long.parseLong(advance.addtime), "yyyy-MM-dd"));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img) ImageView ivImg;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_time) TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
