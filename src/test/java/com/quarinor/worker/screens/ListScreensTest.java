/*
 * Robolectric tests for the notices list and the my owners list, each backed by a DataService
 * started per test. Each test waits for loading to settle, then reads rows by asking the adapter
 * for views past the pull-to-refresh header. Paging is checked three ways: a short page disables
 * pulling, a full page of 10 leaves pull-up on, and no notices shows the empty text.
 * restartWithSeed swaps in a server seeded from edited lines through a system property, which
 * tearDown clears so the next test does not inherit the edited seed.
 */
package com.quarinor.worker.screens;

import android.view.View;
import android.widget.ListView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quarinor.stub.DataService;
import com.quarinor.worker.AppTestSupport;
import com.quarinor.worker.R;
import com.quarinor.worker.ui.activity.MainActivity;
import com.quarinor.worker.ui.activity.MyOwnerActivity;
import com.quarinor.worker.ui.activity.NoticeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static com.quarinor.worker.AppTestSupport.next;
import static com.quarinor.worker.AppTestSupport.tap;
import static com.quarinor.worker.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Notices (main screen's top-right button) and my owners (sidebar). */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Replaced by restartWithSeed during a test, so tearDown stops whichever server is current.
     */
    private DataService server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dataservice.seed");
    }

    @Test
    public void noticesListTitlesAndPicturesAndEndPagingOnAShortPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.top_title_right_btn));
        NoticeActivity notices = next(NoticeActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) notices.findViewById(R.id.notice_list_view);
        // DISABLED is the mode once the list is loaded and has no further pages; waitFor polls
        // until then.
        AppTestSupport.waitFor(() -> list.getMode() == PullToRefreshBase.Mode.DISABLED);

        // Rows are built from the adapter, so the check does not depend on which rows are laid
        // out.
        View first = row(list, 0);
        assertEquals("端午节期间回收时间调整通知", text(first.findViewById(R.id.item_notice_tv_title)));
        SimpleDraweeView picture = (SimpleDraweeView) first.findViewById(R.id.item_notice_sdv_image);
        // The picture has a placeholder set, and its controller carries the notice's image URL.
        assertTrue(picture.getHierarchy().hasPlaceholderImage());
        assertTrue(picture.getController().toString().contains("http://127.0.0.1/pic/notice1.jpg"));
        // Position 2 is the third and last seeded notice.
        assertEquals("新版回收价格标准已发布", text(row(list, 2).findViewById(R.id.item_notice_tv_title)));
        // 3 notices against a page of 10: no more pages
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFullPageOfNoticesLeavesPullUpOn() throws Exception {
        // The seed path is relative to the working directory. Nine notices (4 through 12) are
        // added to the three seeded ones, making 12, so the first page of 10 is full and more
        // remain.
        List<String> lines = new ArrayList<>(Files.readAllLines(Paths.get("stubs/backend/seed.txt"), StandardCharsets.UTF_8));
        for (int i = 4; i <= 12; i++) {
            // Each added line has the form notice|<title>| with an empty last field.
            lines.add("notice|通知" + i + "|");
        }
        restartWithSeed(lines);
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) notices.findViewById(R.id.notice_list_view);
        // Exactly 10 data rows means one full page has been loaded.
        AppTestSupport.waitFor(() -> rows(list) == 10);
        // pulling up at the list's end asks for the next page
        assertTrue(list.getMode().showFooterLoadingLayout());
    }

    @Test
    public void noNoticesShowTheEmptyText() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get("stubs/backend/seed.txt"), StandardCharsets.UTF_8);
        // Dropping every line that starts with "notice|" keeps the other seeded data but leaves no
        // notices.
        restartWithSeed(lines.stream().filter(l -> !l.startsWith("notice|")).collect(Collectors.toList()));

        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        // The empty text must appear on screen, and the list must also have stopped pulling.
        AppTestSupport.waitFor(() -> AppTestSupport.screenText(notices).contains("暂无数据"));
        PullToRefreshListView list = (PullToRefreshListView) notices.findViewById(R.id.notice_list_view);
        assertEquals(PullToRefreshBase.Mode.DISABLED, list.getMode());
    }

    @Test
    public void myOwnersListNamePhoneAndAddressHidingEmptyLines() throws Exception {
        // The first worker has owners in the seed, so the empty view stays hidden.
        MainActivity main = Screens.logIn("13800138001");
        tap(main.findViewById(R.id.sidebar_tv_worker));
        MyOwnerActivity owners = next(MyOwnerActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) owners.findViewById(R.id.my_worker_list_view);
        AppTestSupport.waitFor(() -> list.getMode() == PullToRefreshBase.Mode.DISABLED);

        assertEquals(View.GONE, owners.findViewById(R.id.content_empty).getVisibility());
        View first = row(list, 0);
        assertEquals("张先生", text(first.findViewById(R.id.item_worker_tv_name)));
        assertEquals("13700000001", text(first.findViewById(R.id.item_worker_tv_phone)));
        assertEquals("北京市东城区东长安街1号", text(first.findViewById(R.id.item_worker_tv_address)));
        SimpleDraweeView header = (SimpleDraweeView) first.findViewById(R.id.item_worker_sdv_header);
        assertTrue(header.getController().toString().contains("res://com.quarinor.worker/" + R.drawable.default_avatar));
        // Position 2 has a phone but no name or address. Its name and address lines are hidden
        // rather than shown empty, while position 3 keeps its address line.
        View noNameNoAddress = row(list, 2);
        assertEquals("13700000004", text(noNameNoAddress.findViewById(R.id.item_worker_tv_phone)));
        assertEquals(View.GONE, noNameNoAddress.findViewById(R.id.item_worker_ll_name).getVisibility());
        assertEquals(View.GONE, noNameNoAddress.findViewById(R.id.item_worker_ll_address).getVisibility());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.item_worker_ll_address).getVisibility());
    }

    @Test
    public void aWorkerWithoutOwnersSeesTheEmptyText() throws Exception {
        // The second worker has no owners, so the screen shows content_empty.
        MainActivity main = Screens.logIn("13800138002");
        tap(main.findViewById(R.id.sidebar_tv_worker));
        MyOwnerActivity owners = next(MyOwnerActivity.class);
        AppTestSupport.waitFor(() -> owners.findViewById(R.id.content_empty).getVisibility() == View.VISIBLE);
    }

    private void restartWithSeed(List<String> lines) throws Exception {
        // The current server is stopped before a replacement is started.
        server.stop();
        // The temp file is removed when the JVM exits.
        File seed = File.createTempFile("seed", ".txt");
        seed.deleteOnExit();
        Files.write(seed.toPath(), lines, StandardCharsets.UTF_8);
        // The seed path is passed through the dataservice.seed property, set before startServer is
        // called.
        System.setProperty("dataservice.seed", seed.getPath());
        server = AppTestSupport.startServer();
    }

    private static int rows(PullToRefreshListView list) {
        ListView lv = list.getRefreshableView();
        // Data rows are the count minus headers and footers: 12 views with one header and one
        // footer gives 10.
        return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The row the list shows at a position (after its pull-to-refresh header). */
    private static View row(PullToRefreshListView list, int position) {
        ListView lv = list.getRefreshableView();
        // Passing a null convertView builds a fresh row on each call. The position is shifted past
        // the headers, so with one header, row(list, 2) asks the adapter for index 3.
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + position, null, lv);
    }
}
