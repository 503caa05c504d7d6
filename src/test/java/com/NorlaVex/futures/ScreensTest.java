/*
 * Robolectric tests drive form screens that need no server: the role picker, course details and
 * booking, posting, post details and the map. Every action in the helpers is followed by running
 * the main looper's due tasks, so posted work and dialogs appear before the next assertion.
 * Results are read back from the latest dialog, the latest toast, view texts, or the resource a
 * background drawable was built from.
 */
package com.NorlaVex.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.NorlaVex.futures.UI.Main.Home.ShenFenActivity;
import com.NorlaVex.futures.UI.Main.Publication.*;
import com.NorlaVex.futures.UI.Main.Shopping.*;
import com.NorlaVex.futures.UI.MapActivity;
import com.NorlaVex.futures.UI.View.SelectDialog;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The intent names c and takes the extras of the given intent, so an intent from
     * getNextStartedActivity can be replayed as it is.
     */
    static <T extends Activity> T go(Class<T> c, Intent extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        T a = Robolectric.buildActivity(c, extras == null ? i : i.putExtras(extras)).setup().get();
        idle(0);
        return a;
    }

    /**
     * Runs tasks due within ms of looper time; 0 runs only what is already due.
     */
    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void click(View v) {
        v.performClick();
        idle(0);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The latest dialog must have a tv_dialog_button, and pressing it must finish the screen.
     */
    static void okFinishes(Activity a) {
        click(dialog().findViewById(R.id.tv_dialog_button));
        assertTrue(a.isFinishing());
    }

    /**
     * Takes id and text pairs, e.g. shows(a, R.id.tv_name, "n") checks one view; an odd count of
     * arguments throws.
     */
    static void shows(Activity a, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) {
            assertEquals(idText[i + 1], ((TextView) a.findViewById((Integer) idText[i])).getText().toString());
        }
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Gives the drawable resource id the view's background was created from, so tests compare it
     * with R.drawable values.
     */
    static int bg(Activity a, int id) {
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void pickRoleThenSubmit() {
        ShenFenActivity a = go(ShenFenActivity.class, null);
        click(a, R.id.ll_name);
        Dialog d = dialog();
        assertTrue(d instanceof SelectDialog);
        RecyclerView rv = d.findViewById(R.id.rv_state);
        // The picker shows three rows with 经销商 in the middle; after scrolling one row height and
        // letting 2 seconds of looper time pass, confirm gives 供货商, while an untouched confirm
        // gives 经销商 as the last test shows.
        assertEquals(3, rv.getChildCount());
        View mid = rv.getChildAt(1);
        assertEquals("经销商", ((TextView) mid).getText().toString());
        rv.smoothScrollBy(0, mid.getHeight());
        idle(2000);
        click(d.findViewById(R.id.tv_confirm));
        shows(a, R.id.tv_name, "供货商");
        type(a, R.id.ed_name, "张三");
        // A name without a phone is refused with a toast; with both filled, a dialog appears whose
        // button finishes the screen.
        click(a, R.id.tv_down);
        assertEquals("请将资料填写完整", toast());
        type(a, R.id.ed_phone, "13800000000");
        click(a, R.id.tv_down);
        okFinishes(a);
    }

    @Test
    public void courseOpensBooking() {
        InfoActivity a = go(InfoActivity.class, new Intent().putExtra("banji", "b").putExtra("qiulei", "q")
                .putExtra("name", "n").putExtra("jianjie", "j").putExtra("changdi", "c").putExtra("date", "d"));
        shows(a, R.id.tv_banji, "b", R.id.tv_qiulei, "q", R.id.tv_name, "n",
                R.id.tv_jianjie, "j", R.id.tv_weizhi, "c", R.id.tv_date, "d");
        click(a, R.id.tv_yuyue);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(YuYueActivity.class.getName(), next.getComponent().getClassName());
        shows(go(YuYueActivity.class, next), R.id.tv_name, "n", R.id.tv_jianjie, "j",
                R.id.tv_weizhi, "c", R.id.tv_banji_qiule, "b/q");
    }

    @Test
    public void bookingSwapsChoiceAndConfirms() {
        YuYueActivity a = go(YuYueActivity.class, null);
        int on = R.drawable.green_bg_1dp_r_8dp, off = R.drawable.white_8dp;
        // Exactly one of the two options has the on background; clicking the other swaps them.
        click(a, R.id.ll_2);
        assertEquals(off, bg(a, R.id.ll_1));
        assertEquals(on, bg(a, R.id.ll_2));
        click(a, R.id.ll_1);
        assertEquals(on, bg(a, R.id.ll_1));
        assertEquals(off, bg(a, R.id.ll_2));
        click(a, R.id.tv_yuyue);
        okFinishes(a);
    }

    @Test
    public void postMarksOneTopicAndSubmits() {
        FaTieActivity a = go(FaTieActivity.class, null);
        int[] ll = {R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5};
        click(a, R.id.ll_3);
        click(a, R.id.ll_1);
        // ll_3 was clicked first, yet only ll_1, clicked last, is blue: one topic is marked at a
        // time.
        for (int i = 0; i < 5; i++) {
            assertEquals(a.getColor(i == 0 ? R.color.blue : R.color.color_9b),
                    ((TextView) a.findViewById(ll[i])).getCurrentTextColor());
        }
        click(a, R.id.tv_tijiao);
        assertEquals("请填写内容", toast());
        type(a, R.id.editText, "你好");
        click(a, R.id.tv_tijiao);
        okFinishes(a);
    }

    @Test
    public void postDetailShowsTopicAndRefreshes() {
        // Index 2 selects this text and tag and hides the image; with no index the screen hides
        // cl_1 and shows the image instead.
        NeiRongActivity a = go(NeiRongActivity.class, new Intent().putExtra("index", 2));
        shows(a, R.id.tv_text, "测试 铂金", R.id.tv_biaoqian, "#白银");
        assertEquals(View.GONE, a.findViewById(R.id.iv_img).getVisibility());
        SwipeRefreshLayout srf = a.findViewById(R.id.srf_content);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srf, "mListener")).onRefresh();
        idle(0);
        assertEquals("已刷新", toast());
    }

    @Test
    public void mapShowsPlayServicesDialog() {
        go(MapActivity.class, null);
        assertTrue(dialog() instanceof AlertDialog);
        assertTrue(dialog().isShowing());
    }

    @Test
    public void unpickedRoleRefusedUntouchedPickFirstNoIndexImage() {
        ShenFenActivity a = go(ShenFenActivity.class, null);
        type(a, R.id.ed_name, "张三");
        type(a, R.id.ed_phone, "13800000000");
        click(a, R.id.ll_name);
        // Cancelling leaves no role picked, so even with name and phone filled the submit is
        // refused, and the picker dialog is no longer showing.
        click(dialog().findViewById(R.id.tv_cancel));
        click(a, R.id.tv_down);
        assertEquals("请将资料填写完整", toast());
        assertFalse(dialog().isShowing());
        click(a, R.id.ll_name);
        click(dialog().findViewById(R.id.tv_confirm));
        shows(a, R.id.tv_name, "经销商");
        NeiRongActivity n = go(NeiRongActivity.class, null);
        assertEquals(View.GONE, n.findViewById(R.id.cl_1).getVisibility());
        assertEquals(View.VISIBLE, n.findViewById(R.id.iv_img).getVisibility());
    }
}
