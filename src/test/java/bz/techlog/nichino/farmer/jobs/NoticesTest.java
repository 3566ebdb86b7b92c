/*
 * Checks the notices screen against the test server, whose notices are more than one page of 20.
 * Server calls go through a form-encoded post helper that carries the device id and an optional
 * notice id, to read totals and lists or to delete a notice outside the app. The screen's rows are
 * read back as ids from its fragment's item list, so checks find notices by id rather than by
 * position. Pull-to-refresh is fired by calling the layout's listener, since the drag gesture
 * needs a drawn screen.
 */
package bz.techlog.nichino.farmer.jobs;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import bz.techlog.nichino.farmer.AppTest;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.notices.NoticesActivity;
import bz.techlog.nichino.farmer.fragments.notices.NoticesFragment;
import bz.techlog.nichino.farmer.models.NoticeDataResponse;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Notices from home's button: pages, pull-to-refresh, detail (read, badge), delete. */
public class NoticesTest extends AppTest {
    /**
     * Ids of two seeded notices: WELCOME is opened and deleted in the app, TIP is deleted on the
     * server.
     */
    private static final String WELCOME = "5f0000000000000000000801", TIP = "5f0000000000000000000829";

    @Test
    public void listPagesRefreshesOpensAndDeletesNotices() throws Exception {
        MainActivity main = home();
        String device = SharedPreferencesUtil.getDeviceId(main);
        // The total endpoint answers with a bare number.
        int total = Integer.parseInt(post("api/mobile/notices/total", device, null));
        // More than 20, so the first page can't hold every notice and scrolling must load more.
        assertTrue(total > 20);
        click(main.findViewById(R.id.btn_notification));
        NoticesActivity notices = next(NoticesActivity.class);
        RecyclerView list = notices.findViewById(R.id.recyclerViewNotice);
        waitUntil(() -> rows(list) == 20);
        list.scrollToPosition(19);
        // After the scroll, the list must load the remaining pages until it holds every notice.
        waitUntil(() -> rows(list) == total);

        // Deleted on the server, so only a refresh can drop it from the list.
        post("api/mobile/notice/delete", device, TIP);
        pullToRefresh(notices);
        // Refresh goes back to a single page of 20, and TIP must no longer be in it.
        waitUntil(() -> rows(list) == 20 && ids(notices).indexOf(TIP) < 0);

        click(row(list, ids(notices).indexOf(WELCOME)).findViewById(R.id.rlNoticeItem));
        waitUntil(() -> text(notices, R.id.tvNoticeDetailTitle).equals("Thank you for using the app"));
        TextView content = notices.findViewById(R.id.tvNoticeDetailDescription);
        assertEquals("Take a photo and try the AI diagnosis.\n\nSee help.", content.getText().toString().trim());
        assertEquals(1, ((Spanned) content.getText()).getSpans(0, content.length(), URLSpan.class).length);
        // The badge number stored in preferences ends two below the starting total: TIP's deletion
        // and this notice's read.
        waitUntil(() -> SharedPreferencesUtil.getMessageNumber(notices).equals(String.valueOf(total - 2)));

        // Back goes from the detail to the list, which is still there to delete from.
        notices.onBackPressed();
        idle();
        click(row(list, ids(notices).indexOf(WELCOME)).findViewById(R.id.viewDeleteNotice));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One row fewer than the page of 20, and the server's list no longer holds WELCOME.
        waitUntil(() -> rows(list) == 19 && ids(notices).indexOf(WELCOME) < 0);
        assertFalse(post("api/mobile/notices/list", device, null).contains(WELCOME));
    }

    @Test
    public void openedWithAnIdShowsThatNoticeAndBackShowsTheList() {
        home();
        // A notice id in the intent, as a push opens the screen, must go straight to that notice's
        // detail.
        Intent push = new Intent(ApplicationProvider.getApplicationContext(), NoticesActivity.class).putExtra("id", WELCOME);
        NoticesActivity notices = Robolectric.buildActivity(NoticesActivity.class, push).setup().get();
        waitUntil(() -> text(notices, R.id.tvNoticeDetailTitle).equals("Thank you for using the app"));
        notices.onBackPressed();
        idle();
        RecyclerView list = notices.findViewById(R.id.recyclerViewNotice);
        // The list view exists only once the list fragment has been shown, so null is allowed
        // while polling.
        waitUntil(() -> list != null && rows(list) == 20);
        // Back from a detail opened this way shows the list instead of leaving the screen.
        assertFalse(notices.isFinishing());
    }

    /** The ids of the listed notices, in list order. */
    private static List<String> ids(NoticesActivity notices) {
        // The list fragment is looked up in notices_content, and its listItem field gives the ids
        // in list order.
        NoticesFragment list = (NoticesFragment) notices.getSupportFragmentManager().findFragmentById(R.id.notices_content);
        return list.listItem.stream().map(NoticeDataResponse::get_id).collect(Collectors.toList());
    }

    private static String text(NoticesActivity notices, int id) {
        TextView view = notices.findViewById(id);
        // Returns "" while the view is absent, so waitUntil can poll before the detail is shown.
        return view == null ? "" : view.getText().toString();
    }

    /** Pull-to-refresh: what the spinner calls when a drag ends (its animation needs a drawn screen). */
    private static void pullToRefresh(NoticesActivity notices) throws Exception {
        // The listener is a private field of SwipeRefreshLayout, read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(notices.findViewById(R.id.pullToRefresh))).onRefresh();
        idle();
    }

    private static String post(String path, String device, String notice) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // A form body: deviceId always, noticeMessageId only when a notice is given; values
            // are not URL-encoded.
            out.write(("deviceId=" + device + (notice == null ? "" : "&noticeMessageId=" + notice)).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
