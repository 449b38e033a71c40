/*
 * Calls NetPresenter.postRequest directly for product/collectList with a Handler on the main
 * looper, which keeps a copy of the reply Message, then waits for it. The last two arguments, 1
 * and 2, show up as the what of a parsed reply and of a failed one.
 */
package com.yx.Pharmacy.net;

import static org.junit.Assert.*;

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
    private Message reply;

    private void collectList() {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) copies the message because the looper recycles a delivered
                // Message once handleMessage returns, and its fields would be cleared.
                reply = Message.obtain(msg);
            }
        };
        new NetPresenter("test", handler).postRequest("product/collectList", new HashMap<String, String>(),
                new TypeToken<BasisBean<List<CollectListModel>>>() {}.getType(), 1, 2);
        waitFor(() -> reply != null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void replyIsParsedAndSentWithTheTokenOfTheLoggedInUser() {
        // The params map is empty, so the list only comes back if the presenter adds the logged-in
        // token itself.
        login();
        collectList();
        assertEquals(1, reply.what);
        BasisBean<List<CollectListModel>> bean = (BasisBean<List<CollectListModel>>) reply.obj;
        assertEquals("200", bean.getCode());
        assertNotNull(bean.getData().get(0).title);
    }

    @Test
    public void unreachableServerSendsTheFailureWhat() {
        // With the server stopped, what 2 arrives with a null obj.
        server.stop();
        collectList();
        assertEquals(2, reply.what);
        assertNull(reply.obj);
    }
}
