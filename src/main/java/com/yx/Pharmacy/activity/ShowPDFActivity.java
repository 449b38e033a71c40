/*
 * Shows a PDF downloaded from the URL passed in the "url" intent extra. init builds a remote pager
 * with this activity as the listener for its download. On success the pager gets an adapter for
 * the downloaded file and is placed into the root layout; on failure a short toast is shown
 * instead. The adapter is closed when the activity is destroyed.
 */
package com.yx.Pharmacy.activity;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.base.BaseActivity;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class ShowPDFActivity extends BaseActivity implements DownloadFile.Listener {

    private String url;
    private PDFPagerAdapter adapter;
    @BindView(R.id.rl_back) RelativeLayout rlBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.remote_pdf_root) RelativeLayout remotePdfRoot;
    private RemotePDFViewPager remotePDFViewPager;

    @Override
    protected void init() {
        tvTitle.setText("发票");
        url=getIntent().getStringExtra("url");

        // The pager is not shown yet; it is only added to the layout in updateLayout, after the
        // download succeeds.
        remotePDFViewPager=new RemotePDFViewPager(ShowPDFActivity.this, url, this);
        remotePDFViewPager.setId(R.id.pdfViewPager);

    }

    private void updateLayout() {
        // Removing the existing children first keeps the pager as the root's only child.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter is given the file name taken from the URL, not destinationPath.
        adapter=new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    @Override
    public void onFailure(Exception e) {
        toastShort("系统繁忙");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter stays null if no download succeeded, so close runs only after a successful
        // load.
        if (adapter!=null){
            adapter.close();
        }
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_showpdf;
    }
}
