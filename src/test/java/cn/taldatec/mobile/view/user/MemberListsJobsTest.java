/*
 * Tests the member's order and subscription lists that the drawer opens, against the test server.
 * Fixtures are created through post with the token logIn answers, the app starts with launch, a
 * list page opens by a drawer button click, and rows waits until the RecyclerView holds the
 * expected count. The tests then check row texts, paging to the end, the blank view and its browse
 * button, cancelling a subscription and how the home list shows it afterwards.
 */
package cn.taldatec.mobile.view.user;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import cn.taldatec.mobile.AppTestBase;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.home.HomeActivity;
import cn.taldatec.mobile.view.order.OrderDetailActivity;

import com.selnetor.domain.model.order.OrdersInfoDataModel;

import static cn.taldatec.mobile.AppHost.launch;
import static cn.taldatec.mobile.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MemberListsJobsTest extends AppTestBase {

    /**
     * Besides status 200 it requires "Status":0 in the body, so a fixture the server rejects with
     * an envelope error fails here; the "\\A" delimiter makes Scanner read the whole body as one
     * token.
     */
    private static void post(String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", token);
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
        assertTrue(new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("\"Status\":0"));
    }

    private static <T extends Activity> T openFromDrawer(Activity home, int button, Class<T> type) {
        home.findViewById(button).performClick();
        // started, from AppTestBase, answers the activity of this type that the click started.
        return started(type);
    }

    private static void rows(final RecyclerView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            // Requires the adapter count and at least one laid-out child, so rows can be read
            // right after.
            public Boolean call() { return list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0; }
        });
    }

    @Test
    public void myOrdersPageThroughEveryOrderAndOpenTheDetail() throws Exception {
        String token = logIn("13800000021", "password21");
        // Twenty-one orders: the first one with two adults, every later one with a single adult.
        for (int i = 0; i < 21; i++) {
            post("/m/bookOrder", token, "{\"contactName\":\"张三\",\"contactTel\":\"13800000021\",\"contactEmail\":\"a@b.cn\",\"adultAmount\":" + (i == 0 ? 2 : 1)
                    + ",\"childAmount\":0,\"price\":2680,\"productId\":2,\"productTimetableId\":201,\"memo\":\"\",\"contacts\":[{\"name\":\"张三\",\"type\":1}]}");
        }
        Activity home = launch();
        MyOrderListActivity page = openFromDrawer(home, R.id.btn_my_order, MyOrderListActivity.class);
        final RecyclerView list = page.getBinding().orderList;
        // Only 20 of the 21 orders arrive with the first page.
        rows(list, 20);
        String first = texts(list.getChildAt(0));
        // The newest order comes first: ids start at 1001, so the 21st booking is 1021, with one
        // traveller and a departure five days from today.
        assertTrue(first, first.matches("订单编号\n1021\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\n三亚亚龙湾机票\\+酒店4天3晚\n出发日期\n"
                + java.time.LocalDate.now().plusDays(5) + "\n出行人数\n1人\n订单总额\n¥3280\n"));
        final android.widget.ImageView image = list.getChildAt(0).findViewById(R.id.image);
        // The product image loads asynchronously, so the test waits for a drawable.
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return image.getDrawable() != null; }
        });
        assertEquals(View.GONE, page.getBinding().layoutBlank.getVisibility());

        // Scrolling to the last loaded row makes the list load the next page, bringing the count
        // to 21.
        list.scrollToPosition(19);
        rows(list, 21);
        // At the end no further page exists, which is shown as a toast while the count stays 21.
        list.scrollToPosition(20);
        waitForToast("没有订单啦");
        assertEquals(21, list.getAdapter().getItemCount());

        // Position 20 holds the oldest order, 1001, the only one with two adults, so its total is
        // twice one adult's: 2 × 2680 = 5360.
        View last = list.getLayoutManager().findViewByPosition(20);
        assertTrue(texts(last), texts(last).contains("1001") && texts(last).contains("2人\n订单总额\n¥5360"));
        last.performClick();
        OrderDetailActivity detail = started(OrderDetailActivity.class);
        // The detail page gets the order as the serializable extra infoModel.
        assertEquals(1001, ((OrdersInfoDataModel) detail.getIntent().getSerializableExtra("infoModel")).getId());
    }

    @Test
    public void withNoOrdersOrSubscriptionsBothListsShowTheBlankViewAndGoBrowseReturnsHome() throws Exception {
        // This member gets no fixtures, so both lists load empty.
        logIn("13800000023", "password23");
        Activity home = launch();
        MyOrderListActivity orders = openFromDrawer(home, R.id.btn_my_order, MyOrderListActivity.class);
        final View blank = orders.getBinding().layoutBlank;
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return blank.getVisibility() == View.VISIBLE; }
        });
        // goBrowse finishes only the list page; home keeps running beneath it.
        orders.getBinding().goBrowse.performClick();
        assertTrue(orders.isFinishing());
        assertFalse(home.isFinishing());

        MySubscribeListActivity subscribes = openFromDrawer(home, R.id.btn_my_reservation, MySubscribeListActivity.class);
        final View blank2 = subscribes.getBinding().layoutBlank;
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return blank2.getVisibility() == View.VISIBLE; }
        });
    }

    @Test
    public void mySubscriptionsCancelOneThroughTheSwipeMenu() throws Exception {
        String token = logIn("13800000022", "password22");
        // Subscribes to products 4 and 5; each post checks for Status 0.
        post("/m/createSubscribe", token, "{\"id\":4,\"city\":\"上海\"}");
        post("/m/createSubscribe", token, "{\"id\":5,\"city\":\"上海\"}");
        HomeActivity home = (HomeActivity) launch();
        MySubscribeListActivity page = openFromDrawer(home, R.id.btn_my_reservation, MySubscribeListActivity.class);
        final RecyclerView list = page.getBinding().listSubscribe;
        rows(list, 2);
        String shownList = texts(list);
        assertTrue(shownList, shownList.contains("黄山西递宏村三日游") && shownList.contains("邮轮日韩六日游"));

        View row = list.getLayoutManager().findViewByPosition(0);
        // The cancel action sits in the first row's swipe menu; finding it by text clicks it
        // without a swipe.
        findText(row, "取消预约").performClick();
        // After cancelling, the list reloads with one row left.
        rows(list, 1);
        assertTrue(texts(list), texts(list).contains("邮轮日韩六日游") && !texts(list).contains("黄山西递宏村三日游"));

        page.finish();
        // Back on home, the test waits until its product list shows the cancelled product.
        home.findViewById(R.id.look_back).performClick();
        final RecyclerView homeList = home.findViewById(R.id.list_product);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return texts(homeList).contains("黄山西递宏村三日游"); }
        });
        // The cancelled product offers the free subscription again, while the one still subscribed
        // shows as subscribed.
        assertEquals("免费预约,等短信!", subscribeButton(homeList, "黄山西递宏村三日游"));
        assertEquals("已预约", subscribeButton(homeList, "邮轮日韩六日游"));
    }

    private static String subscribeButton(RecyclerView list, String title) {
        // Only laid-out rows are searched; null when no visible row contains the title.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) return ((TextView) list.getChildAt(i).findViewById(R.id.btn_yuyue)).getText().toString();
        }
        return null;
    }

    private static View findText(View view, String text) {
        // contentEquals compares the CharSequence directly, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
