/*
 * Robolectric tests for MainActivity's five tabs and the screens they open. TABS, LABELS and PAGES
 * line up by index: index j gives a tab's click target, its label, and a view shown only on that
 * tab's page. start builds the activity, and each click drains the main looper so posted work
 * finishes before assertions. pick and date drive the registration tab's state picker and date
 * dialogs.
 */
package com.NorlaVex.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.NorlaVex.futures.UI.Main.Home.HuangJinActivity;
import com.NorlaVex.futures.UI.Main.Home.ShenFenActivity;
import com.NorlaVex.futures.UI.Main.Home.ZiXunActivity;
import com.NorlaVex.futures.UI.Main.MainActivity;
import com.NorlaVex.futures.UI.Main.Member.PrivacyActivity;
import com.NorlaVex.futures.UI.Main.Member.UserAgreementActivity;
import com.NorlaVex.futures.UI.Main.Shopping.FaTieActivity;
import com.NorlaVex.futures.UI.Main.Shopping.NeiRongActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    static final int[] TABS = {R.id.cl_home, R.id.cl_reservation, R.id.cl_qrcode, R.id.cl_shopping, R.id.cl_member};
    static final int[] LABELS = {R.id.tv_home, R.id.tv_reservation, R.id.tv_reg_programme, R.id.tv_shopping, R.id.tv_member};
    static final int[] PAGES = {R.id.tv_zixun, R.id.rv_content, R.id.ll_screening, R.id.tv_fatie, R.id.tv_user_agreement};
    Activity a;

    void start(int tab) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // 0 starts without the extra to test the default page. Other callers pass MainActivity
        // constants such as MEMBER_FRAGMENT as FRAGMENT_TYPE.
        if (tab > 0) i.putExtra(MainActivity.FRAGMENT_TYPE, tab);
        a = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void assertTab(int tab) {
        for (int j = 0; j < TABS.length; j++) {
            // Only the selected tab's page view is shown and only its label is black; every other
            // label must be color_d2.
            assertEquals(j == tab, a.findViewById(PAGES[j]).isShown());
            int c = a.getColor(j == tab ? R.color.black : R.color.color_d2);
            assertEquals(c, ((TextView) a.findViewById(LABELS[j])).getCurrentTextColor());
        }
    }

    Intent open(int id, Class<?> cls) {
        click(id);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void tabsShowTheirPagesAndBackGoesHome() {
        start(0);
        assertTab(0);
        // Visits every other tab and ends back on home, checking the whole bar after each switch.
        for (int t : new int[]{1, 2, 3, 4, 0}) {
            click(TABS[t]);
            assertTab(t);
        }
        // Back on the main screen starts a CATEGORY_HOME intent instead of finishing the activity.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(a.isFinishing());
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        start(0);
        Intent z = open(R.id.tv_zixun, ZiXunActivity.class);
        assertEquals("黄金", z.getStringExtra("name"));
        assertEquals("黄金资讯", z.getStringExtra("title"));
        open(R.id.tv_shenfen, ShenFenActivity.class);
        open(R.id.tv_huangjin, HuangJinActivity.class);
    }

    @Test
    public void shoppingEntriesOpenPostAndTopics() {
        start(0);
        click(R.id.cl_shopping);
        // Topic i must open NeiRongActivity with names[i] as title and i as index.
        assertEquals("发帖", open(R.id.tv_fatie, FaTieActivity.class).getStringExtra("title"));
        int[] topics = {R.id.tv_topic_1, R.id.tv_topic_2, R.id.tv_topic_3, R.id.tv_topic_4, R.id.tv_topic_5};
        String[] names = {"黄金", "铂金", "白银", "足球", "网球"};
        for (int i = 0; i < 5; i++) {
            Intent n = open(topics[i], NeiRongActivity.class);
            assertEquals(names[i], n.getStringExtra("title"));
            assertEquals(i, n.getIntExtra("index", -1));
        }
    }

    @Test
    public void memberEntriesOpenAgreementAndPrivacy() {
        start(0);
        click(R.id.cl_member);
        open(R.id.tv_user_agreement, UserAgreementActivity.class);
        open(R.id.tv_privacy, PrivacyActivity.class);
    }

    @Test
    public void registrationTabFiltersAndResets() {
        start(0);
        click(R.id.cl_qrcode);
        View panel = a.findViewById(R.id.cl_screening);
        // ll_screening toggles the filter panel. The first click shows it, the second hides it,
        // and the third shows it again for the steps below.
        click(R.id.ll_screening);
        assertTrue(panel.isShown());
        click(R.id.ll_screening);
        assertFalse(panel.isShown());
        click(R.id.ll_screening);
        assertEquals("审核中", pick(0));
        // DatePickerDialog months are zero-based, so month 4 with day 6 shows 2020-05-06 and month
        // 0 shows 2021-01-02.
        date(R.id.ll_star_date, 2020, 4, 6);
        date(R.id.ll_end_date, 2021, 0, 2);
        assertEquals("2020-05-06", text(R.id.tv_stat_date));
        assertEquals("2021-01-02", text(R.id.tv_end_date));
        // Cancel resets the state and both dates to their placeholder strings.
        click(R.id.tv_cancel);
        assertCleared();
        pick(1);
        date(R.id.ll_end_date, 2021, 0, 2);
        SwipeRefreshLayout srf = a.findViewById(R.id.srf_content);
        // setRefreshing does not fire the refresh listener, so the listener is read by reflection
        // and called directly. The page must clear the filters and stop the spinner.
        srf.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srf, "mListener")).onRefresh();
        assertCleared();
        assertFalse(srf.isRefreshing());
        // Confirm closes the filter panel.
        click(R.id.tv_confirm);
        assertFalse(panel.isShown());
    }

    @Test
    public void pickerTakesTheCentredRow() {
        start(MainActivity.REG_PROGRAMME_FRAGMENT);
        // The number of rows scrolled decides which option is centred and confirmed. Cancelling a
        // picker leaves the last confirmed text in tv_state.
        assertEquals("已通过", pick(1));
        assertEquals("未通过", pick(5));
        click(R.id.ll_state);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
        assertEquals("未通过", text(R.id.tv_state));
    }

    @Test
    public void fragmentTypeOpensItsTab() {
        start(MainActivity.MEMBER_FRAGMENT);
        // Starting with MEMBER_FRAGMENT selects the fifth tab, and clicking that tab again keeps
        // it selected.
        assertTab(4);
        click(R.id.cl_member);
        assertTab(4);
    }

    String pick(int rows) {
        click(R.id.ll_state);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(R.id.rv_state);
        // Scrolls by whole row heights measured from the first child, then idles so the scroll
        // settles before confirm reads the centred row.
        rv.scrollBy(0, rows * rv.getChildAt(0).getHeight());
        idle();
        d.findViewById(R.id.tv_confirm).performClick();
        assertFalse(d.isShowing());
        return text(R.id.tv_state);
    }

    void date(int id, int y, int m, int day) {
        click(id);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate sets the picker, and the positive button delivers the date through the
        // dialog's callback as a user tap would.
        d.updateDate(y, m, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    void assertCleared() {
        // select_state and select_time are the placeholders shown when no state or date is chosen.
        assertEquals(a.getString(R.string.select_state), text(R.id.tv_state));
        assertEquals(a.getString(R.string.select_time), text(R.id.tv_stat_date));
        assertEquals(a.getString(R.string.select_time), text(R.id.tv_end_date));
    }
}
