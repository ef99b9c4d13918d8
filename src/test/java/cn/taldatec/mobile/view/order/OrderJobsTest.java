/*
 * Drives booking and paying end to end: the order form and its passenger rows, the passenger
 * editor and its checks, submitting to the server, both payment routes and the order detail. Each
 * test registers its own member through logIn and opens activities directly with Robolectric.
 * Dialogs and pickers are reached by searching the view tree for a clickable view whose shown text
 * matches. Orders are either booked through the form or posted straight to the server with
 * bookOrder, and the tests read them back with the member's token.
 */
package cn.taldatec.mobile.view.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.Scanner;

import cn.taldatec.mobile.AppHost;
import cn.taldatec.mobile.AppTestBase;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.user.LoginActivity;
import cn.taldatec.mobile.view.user.MyOrderListActivity;
import cn.taldatec.mobile.view.user.PaymentActivity;
import cn.taldatec.mobile.wxapi.WXPayEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10 to 13: passengers, submitting the order, paying it, the order's detail. */
public class OrderJobsTest extends AppTestBase {
    /**
     * Used as a passenger's card number by both the editor test and bookOrder, and expected back
     * in the order detail.
     */
    private static final String ID_CARD = "11010519491231002X";

    @Test
    public void passengerRowOpensEditPassengerWhosePickersComeFromBaseDataAndIsFilledBack() throws Exception {
        logIn("13900000010", "secret123");
        OrderEditActivity order = open(OrderEditActivity.class, bookingIntent(0, 1, 1));
        // One adult and one child give two passenger rows, labelled in that order.
        waitFor(() -> list(order).getChildCount() == 2);
        assertEquals("成人1\n填写旅客信息\n", AppHost.texts(list(order).getChildAt(0)));
        assertEquals("儿童1\n填写旅客信息\n", AppHost.texts(list(order).getChildAt(1)));

        EditPassengerActivity edit = editRow(order, 0);
        edit.getBinding().nationality.performClick();
        // The picker dialogs list what the editor loaded: eight nationalities and five card types.
        assertEquals(8, rows(ShadowDialog.getLatestDialog()));
        click(ShadowDialog.getLatestDialog(), "中国");
        edit.getBinding().cardType.performClick();
        assertEquals(5, rows(ShadowDialog.getLatestDialog()));
        click(ShadowDialog.getLatestDialog(), "身份证");
        pickBirthday(edit, 1949, 12, 31);
        assertEquals("1949-12-31", edit.getBinding().birthday.getText().toString());
        edit.getBinding().name.setText("张三");
        edit.getBinding().cardNumber.setText(ID_CARD);
        edit.getBinding().mobile.setText("13911112222");
        edit.getBinding().btnDetermine.performClick();
        assertTrue(edit.isFinishing());
        // Confirming closes the editor and writes the passenger back into row 0 of the form; row 1
        // stays untouched.
        waitFor(() -> AppHost.texts(list(order).getChildAt(0)).equals("成人1\n张三\n"));
        assertEquals("儿童1\n填写旅客信息\n", AppHost.texts(list(order).getChildAt(1)));
    }

    @Test
    public void nextStepChecksTheFormThenBooksTheOrderAndOpensPayment() throws Exception {
        String token = logIn("13900000011", "secret123");
        OrderEditActivity order = open(OrderEditActivity.class, bookingIntent(0, 1, 1));
        waitFor(() -> list(order).getChildCount() == 2);
        fillPassenger(order, 0, "李雷", "13911113333");
        fillPassenger(order, 1, "李小雷", "13911114444");
        order.getBinding().textContactTel.setText("13800138000");
        order.getBinding().textContactEmail.setText("lilei@example.com");
        // With everything but the contact name filled, next step must stop at that one missing
        // field.
        nextStep(order, "联系人姓名不能为空");
        order.getBinding().textContactName.setText("李雷");
        clickable(order.getBinding().nextStep, "下一步").performClick();
        // peek, not get, so the intent stays queued for the read on the next line.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent payment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // 5960 is one adult and one child at 2680 each plus the 600 make-up for the odd adult:
        // 2680 × 2 + 600.
        assertEquals("5960", payment.getStringExtra(PaymentActivity.TOTAL_PRICE));
        // The order is read back from the server with the same token, proving what was stored and
        // not only what the app passed on.
        JSONObject held = JSON.parseObject(call(token, "GET", "/m/order?id=" + payment.getStringExtra(PaymentActivity.ORDER_ID), null)).getJSONObject("Response");
        assertEquals("李雷", held.getString("contactName"));
        assertEquals("13800138000", held.getString("contactTel"));
        assertEquals(5960, held.getIntValue("totalFee"));
        assertEquals("李雷", held.getJSONArray("contacts").getJSONObject(0).getString("name"));
        assertEquals("13911114444", held.getJSONArray("contacts").getJSONObject(1).getString("mobile"));
        // The second contact is the child, whose type is 2.
        assertEquals(2, held.getJSONArray("contacts").getJSONObject(1).getIntValue("type"));
    }

    @Test
    public void editPassengerChecksEachFieldInTurn() throws Exception {
        logIn("13900000012", "secret123");
        OrderEditActivity order = open(OrderEditActivity.class, bookingIntent(0, 1, 0));
        waitFor(() -> list(order).getChildCount() == 1);
        EditPassengerActivity edit = editRow(order, 0);
        // Each press shows the toast for the first failing field and keeps the editor open; the
        // fields are then filled one at a time in the order the checks run: name, birthday, card
        // number, mobile, nationality, card type, then the card number's format.
        determine(edit, "姓名不能为空");
        edit.getBinding().name.setText("王五");
        determine(edit, "出生日期不能为空");
        // Year 0 confirms the picker as it opened, which the editor rejects at once with the toast
        // that a birthday cannot be after today; the dialog is then dismissed by hand.
        pickBirthday(edit, 0, 0, 0);
        assertEquals("出生日期不能在当天之后", lastToast());
        ShadowDialog.getLatestDialog().dismiss();
        pickBirthday(edit, 1990, 5, 6);
        determine(edit, "证件号码不能为空");
        // This number passes the empty check but fails the format check that runs once the card
        // type is chosen.
        edit.getBinding().cardNumber.setText("310101199005060000");
        determine(edit, "手机号码不能为空");
        edit.getBinding().mobile.setText("1391111");
        // A seven-digit mobile fails the format check.
        determine(edit, "请输入正确的手机号");
        edit.getBinding().mobile.setText("13911115555");
        determine(edit, "国籍不能为空");
        edit.getBinding().nationality.performClick();
        click(ShadowDialog.getLatestDialog(), "中国");
        determine(edit, "请选择证件类型");
        edit.getBinding().cardType.performClick();
        click(ShadowDialog.getLatestDialog(), "身份证");
        determine(edit, "请输入正确的证件号码");

        // Overseas: an English name is needed, the card type and the ID card check are not.
        OrderEditActivity abroad = open(OrderEditActivity.class, bookingIntent(1, 1, 0));
        waitFor(() -> list(abroad).getChildCount() == 1);
        edit = editRow(abroad, 0);
        edit.getBinding().name.setText("王五");
        determine(edit, "出境英文姓名不能为空");
        edit.getBinding().engName.setText("王五");
        // An English name written in Chinese characters is rejected.
        determine(edit, "请输入英文名称");
        edit.getBinding().engName.setText("WANG WU");
        pickBirthday(edit, 1990, 5, 6);
        edit.getBinding().cardNumber.setText("E00000001");
        edit.getBinding().mobile.setText("13911115555");
        edit.getBinding().nationality.performClick();
        click(ShadowDialog.getLatestDialog(), "中国");
        edit.getBinding().btnDetermine.performClick();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void nextStepChecksLogInContactAgreementAndPassengers() throws Exception {
        // Not logged in: the first press toasts a login request and opens LoginActivity.
        OrderEditActivity order = open(OrderEditActivity.class, bookingIntent(0, 1, 0));
        waitFor(() -> list(order).getChildCount() == 1);
        nextStep(order, "请先登录。");
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        logIn("13900000013", "secret123");
        order.getBinding().textContactName.setText("韩梅梅");
        nextStep(order, "联系人手机号不能为空");
        order.getBinding().textContactTel.setText("12345");
        nextStep(order, "请输入正确的手机号");
        order.getBinding().textContactTel.setText("13800138000");
        nextStep(order, "联系人邮箱不能为空");
        order.getBinding().textContactEmail.setText("hmm@");
        nextStep(order, "请输入正确的邮箱号");
        order.getBinding().textContactEmail.setText("hmm@example.com");
        // layoutChecked toggles the agreement: the first tap unchecks it and draws the
        // reading-notice toast, the second checks it again.
        order.getBinding().layoutChecked.performClick();
        nextStep(order, "请确认您已阅读预订须知");
        order.getBinding().layoutChecked.performClick();
        nextStep(order, "请完成填写出行人信息");
        // Idling first lets any queued start happen, so the assert proves nothing started after
        // the passenger check failed.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aRecreatedOrderFormStillChecksItsPassengers() throws Exception {
        logIn("13900000018", "secret123");
        ActivityController<OrderEditActivity> first = Robolectric.buildActivity(OrderEditActivity.class, bookingIntent(0, 1, 0)).setup();
        waitFor(() -> list(first.get()).getChildCount() == 1);
        Bundle saved = new Bundle();
        // The first form is saved through pause, saveInstanceState and stop, and a second form is
        // built from that bundle.
        first.pause().saveInstanceState(saved).stop();

        OrderEditActivity order = Robolectric.buildActivity(OrderEditActivity.class, bookingIntent(0, 1, 0)).setup(saved).get();
        waitFor(() -> list(order).getChildCount() == 1);
        order.getBinding().textContactName.setText("韩梅梅");
        order.getBinding().textContactTel.setText("13800138000");
        order.getBinding().textContactEmail.setText("hmm@example.com");
        // The restored form must still find its passenger unfilled and refuse to go on.
        nextStep(order, "请完成填写出行人信息");
    }

    @Test
    public void weChatPayUnpaidEndsTheLoadingAndStaysOnThePayPage() throws Exception {
        PaymentActivity pay = payment("13900000015");
        assertTrue(AppHost.texts(pay.getWindow().getDecorView()).contains("5960"));
        goPay(pay);
        // The WeChat result screen finishes itself; with the default gateway the order stays
        // unpaid and the pay page remains.
        WXPayEntryActivity result = started(WXPayEntryActivity.class);
        assertTrue(result.isFinishing());
        assertPayPageStays(pay);
    }

    @Test
    public void alipayUnpaidToastsAndStaysOnThePayPage() throws Exception {
        PaymentActivity pay = payment("13900000016");
        // Selecting the Alipay row switches the route; unpaid, it ends in a failure toast rather
        // than a started screen.
        pay.findViewById(R.id.layout_alipay).performClick();
        goPay(pay);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertPayPageStays(pay);
    }

    @Test
    public void paidShowsTheSuccessViewWhoseMyOrdersLeavesThePayPage() throws Exception {
        PaymentActivity pay = payment("13900000017");
        String orderId = pay.getIntent().getStringExtra(PaymentActivity.ORDER_ID);
        // The gateway answers 0 only for a prepay id starting with wx, the order id and -5960, and
        // -1 for anything else; the finally puts the unpaid gateway back so later tests see it.
        WXAPIFactory.gateway = req -> req.prepayId.startsWith("wx" + orderId + "-5960") ? 0 : -1;
        try {
            goPay(pay);
            started(WXPayEntryActivity.class);
        } finally {
            WXAPIFactory.gateway = WXAPIFactory.UNPAID;
        }
        // On success the continue and my-orders buttons show, the pay button hides and the loading
        // dialog is gone.
        waitFor(() -> pay.findViewById(R.id.btn_continue).isShown() && pay.findViewById(R.id.btn_orders).isShown());
        assertFalse(pay.findViewById(R.id.btn_go_pay).isShown());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        pay.findViewById(R.id.btn_orders).performClick();
        started(MyOrderListActivity.class);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void orderDetailFromMyOrdersShowsTheOrderAndEachPassengersOwnMobile() throws Exception {
        String token = logIn("13900000014", "secret123");
        // Booked straight on the server, so the detail must show exactly what bookOrder sent.
        String id = bookOrder(token);
        MyOrderListActivity orders = open(MyOrderListActivity.class, new Intent());
        waitFor(() -> orders.getBinding().orderList.getChildCount() == 1);
        orders.getBinding().orderList.getChildAt(0).performClick();
        OrderDetailActivity detail = started(OrderDetailActivity.class);
        waitFor(() -> detail.getBinding().listPassenger.getChildCount() == 2 && detail.getBinding().recyclerview.getChildCount() == 2);
        String shown = AppHost.texts(detail.getWindow().getDecorView());
        // Each string must appear somewhere on the screen: product, cities, the date five days
        // out, today's date followed by a space, head count, total, order id, contact, included
        // costs, cancellation terms and the passport entries.
        for (String s : new String[]{"三亚亚龙湾机票+酒店4天3晚", "上海", "三亚", LocalDate.now().plusDays(5).toString(), LocalDate.now() + " ", "2人", "¥5960", id,
                "韩梅梅", "13800138000", "hmm@example.com", "费用包含", "出发前7天可免费取消", "护照", "E00000002"})
            assertTrue(s + " in " + shown, shown.contains(s));
        String first = AppHost.texts(detail.getBinding().listPassenger.getChildAt(0));
        String second = AppHost.texts(detail.getBinding().listPassenger.getChildAt(1));
        assertTrue(first, first.contains("周杰") && first.contains(ID_CARD) && first.contains("13911116666"));
        // The second row must show its own number and not the first passenger's.
        assertTrue(second, second.contains("周小杰") && second.contains("13911117777") && !second.contains("13911116666"));
    }

    // ---- helpers ----

    /** The eight extras BookingEditView's OK sends, for timetable 201 of product 2 (2680 a head, make-up 600). */
    private static Intent bookingIntent(int overseas, int adults, int children) {
        // The total is 2680.0 × heads plus 600 when the adult count is odd, concatenated as a
        // double: (0, 1, 1) gives "5960.0" with make-up "600", while (0, 2, 0) gives "5360.0" with
        // an empty make-up.
        return new Intent(RuntimeEnvironment.getApplication(), OrderEditActivity.class)
                .putExtra(OrderEditActivity.ADULT_NUMBER, adults).putExtra(OrderEditActivity.CHILDEREN_NUMBER, children)
                .putExtra(OrderEditActivity.STYSTEM_TYPE, overseas).putExtra(OrderEditActivity.IS_PART, false)
                .putExtra(OrderEditActivity.TOTAL_PRICE, (2680.0 * (adults + children) + (adults % 2) * 600) + "")
                .putExtra(OrderEditActivity.MAKEUP_PRICE, adults % 2 == 1 ? "600" : "")
                .putExtra(OrderEditActivity.TIMETABLES_ID, "201").putExtra(OrderEditActivity.PRODUCT_ID, "2");
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView list(OrderEditActivity order) {
        return (RecyclerView) order.findViewById(R.id.list_passenger);
    }

    /** Taps the row and waits until EditPassengerActivity has loaded /m/baseData. */
    private static EditPassengerActivity editRow(OrderEditActivity order, int row) throws Exception {
        list(order).getChildAt(row).performClick();
        // started consumes the intent the tap queued; the editor's loading dialog is then the
        // latest dialog, and its closing marks the end of the load.
        EditPassengerActivity edit = started(EditPassengerActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return edit;
    }

    /** Fills a passenger with a passport through the form and its pickers. */
    private static void fillPassenger(OrderEditActivity order, int row, String name, String mobile) throws Exception {
        EditPassengerActivity edit = editRow(order, row);
        edit.getBinding().name.setText(name);
        pickBirthday(edit, 1980, 1, 2);
        edit.getBinding().nationality.performClick();
        click(ShadowDialog.getLatestDialog(), "中国");
        edit.getBinding().cardType.performClick();
        click(ShadowDialog.getLatestDialog(), "护照");
        // The card number is E plus the mobile without its first three digits, so each passenger's
        // passport differs.
        edit.getBinding().cardNumber.setText("E" + mobile.substring(3));
        edit.getBinding().mobile.setText(mobile);
        edit.getBinding().btnDetermine.performClick();
        // On a rejected form the assert message is the toast, which names the failing field.
        assertTrue(lastToast(), edit.isFinishing());
        waitFor(() -> AppHost.texts(list(order).getChildAt(row)).contains(name));
    }

    private static void determine(EditPassengerActivity edit, String toast) {
        edit.getBinding().btnDetermine.performClick();
        // Read straight after the click with no waiting, so the check must toast within the same
        // call.
        assertEquals(toast, lastToast());
        assertFalse(edit.isFinishing());
    }

    private static void nextStep(OrderEditActivity order, String toast) {
        // clickable returns null, and the call fails, if the button loses its listener or its
        // shown text.
        clickable(order.getBinding().nextStep, "下一步").performClick();
        assertEquals(toast, lastToast());
    }

    /** Opens the birthday picker, sets the date (year 0: keeps today) and confirms. */
    private static void pickBirthday(EditPassengerActivity edit, int year, int month, int day) throws Exception {
        edit.getBinding().birthday.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, hence month - 1; a year of 0 or less leaves the date the
        // picker opened with.
        if (year > 0) find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(year, month - 1, day);
        click(picker, "确定");
    }

    private static int rows(Dialog dialog) {
        // Counts the adapter's items, not laid-out rows, so rows off screen still count.
        return find(dialog.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount();
    }

    /** Clicks the clickable view of the dialog that shows exactly this text. */
    private static void click(Dialog dialog, String text) throws Exception {
        View root = dialog.getWindow().getDecorView();
        // The dialog's list may still be loading, so the wait lasts until a matching view exists;
        // idling after the click lets the dialog's handling finish.
        waitFor(() -> clickable(root, text) != null);
        clickable(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View clickable(View view, String text) {
        // The view is tested before its children, so a clickable container whose whole text equals
        // the text wins; since texts puts each line on its own, a container showing more than one
        // line never matches a one-line text.
        if (view.hasOnClickListeners() && AppHost.texts(view).trim().equals(text)) return view;
        // Depth first in child order; the first match is returned, or null when there is none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The root itself can match; otherwise the first instance in depth-first order is
        // returned, or null.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** PaymentActivity as submitting opens it, for a new member's order booked on the server. */
    private static PaymentActivity payment(String phone) throws Exception {
        String id = bookOrder(logIn(phone, "secret123"));
        // The total is passed as 5960, matching the price bookOrder sent.
        return open(PaymentActivity.class, new Intent().putExtra(PaymentActivity.ORDER_ID, id).putExtra(PaymentActivity.TOTAL_PRICE, "5960"));
    }

    private static void goPay(PaymentActivity pay) throws Exception {
        pay.findViewById(R.id.btn_go_pay).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Either outcome ends the wait: WeChat starts its result screen, Alipay toasts; peek
        // leaves the intent for started to consume.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null);
    }

    private static void assertPayPageStays(PaymentActivity pay) throws Exception {
        // The loading dialog must end even though the payment failed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(pay.findViewById(R.id.btn_go_pay).isShown());
        assertFalse(pay.findViewById(R.id.btn_continue).isShown());
        assertFalse(pay.isFinishing());
    }

    /** Books one adult and one child (the server's answer: the new order's id). */
    private static String bookOrder(String token) throws Exception {
        // One adult and one child priced 5960 for timetable 201 of product 2, the child being type
        // 2 with a passport; the envelope's Response field holds the new order's id.
        return JSON.parseObject(call(token, "POST", "/m/bookOrder", "{\"contactName\":\"韩梅梅\",\"contactTel\":\"13800138000\","
                + "\"contactEmail\":\"hmm@example.com\",\"adultAmount\":1,\"childAmount\":1,\"price\":\"5960\",\"productId\":\"2\","
                + "\"productTimetableId\":\"201\",\"memo\":\"\",\"contacts\":[{\"name\":\"周杰\",\"gender\":1,\"type\":1,\"cardType\":1,"
                + "\"cardTypeName\":\"身份证\",\"idcardNumber\":\"" + ID_CARD + "\",\"mobile\":\"13911116666\",\"nationality\":\"CN\","
                + "\"nationalityName\":\"中国\",\"birthday\":\"1949-12-31\"},{\"name\":\"周小杰\",\"gender\":2,\"type\":2,\"cardType\":2,"
                + "\"cardTypeName\":\"护照\",\"idcardNumber\":\"E00000002\",\"mobile\":\"13911117777\",\"nationality\":\"CN\","
                + "\"nationalityName\":\"中国\",\"birthday\":\"2015-03-04\"}]}")).getString("Response");
    }

    /** A member call straight to the stub server; answers the envelope. */
    private static String call(String token, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        // The token goes in the Authorization header exactly as login returned it.
        c.setRequestProperty("Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        // The \A delimiter matches only the start of input, so next returns the whole body as one
        // token; an empty body makes next throw, and getInputStream throws on an error status,
        // failing the test.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
