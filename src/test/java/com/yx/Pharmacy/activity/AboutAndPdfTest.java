/*
 * Checks that the PDF screen's title is set, that a served PDF becomes a ViewPager with pages, and
 * that an unserved PDF leads to a busy toast. Also checks the about screen's title.
 */
package com.yx.Pharmacy.activity;

import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;

import com.yx.Pharmacy.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** ShowPDFActivity shows a served PDF or toasts; AboutActivity's title. */
public class AboutAndPdfTest extends ServerTest {
    @Test
    public void servedPdfIsShownAsPagesAndAFailingUrlToastsBusy() {
        ShowPDFActivity a = start(ShowPDFActivity.class, "url", "http://localhost:8480/pdf/invoice.pdf");
        assertEquals("发票", a.tvTitle.getText().toString());
        // The pager appears as the root's first child only after the download completes, so the
        // test polls for it.
        waitFor(() -> a.remotePdfRoot.getChildAt(0) instanceof ViewPager);
        assertTrue(((ViewPager) a.remotePdfRoot.getChildAt(0)).getAdapter().getCount() > 0);
        // A second activity asks for a PDF that the stub does not serve, and the test then waits
        // for the toast rather than for a view.
        start(ShowPDFActivity.class, "url", "http://localhost:8480/pdf/none.pdf");
        waitFor(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutSetsItsTitle() {
        assertEquals("关于点药", start(AboutActivity.class).tv_title.getText().toString());
    }
}
