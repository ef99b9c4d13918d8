/*
 * Checks the cold start: AppHost.launch follows the launcher to the screen it starts, which must
 * be home, listing the default city's products.
 */
package cn.taldatec.mobile;

import android.app.Activity;

import org.junit.Test;

import java.util.concurrent.Callable;

import cn.taldatec.mobile.view.home.HomeActivity;

import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestBase {
    @Test
    public void launcherShowsTheSplashThenHomeWithTheDefaultCitysProducts() throws Exception {
        final Activity screen = AppHost.launch();
        assertTrue(screen instanceof HomeActivity);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return AppHost.texts(screen.getWindow().getDecorView()).contains("东京富士山箱根五日游"); }
        });
        String shown = AppHost.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("上海出发") && shown.contains("三亚亚龙湾机票+酒店4天3晚"));
        // Absent because that product only appears after the departure city is switched.
        assertTrue(shown, !shown.contains("普吉岛"));
    }
}
