/*
 * Shows notices as a list. init posts doplace "notice" to advance/getAdByDoplace, and the reply,
 * arriving as what 1171 or 1172, fills the list through AdvanceAdapter in its notice mode. Tapping
 * a row hands that item and the shared NetPresenter to ToolUtils.advanceClick, and the back row
 * closes the screen.
 */
package com.yx.Pharmacy.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.adapter.AdvanceAdapter;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.HomeAdvanceModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.util.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeActivity extends BaseActivity {
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.lv_list) ListView lvList;
    private NetPresenter netPresenter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1171://公告
                    loadingDialog.cancle();
                    if (isOk(msg.obj)) {
                        // The adapter is built only from an accepted reply; after a rejected one
                        // the list stays empty.
                        lvList.setAdapter(new AdvanceAdapter(NoticeActivity.this,
                                ((BasisBean<List<HomeAdvanceModel.advance>>) msg.obj).getData(), AdvanceAdapter.TYPE_NOTICE));
                    }
                    break;
                case 1172:
                    loadingDialog.cancle();
                    toastShort("系统繁忙");
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void init() {
        tvTitle.setText("公告");
        netPresenter = new NetPresenter(NoticeActivity.class.getName(), handler);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's item, which is cast to the same advance
                // type the adapter was given.
                ToolUtils.advanceClick(NoticeActivity.this, (HomeAdvanceModel.advance) parent.getItemAtPosition(position), netPresenter);
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("doplace", "notice");
        // The dialog is shown before the request and is closed in both 1171 and 1172.
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest("advance/getAdByDoplace", map, new TypeToken<BasisBean<List<HomeAdvanceModel.advance>>>() {}.getType(), 1171, 1172);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
