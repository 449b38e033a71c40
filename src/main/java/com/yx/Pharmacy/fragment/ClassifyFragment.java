/*
 * Loads the product categories once per created view and shows them in a list through
 * ClassifyAdapter. onCreateView binds views, takes the loading dialog from the host BaseActivity
 * and calls category. category shows the dialog and posts product/category with no parameters. The
 * reply comes back to handler as 1321 on success or 1322 on failure, and either one cancels the
 * dialog.
 */
package com.yx.Pharmacy.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.adapter.ClassifyAdapter;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.CategoryModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;

public class ClassifyFragment extends Fragment {
    @BindView(R.id.lv_classify) ListView lvClassify;

    private NetPresenter netPresenter;
    private LoadingDialog loadingDialog;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.cancle();
            switch (msg.what) {
                case 1321://分类
                    // isOk shows alertmsg itself when the code is not 200, so only a reply with
                    // code 200 fills the list.
                    if (((BaseActivity) getActivity()).isOk(msg.obj)) {
                        lvClassify.setAdapter(new ClassifyAdapter(getActivity(), ((BasisBean<List<CategoryModel>>) msg.obj).getData()));
                    }
                    break;
                case 1322:
                    ((BaseActivity) getActivity()).toastShort("系统繁忙");
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify, container, false);
        ButterKnife.bind(this, view);
        // handler is assigned when the fragment is constructed, so it already exists when this
        // request is sent.
        netPresenter = new NetPresenter(ClassifyFragment.class.getName(), handler);
        loadingDialog = ((BaseActivity) getActivity()).loadingDialog;
        category();
        return view;
    }

    private void category() {
        // Shown without a message and not cancellable, until a reply arrives.
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest("product/category", new HashMap<String, String>(), new TypeToken<BasisBean<List<CategoryModel>>>() {}.getType(), 1321, 1322);
    }
}
