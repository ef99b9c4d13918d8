/*
 * Robolectric tests of the product detail screen, opened from a home row or built straight from a
 * product id, covering the picture banner, sharing, timetable choice, the booking popup and the
 * stepper view. Every check on shown content comes after row or waitForText, which poll through
 * waitFor until laid-out views hold a text, so the server's answer is on screen before anything is
 * asserted. The booking tests reach the popup through popup(), which takes the latest popup window
 * Robolectric recorded and demands that it is showing. tap requires an enabled button and then
 * idles the main looper 200 ms, so a delayed re-enable has run before the next tap.
 */
package cn.taldatec.mobile.view.product;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import cn.taldatec.mobile.AppHost;
import cn.taldatec.mobile.AppTestBase;
import cn.taldatec.mobile.BindingBookingEditView;
import cn.taldatec.mobile.BindingProductOtherInfo;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.databinding.IncludeNextStepBinding;
import cn.taldatec.mobile.view.home.HomeActivity;
import cn.taldatec.mobile.view.order.OrderEditActivity;
import cn.taldatec.mobile.view.product.fragment.ProductInfoDataFragment;
import cn.taldatec.mobile.view.product.view.BookingEditView;

import com.selnetor.common.view.AddAndSubView;
import com.selnetor.domain.model.product.ProductInfoModel;
import com.selnetor.domain.model.product.ProductTimetablesModel;
import com.umeng.socialize.ShareAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 to 9: product detail, pictures, share and booking. */
public class ProductJobsTest extends AppTestBase {
    /**
     * Every text check in this class goes through this one helper, and its result is only ever
     * searched with contains.
     */
    private static String texts(View view) {
        return AppHost.texts(view);
    }

    /** Waits until the list has laid out a row showing text, and returns the last such row. */
    private static View row(final RecyclerView list, final String text) throws Exception {
        // A one-element array lets the anonymous Callable write the row it finds, since captured
        // locals must be effectively final.
        final View[] found = new View[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The loop does not stop at a match, so the last laid-out matching row wins. Only
                // children attached to the RecyclerView are searched, so a row scrolled out of
                // view is never found.
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    private static void waitForText(final View view, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return texts(view).contains(text); }
        });
    }

    /** ProductInfoActivity as a home row opens it, once the server's answer is shown. */
    private static ProductInfoActivity detail(int id, String timetableTitle) throws Exception {
        ProductInfoModel product = new ProductInfoModel();
        product.setId(id);
        // The intent carries a model holding nothing but the id. The titles and timetables the
        // tests look for must come from the server's answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class).putExtra(ProductInfoActivity.PRODUCT, product);
        // setup() takes the activity through create, start, resume and visible, so the data
        // fragment and its list exist before the polling starts.
        ProductInfoActivity activity = Robolectric.buildActivity(ProductInfoActivity.class, intent).setup().get();
        // Returning only after this row shows lets every caller assume that the server's data is
        // already bound.
        row(timetables(activity), timetableTitle);
        return activity;
    }

    private static RecyclerView timetables(ProductInfoActivity activity) {
        // The fragment is looked up by its tag string, and the cast fails if that tag ever holds
        // another fragment type.
        return ((ProductInfoDataFragment) activity.getFragment("ProductInfoDataFragment")).getBinding().listProduct;
    }

    /** A user's tap: only an enabled button takes it; its 150 ms re-enabling then runs. */
    private static void tap(View button) {
        // Refusing a disabled button keeps a test from passing through a click that a user could
        // not make.
        assertTrue("tapped a disabled button", button.isEnabled());
        button.performClick();
        // 200 ms of main-looper time is more than the 150 ms re-enable delay, so a button disabled
        // by the click is usable again afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static View plus(AddAndSubView v) { return v.findViewWithTag("+"); }

    private static View minus(AddAndSubView v) { return v.findViewWithTag("-"); }

    private static BindingBookingEditView popup() {
        // This is the last popup shown anywhere in the app. If none was ever shown it is null, and
        // the next line then throws a NullPointerException instead of failing the assertion.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return DataBindingUtil.getBinding(window.getContentView());
    }

    private static View ok(BindingBookingEditView booking) {
        // The confirm button lives in an included layout with its own binding, so it is reached
        // through that include's root id next_step.
        return DataBindingUtil.<IncludeNextStepBinding>getBinding(booking.getRoot().findViewById(R.id.next_step)).btnNextStep;
    }

    @Test
    public void homeRowOpensTheDetailFilledFromTheServer() throws Exception {
        HomeActivity home = (HomeActivity) AppHost.launch();
        row(home.getBinding().listProduct, "东京富士山箱根五日游").performClick();
        ProductInfoActivity detail = started(ProductInfoActivity.class);
        // The id travels as a serializable extra under "product", the same key that detail() fills
        // through ProductInfoActivity.PRODUCT.
        assertEquals(1, ((ProductInfoModel) detail.getIntent().getSerializableExtra("product")).getId());
        row(timetables(detail), "豪华团");
        // One dump of the whole window is taken, so every expected string is checked against the
        // same snapshot, and a failure prints it.
        String shown = texts(detail.getWindow().getDecorView());
        for (String s : new String[]{"供应商：沪上国际旅行社", "东京富士山箱根五日游", "团队游", "上海", "¥6999", "4999",
                "标准团", "出发 | 剩余20", "出发 | 剩余0", "出发 | 剩余12", "富士山五合目", "费用包含", "往返经济舱机票", "签证须知"}) {
            assertTrue(s + " missing in\n" + shown, shown.contains(s));
        }
        // Product 1 has three timetables (标准团, 豪华团 and the sold-out one) and three banner
        // pictures.
        assertEquals(3, timetables(detail).getAdapter().getItemCount());
        assertEquals(3, detail.getBinding().convenientBanner.getViewPager().getAdapter().getCount());

        // An extra starts expanded; a tap on its title collapses it, another expands it again.
        View extra = row(detail.getBinding().listProductOtherInfo, "费用不含");
        BindingProductOtherInfo binding = DataBindingUtil.getBinding(extra);
        String hint = detail.getString(R.string.click_expand);
        binding.layoutTitle.performClick();
        // When collapsed, the extra shows the click_expand hint in place of its content, so the
        // content text 单房差 disappears.
        waitForText(extra, hint);
        assertFalse(texts(extra).contains("单房差"));
        binding.layoutTitle.performClick();
        waitForText(extra, "单房差");
        assertFalse(texts(extra).contains(hint));
    }

    @Test
    public void bannerTapShowsThatPictureFullScreenAndATapGoesBack() throws Exception {
        ProductInfoActivity detail = detail(1, "豪华团");
        ViewPager pager = detail.getBinding().convenientBanner.getViewPager();
        // The pager jumps to index 1 without animation. Idling the looper then lets it scroll and
        // lay out, before currentPage reads the scroll position.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        currentPage(pager).performClick();

        ImageViewActivity pictures = started(ImageViewActivity.class);
        // "2/3" is the one-based position of index 1 among three pictures, so the full-screen view
        // opens on the picture that was tapped.
        waitForText(pictures.getBinding().tvFenzi, "2/3");
        ViewPager big = pictures.getBinding().convenientBanner.getViewPager();
        assertEquals(1, big.getCurrentItem());
        // The whole picture list is handed over under "bundle", not just the tapped picture.
        assertEquals(3, ((List<?>) pictures.getIntent().getSerializableExtra("bundle")).size());

        View page = currentPage(big);
        long t = SystemClock.uptimeMillis();
        // A raw down then up at the same point, 50 ms apart, is sent to the page, so the tap goes
        // through the touch handling path rather than performClick.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        final ImageViewActivity shown = pictures;
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return shown.isFinishing(); }
        });
    }

    /** The page the pager shows now. */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side at multiples of the pager width, so the page whose left edge
            // equals scrollX is the one on screen. For index 1 in a 1080-wide pager, both values
            // are 1080.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void shareHandsTheTitleToTheShareServiceWhichToasts() throws Exception {
        ProductInfoActivity detail = detail(1, "豪华团");
        detail.getBinding().btnShare.performClick();
        // The title handed to the share action is the product's name.
        assertEquals("东京富士山箱根五日游", ShareAction.last().title);
        waitForToast("分享成功啦");
    }

    @Test
    public void bookingAChosenTimetableOpensTheOrderFormWithTheCounts() throws Exception {
        ProductInfoActivity detail = detail(1, "豪华团");
        row(timetables(detail), "豪华团").performClick();
        detail.getBinding().btnSnapUp.performClick();
        BindingBookingEditView booking = popup();
        // 11198 is two adults at 5599 each. With a third adult the total is 3 × 5599 = 16797 plus
        // the 1000 make-up for an odd adult count, which gives 17797.
        waitForText(booking.getRoot(), "总价：¥11198");
        assertTrue(booking.textTitle.getText().toString().endsWith("出发 豪华团"));
        tap(plus(booking.adultNumber));
        waitForText(booking.getRoot(), "总价：¥17797");
        assertTrue(texts(booking.getRoot()).contains("补差价：¥1000"));
        tap(ok(booking));

        Bundle extras = started(OrderEditActivity.class).getIntent().getExtras();
        // The keys are read exactly as the order screen spells them, childerenNumber and
        // stystemType included.
        assertEquals(3, extras.getInt("adultNumber"));
        assertEquals(0, extras.getInt("childerenNumber"));
        assertEquals(1, extras.getInt("stystemType"));
        // The default of true means this check passes only if isPart is actually present and
        // false.
        assertFalse(extras.getBoolean("isPart", true));
        assertEquals("17797", extras.getString("totalPrice"));
        assertEquals("1000", extras.getString("makeupPrice"));
        // The chosen 豪华团 row is timetable 103.
        assertEquals("103", extras.getString("timetablesId"));
        assertEquals("1", extras.getString("productId"));
        // Confirming the booking also dismisses the popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aRecreatedDetailStillShowsItsTimetablesAndBooks() throws Exception {
        ProductInfoModel product = new ProductInfoModel();
        product.setId(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class).putExtra(ProductInfoActivity.PRODUCT, product);
        // The controller is kept so the first activity can be driven through pause, state saving
        // and stop, in the order the system uses.
        ActivityController<ProductInfoActivity> first = Robolectric.buildActivity(ProductInfoActivity.class, intent).setup();
        row(timetables(first.get()), "豪华团");
        Bundle saved = new Bundle();
        first.pause().saveInstanceState(saved).stop();

        // setup(saved) rebuilds the activity from the same intent and the saved bundle. The
        // rebuilt activity must load and price the timetables just as the first one did.
        ProductInfoActivity again = Robolectric.buildActivity(ProductInfoActivity.class, intent).setup(saved).get();
        row(timetables(again), "豪华团").performClick();
        again.getBinding().btnSnapUp.performClick();
        waitForText(popup().getRoot(), "总价：¥11198");
    }

    @Test
    public void onlyAValidTimetableCanBeChosenForBooking() throws Exception {
        // Product 4 has departed: no timetable is valid, so nothing is chosen.
        ProductInfoActivity departed = detail(4, "内舱双人间");
        row(timetables(departed), "内舱双人间").performClick();
        departed.getBinding().btnSnapUp.performClick();
        waitForToast("请求选择旅行产品");
        // A null here means this test never showed a popup at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // Product 1: the first (valid) timetable is chosen at the start; a sold-out row is refused,
        // another valid row is taken, and the sold-out row then leaves it chosen.
        ProductInfoActivity detail = detail(1, "豪华团");
        ProductInfoDataFragment data = (ProductInfoDataFragment) detail.getFragment("ProductInfoDataFragment");
        // With no tap yet, the first valid timetable, 101, is already selected.
        assertEquals(101, data.getSelectedModel().getId());
        RecyclerView list = timetables(detail);
        row(list, "剩余0").performClick();
        // Tapping the sold-out row leaves the selection where it was.
        assertEquals(101, data.getSelectedModel().getId());
        row(list, "剩余12").performClick();
        row(list, "剩余0").performClick();
        assertEquals(103, data.getSelectedModel().getId());
    }

    /** A timetable for the booking rules: price 100, make-up 50. */
    private static ProductTimetablesModel timetable(int unitType, int min, int max) {
        ProductTimetablesModel t = new ProductTimetablesModel();
        t.setId(9);
        t.setTitle("T");
        t.setPrice(100);
        t.setPriceDifference(50);
        t.setUnitType(unitType);
        t.setBookMinAmount(min);
        t.setBookMaxAmount(max);
        return t;
    }

    @Test
    public void bookingKeepsThePeopleWithinTheLimitsAndAddsTheMakeUpForAnOddAdultCount() throws Exception {
        ProductInfoActivity detail = detail(1, "豪华团");
        // Slot 0 records adults and slot 1 records children from the overridden btnNextStep. Both
        // stay 0 until the next step is actually taken.
        final int[] next = new int[2];
        BookingEditView view = new BookingEditView(detail) {
            @Override
            public void btnNextStep(int adults, int children) {
                next[0] = adults;
                next[1] = children;
            }
        };
        BindingBookingEditView b = view.bindingBookingEditView;
        AddAndSubView adults = b.adultNumber, children = b.childrenNumber;

        // Per person, minimum 3, maximum 8: adults start at the minimum, children at most twice the
        // adults and together with them at most 8.
        view.setModel(timetable(1, 3, 8));
        view.showPopupWindow();
        assertEquals(3, adults.getNum());
        // 3 adults × 100 = 300, plus the 50 make-up because 3 is odd, gives 350.
        assertEquals("350", view.getTotalPrice());
        assertEquals("50", view.getMakeupPrice());
        for (int i = 0; i < 5; i++) tap(plus(children));
        // 3 adults plus 5 children reach the maximum of 8, so the children's plus button turns
        // off.
        assertFalse(plus(children).isEnabled());
        assertEquals(5, children.getNum());
        tap(plus(adults));
        // 800 is eight people at 100: the fourth adult cut the children from 5 to 4 to stay at 8.
        // Four adults is an even count, so there is no make-up.
        assertEquals("800", view.getTotalPrice());
        assertEquals("", view.getMakeupPrice());
        tap(plus(adults));
        // 5 adults leave room for only 3 children.
        assertEquals(3, children.getNum());
        for (int i = 0; i < 3; i++) tap(plus(adults));
        assertFalse(plus(adults).isEnabled());
        // 8 adults fill the limit by themselves, so the children drop to 0 and cannot be raised.
        assertEquals(0, children.getNum());
        assertFalse(plus(children).isEnabled());
        // The stepper lets adults fall to 1 even though the minimum is 3; the minimum is only
        // enforced when confirming. 150 is one adult at 100 plus the odd-count make-up of 50.
        for (int i = 0; i < 7; i++) tap(minus(adults));
        assertFalse(minus(adults).isEnabled());
        assertEquals("150", view.getTotalPrice());
        tap(plus(children));
        tap(plus(children));
        // Children are capped at twice the adults, so one adult allows 2.
        assertFalse(plus(children).isEnabled());
        // This leaves one adult and one child, two people, below the minimum.
        tap(minus(children));

        // Two people under the minimum of 3: a toast, no next step; a third one goes on.
        b.getListener().onClickOk(null);
        waitForToast("最少预定人数3");
        assertEquals(0, next[0]);
        // The third person, a second child, brings the count to the minimum of 3.
        tap(plus(children));
        b.getListener().onClickOk(null);
        assertEquals(1, next[0]);
        assertEquals(2, next[1]);

        // A minimum of 1 starts at two adults; a unit that is a part (a room) takes no make-up.
        view.setModel(timetable(3, 1, 4));
        // Two adults at the start is more than the minimum of 1.
        assertEquals(2, adults.getNum());
        tap(minus(adults));
        // One adult is an odd count, yet unit type 3 still takes no make-up.
        assertEquals("", view.getMakeupPrice());
        final View childrenRow = children;
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return childrenRow.getVisibility() == View.GONE; }
        });
    }

    @Test
    public void aStepperShowsItsNumberAndSizesOnlyThatView() {
        AddAndSubView stepper = new AddAndSubView(RuntimeEnvironment.getApplication());
        // The number view is found by position (first child, its second child, then that one's
        // first child), so this depends on the stepper's layout structure.
        View number = ((ViewGroup) ((ViewGroup) stepper.getChildAt(0)).getChildAt(1)).getChildAt(0);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        stepper.measure(unspecified, unspecified);
        // Even with no size given by the parent, the number view measures to a non-zero height.
        assertTrue(number.getMeasuredHeight() > 0);

        int buttonWidth = plus(stepper).getLayoutParams().width;
        stepper.setEditTextLayoutWidth(300);
        stepper.setEditTextLayoutHeight(90);
        assertEquals(300, number.getLayoutParams().width);
        assertEquals(90, number.getLayoutParams().height);
        // Resizing the number view leaves the buttons' layout params alone.
        assertEquals(buttonWidth, plus(stepper).getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, minus(stepper).getLayoutParams().height);
    }
}
