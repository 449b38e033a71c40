package com.yx.Pharmacy.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.CollectListModel;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;

public class NetPresenterTest extends ServerTest {
    private int what;
    private Object obj;

    private void post(String path) {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what = msg.what;
                obj = msg.obj;
            }
        };
        new NetPresenter("test", handler).postRequest(path, new HashMap<String, String>(),
                new TypeToken<BasisBean<List<CollectListModel>>>() {}.getType(), 1, 2);
        waitFor(() -> what != 0);
    }

    @Test
    public void replyIsParsedAndSentWithTheTokenOfTheLoggedInUser() throws Exception {
        login();
        post("product/collectList");
        assertEquals(1, what);
        BasisBean<List<CollectListModel>> bean = (BasisBean<List<CollectListModel>>) obj;
        assertEquals("200", bean.getCode());
        assertNotNull(bean.getData().get(0).title);
    }

    @Test
    public void unreachableServerSendsTheFailureWhat() {
        server.stop();
        post("product/collectList");
        assertEquals(2, what);
        assertNull(obj);
    }
}
