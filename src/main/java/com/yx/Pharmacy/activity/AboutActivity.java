/*
 * Shows a screen whose layout comes from the getLayoutId hook. init sets the title, and a tap on
 * the back row closes the screen.
 */
package com.yx.Pharmacy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        initView();
    }
    private void initView(){
        tv_title.setText("关于点药");
    }
    @OnClick({R.id.rl_back})
    public void click(View view) {
        // Only the back row is routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
