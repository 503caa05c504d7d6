/*
 * Robolectric tests run the news list, article, gold quote and main publication screens against a
 * local MockWebServer, whose address each test puts into the api.host system property and restores
 * afterwards. The dispatcher records every requested URL in asked and then answers by path: gold
 * quotes priced with the request count so far, news entries built from the num and word query
 * parameters, four fixed items for paths ending in .mock/huangjin, and 404 for anything else. The
 * volatile hold and error switches let a test delay all answers behind a latch or turn them into
 * 500 errors. The default uncaught-exception handler collects throwables in crashes, and await
 * polls a condition while advancing the main looper.
 */
package com.NorlaVex.futures;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NorlaVex.futures.UI.Main.Home.DetailsActivity;
import com.NorlaVex.futures.UI.Main.Home.HuangJinActivity;
import com.NorlaVex.futures.UI.Main.Home.ZiXunActivity;
import com.NorlaVex.futures.UI.Main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * JUnit 4 makes a new instance for each test, so every test gets its own server, request log,
     * crash list and switches.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Written by the server's dispatcher threads and read by the test thread, hence a
     * copy-on-write list; it also holds requests whose answers are still waiting on hold.
     */
    private final List<HttpUrl> asked = new CopyOnWriteArrayList<>();
    /**
     * Read when the instance is built, before start overwrites the property, so stop can put the
     * earlier value back or clear the property when there was none.
     */
    private final String host = System.getProperty("api.host");
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();
    /**
     * Null lets answers go out at once; a latch makes each dispatch block until it is counted
     * down.
     */
    private volatile CountDownLatch hold;
    private volatile boolean error;

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                HttpUrl u = r.getRequestUrl();
                asked.add(u);
                String p = u.encodedPath(), body;
                try {
                    // The request is logged before this wait, so asked.size counts requests
                    // received even while their answers are held, and error answers are held too.
                    if (hold != null) hold.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                if (error) {
                    return new MockResponse().setResponseCode(500).setBody("{\"status\":\"101\",\"msg\":\"APPKEY错误\"}");
                } else if (p.equals("/gold/shgold")) {
                    // The price is the number of requests seen so far, counting this one: a
                    // screen's first gold fetch sees "1" and its reload sees "2" when nothing else
                    // was asked. Only the first of the three entries has a price.
                    body = "{'result':[{'typename':'黄金T+D','price':'" + asked.size() + "'},{'typename':'白银T+D'},{'typename':'Au99.99'}]}";
                } else if (p.equals("/generalnews/index")) {
                    int n = Integer.parseInt(u.queryParameter("num"));
                    StringBuilder b = new StringBuilder("{'newslist':[");
                    for (int i = 0; i < n; i++) {
                        String t = u.queryParameter("word") + n + "-" + i;
                        b.append(i > 0 ? "," : "").append("{'title':'" + t + "','url':'http://n/" + t + "'}");
                    }
                    body = b + "]}";
                } else if (p.endsWith(".mock/huangjin")) {
                    body = "{'data':[{'id':'1','title':'金价上涨'},{'id':'2','title':'支撑位450'},"
                            + "{'id':'3','title':'下看支撑位'},{'id':'4','title':'支撑与压力'}]}";
                } else {
                    return new MockResponse().setResponseCode(404);
                }
                // Bodies are written with single quotes and turned into JSON here, so no generated
                // title may contain an apostrophe.
                return new MockResponse().setBody(body.replace('\'', '"'));
            }
        });
        server.start();
        // Set only after the server has started; stop resets it to null.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        String url = server.url("/").toString();
        System.setProperty("api.host", url.substring(0, url.length() - 1));
    }

    @After
    public void stop() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(null);
        if (host == null) {
            System.clearProperty("api.host");
        } else {
            System.setProperty("api.host", host);
        }
        server.shutdown();
    }

    /**
     * Checks the condition first and returns at once if it holds; otherwise sleeps 20 ms of real
     * time for network threads, runs 50 ms of main-looper time for posted callbacks, and checks
     * again until about five seconds have passed, then fails if the last check was false.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(ok);
    }

    /**
     * The row must be laid out, or findViewHolderForAdapterPosition gives null and this throws;
     * that is why the awaits also wait for the holder.
     */
    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row, expects the click to have started DetailsActivity, and returns that intent
     * so its extras can be checked.
     */
    private static Intent tap(Activity a, RecyclerView rv, int row) {
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void newsListLoadsMoreWithDoubledNumReplacingAndOpensArticle() throws Exception {
        Intent in = new Intent().putExtra("name", "黄金").putExtra("title", "黄金资讯");
        ZiXunActivity a = Robolectric.buildActivity(ZiXunActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_content);
        await(() -> rv.getAdapter().getItemCount() == 10 && rv.findViewHolderForAdapterPosition(1) != null);
        assertEquals("黄金资讯", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("黄金10-1", text(rv, 1, R.id.tv_title));
        Intent next = tap(a, rv, 1);
        assertEquals("http://n/黄金10-1", next.getStringExtra("url"));
        assertEquals("黄金10-1", next.getStringExtra("title"));

        // Each load more asks for twice the previous num and the list is replaced, not appended:
        // num 20 gives 20 rows starting at 黄金20-0, and num 40 gives 40 rows.
        SmartRefreshLayout srl = a.findViewById(R.id.refreshLayout);
        assertTrue(srl.autoLoadMore());
        await(() -> rv.getAdapter().getItemCount() == 20 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("黄金20-0", text(rv, 0, R.id.tv_title));
        await(() -> srl.autoLoadMore());
        await(() -> rv.getAdapter().getItemCount() == 40);
        // Joins the num of every request in order with a trailing comma, so this also proves no
        // other request was made.
        assertEquals("10,20,40,", asked.stream().map(u -> u.queryParameter("num")).reduce("", (x, y) -> x + y + ","));
    }

    @Test
    public void articleShowsTitleAndLoadsUrl() {
        Intent in = new Intent().putExtra("title", "金价").putExtra("url", "http://n/1");
        DetailsActivity a = Robolectric.buildActivity(DetailsActivity.class, in).setup().get();
        assertEquals("金价", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://n/1", shadowOf((WebView) a.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    @Test
    public void goldQuotesListedAndLoadMoreRefetches() throws Exception {
        // Load more refetches the same path, so the price becomes 2 while the row count stays 3:
        // the list is replaced rather than grown.
        HuangJinActivity a = Robolectric.buildActivity(HuangJinActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_content);
        await(() -> rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("黄金T+D", text(rv, 0, R.id.tv_typename));
        assertEquals("1", text(rv, 0, R.id.tv_price));
        assertTrue(((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore());
        await(() -> rv.findViewHolderForAdapterPosition(0) != null && text(rv, 0, R.id.tv_price).equals("2"));
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void publicationTabListsQuotesAndUnfilteredItems() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking this view shows the fragment at index 1, which fetches both gold quotes and
        // news items.
        a.findViewById(R.id.cl_reservation).performClick();
        View v = a.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView quotes = v.findViewById(R.id.rv_content), items = v.findViewById(R.id.rv_item);
        // Of the four mocked items only two are listed: row 0 is id 1 and row 1 is id 4, which is
        // why its tap carries id=4 and that title.
        await(() -> quotes.getAdapter().getItemCount() == 3 && items.getAdapter().getItemCount() == 2
                && items.findViewHolderForAdapterPosition(1) != null);
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) quotes.getLayoutManager()).getOrientation());
        assertEquals("白银T+D", text(quotes, 1, R.id.tv_typename));
        assertEquals("金价上涨", text(items, 0, R.id.tv_title));
        Intent next = tap(a, items, 1);
        assertTrue(next.getStringExtra("url").contains("goldnews/index.html?phoneNum=&id=4&"));
        assertEquals("支撑与压力", next.getStringExtra("title"));
    }

    // Waits until n requests were asked for, and a while for their callbacks, which then must not throw.
    private void noCrashAfter(int n) throws Exception {
        await(() -> asked.size() == n);
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void errorBodiesLeaveListsEmpty() throws Exception {
        // Four requests in all: one each from the news and gold screens and two from the main
        // screen's fragment; every one gets the 500 body.
        error = true;
        RecyclerView news = Robolectric.buildActivity(ZiXunActivity.class).setup().get().findViewById(R.id.rv_content);
        RecyclerView gold = Robolectric.buildActivity(HuangJinActivity.class).setup().get().findViewById(R.id.rv_content);
        View v = Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager().getFragments().get(1).getView();
        noCrashAfter(4);
        // Summing the three counts checks all lists at once; any non-empty list fails.
        assertEquals(0, news.getAdapter().getItemCount() + gold.getAdapter().getItemCount()
                + ((RecyclerView) v.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    @Test
    public void publicationLeftBeforeAnswers() throws Exception {
        // The latch is set before the screen starts, so both of its requests block in the
        // dispatcher until after destroy; counting down then delivers the answers to a destroyed
        // screen, whose callbacks must not throw.
        hold = new CountDownLatch(1);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        hold.countDown();
        noCrashAfter(2);
    }

    @Test
    public void unreachableServicesShowToast() throws Exception {
        // Port 1 on loopback refuses connections, so every request fails: the news screen shows
        // one toast and the main screen two more, one per request, for a total of 3.
        System.setProperty("api.host", "http://127.0.0.1:1");
        Robolectric.buildActivity(ZiXunActivity.class).setup();
        await(() -> ShadowToast.shownToastCount() == 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> ShadowToast.shownToastCount() == 3);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
    }
}
