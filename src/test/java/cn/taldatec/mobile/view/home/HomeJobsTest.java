/*
 * Drives the home screen against the server: the product list and its paging, the two tabs, the
 * departure-city popup, subscribing and the declaration link. Each test opens home through
 * AppHost.launch and waits for the first row. Row checks go through AppHost.texts, which joins
 * each shown TextView's trimmed text with newlines, so exact-text asserts depend on the row's view
 * order.
 */
package cn.taldatec.mobile.view.home;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.taldatec.mobile.AppHost;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.AppTestBase;
import cn.taldatec.mobile.view.home.view.HomeTypeTimeView;
import cn.taldatec.mobile.view.user.LoginActivity;
import cn.taldatec.mobile.view.web.WebActivity;

import com.selnetor.domain.model.home.TimetablesModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends AppTestBase {
    private HomeActivity home;
    private RecyclerView list;

    private void openHome() throws Exception {
        home = (HomeActivity) AppHost.launch();
        list = home.getBinding().listProduct;
        waitForRow(0, "东京富士山箱根五日游");
    }

    /** Waits until the list holds this many rows and all are laid out. */
    private void waitForRows(final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            // Both counts matter: the adapter may hold the rows before the RecyclerView has laid
            // them out as children, and the row helpers read children.
            public Boolean call() { return list.getAdapter().getItemCount() == count && list.getChildCount() == count; }
        });
    }

    private void waitForRow(final int row, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            // Checking the child count first keeps getChildAt from returning null while rows are
            // still being laid out.
            public Boolean call() { return list.getChildCount() > row && AppHost.texts(list.getChildAt(row)).contains(text); }
        });
    }

    private TextView rowView(int row, int id) {
        return (TextView) list.getChildAt(row).findViewById(id);
    }

    private void scrollToEnd() {
        // Scrolling the outer scroll view by the whole list height reaches the bottom, which is
        // how the tests ask for the next page.
        home.getBinding().scrollView.scrollTo(0, list.getHeight());
    }

    @Test
    public void listShowsTheDefaultCitysProductsWithTheirTimetablesThenNoMore() throws Exception {
        openHome();
        waitForRows(3);
        // The exact text fixes the row's order: supplier, price, market price, title, then each
        // departure date (today plus 10, 17 and 24 days) with its remaining stock, a stock of 0
        // included.
        assertEquals("供应商：沪上国际旅行社\n¥\n4999\n市场价\n¥6999\n东京富士山箱根五日游\n" + LocalDate.now().plusDays(10) + "\n余20\n"
                + LocalDate.now().plusDays(17) + "\n余0\n" + LocalDate.now().plusDays(24) + "\n余12\n", AppHost.texts(list.getChildAt(0)));
        // The market price is drawn struck through; the flag is tested as one bit because other
        // paint flags may be set too.
        assertTrue((rowView(0, R.id.tv_pre_price).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(AppHost.texts(list.getChildAt(2)).contains("千岛湖自驾两日套餐"));
        // One page only (3 < 20): reaching the end asks for no next page.
        scrollToEnd();
        waitForToast("没有更多产品啦");
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aRowsDatesHideWhenItHasNoneAndShowAgainWhenItHasSome() throws Exception {
        openHome();
        HomeTypeTimeView dates = (HomeTypeTimeView) list.getChildAt(0).findViewById(R.id.rl_left);
        // Copied before the view gets an empty list, so the original entries can be handed back
        // afterwards.
        List<TimetablesModel> timetables = new ArrayList<>(dates.getTimetablesModels());
        dates.setTimetablesModels(new ArrayList<TimetablesModel>());
        assertEquals(View.GONE, dates.getVisibility());
        dates.setTimetablesModels(timetables);
        assertEquals(View.VISIBLE, dates.getVisibility());
        // Lets work queued on the main looper finish before the date text is read.
        shadowOf(home.getMainLooper()).idle();
        assertTrue(AppHost.texts(dates).contains("余20"));
    }

    @Test
    public void loadMoreAppendsTheNextPageWhileThereIsOne() throws Exception {
        openHome();
        home.getBinding().lookBack.performClick();
        waitForRows(20);
        // Cleared so the later wait cannot match a toast left over from an earlier step.
        ShadowToast.reset();
        scrollToEnd();
        waitForRows(21);
        // Row 0 is still the first page's first product, so the extra row was appended rather than
        // the list replaced.
        assertTrue(AppHost.texts(list.getChildAt(0)).contains("邮轮日韩六日游"));
        scrollToEnd();
        waitForToast("没有更多产品啦");
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void pastEventsTabAndBack() throws Exception {
        openHome();
        TextView hint = (TextView) home.findViewById(R.id.hint_view);
        assertEquals("超值尾单，限时抢购", hint.getText().toString());
        home.getBinding().lookBack.performClick();
        waitForRow(0, "邮轮日韩六日游");
        assertTrue(AppHost.texts(list.getChildAt(1)).contains("黄山西递宏村三日游"));
        // The past-events tab swaps the hint, moves the arrow from left to center, and gives its
        // rows a subscribe button in place of the dates.
        assertEquals("往期线路，预约后有新团将通知您", hint.getText().toString());
        assertEquals(View.INVISIBLE, home.getBinding().leftArrows.getVisibility());
        assertEquals(View.VISIBLE, home.getBinding().centerArrows.getVisibility());
        assertTrue(home.getBinding().lookBack.isSelected());
        assertEquals(View.VISIBLE, rowView(0, R.id.btn_yuyue).getVisibility());
        assertEquals("免费预约,等短信!", rowView(0, R.id.btn_yuyue).getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.rl_left).getVisibility());

        // Going back to the first tab must restore each of those states.
        home.getBinding().panicBuying.performClick();
        waitForRow(0, "东京富士山箱根五日游");
        assertEquals("超值尾单，限时抢购", hint.getText().toString());
        assertEquals(View.VISIBLE, home.getBinding().leftArrows.getVisibility());
        assertEquals(View.INVISIBLE, home.getBinding().centerArrows.getVisibility());
        assertEquals(View.GONE, rowView(0, R.id.btn_yuyue).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.rl_left).getVisibility());
    }

    @Test
    public void departureCityPopupListsTheServersCitiesAndPickingOneReloads() throws Exception {
        openHome();
        assertEquals("上海出发", home.getBinding().start.getText().toString());
        home.getBinding().startSh.performClick();
        // The popup is the latest one the application shadow saw; its city rows load from the
        // server, hence the wait for three.
        final PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        final RecyclerView cities = (RecyclerView) popup.getContentView().findViewById(R.id.search_tab_list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return cities.getChildCount() == 3; }
        });
        assertEquals("上海\n北京\n广州\n", AppHost.texts(cities));
        assertTrue(cities.getChildAt(0).findViewById(R.id.text_tab).isSelected());
        cities.getChildAt(1).performClick();
        assertFalse(popup.isShowing());
        waitForRow(0, "普吉岛皇帝岛六日游");
        waitForRows(1);
        assertEquals("北京出发", home.getBinding().start.getText().toString());
    }

    @Test
    public void subscribeAsksForLoginThenMarksTheRowFromTheServer() throws Exception {
        openHome();
        home.getBinding().lookBack.performClick();
        waitForRow(0, "邮轮日韩六日游");
        rowView(0, R.id.btn_yuyue).performClick();
        // Without a token the tap opens the login screen and toasts a login request instead of
        // subscribing.
        started(LoginActivity.class);
        waitForToast("请先登录。");

        // logIn stores the token in the app's cache, so the next tap on the same row goes through
        // without reopening anything.
        logIn("13900000009", "secret123");
        rowView(0, R.id.btn_yuyue).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return AppHost.texts(home.getWindow().getDecorView()).contains("预约成功，有新团时将通知您"); }
        });
        waitForRow(0, "已预约");

        // Kept by reference: the wait compares identity, so it passes only once the refresh hands
        // the adapter a new list, not the same list changed in place.
        final List<?> before = home.getViewModel().productAdapter.getProductList();
        home.getBinding().refresh.startRefresh();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return home.getViewModel().productAdapter.getProductList() != before && home.getViewModel().productAdapter.getItemCount() > 0; }
        });
        // The subscribed flag now comes from the server's fresh answer rather than from the row's
        // earlier change.
        assertTrue(home.getViewModel().productAdapter.getProductList().get(0).getSubscribed());
        waitForRow(0, "已预约");
    }

    @Test
    public void declarationOpensTheWebPage() throws Exception {
        openHome();
        // The declaration link opens WebActivity, and the test checks the address its WebView
        // loaded last.
        home.getBinding().dueToThat.performClick();
        WebActivity web = started(WebActivity.class);
        assertEquals("http://app.example/declaration.html", shadowOf(web.getBinding().webView).getLastLoadedUrl());
    }
}
