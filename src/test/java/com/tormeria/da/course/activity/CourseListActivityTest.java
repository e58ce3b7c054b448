package com.tormeria.da.course.activity;

import com.tormeria.da.Backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.tormeria.common.network.entity.course.CourseDetailBean.CourseActionVoBean;
import com.tormeria.common.network.entity.course.CourseMainSection;
import com.tormeria.common.utils.AppPath;
import com.tormeria.da.AppHost;
import com.tormeria.da.course.model.CourseTrainListViewModel;
import com.tormeria.stub.watch.WatchPhone;
import com.tormeria.da.R;
import com.tormeria.da.course.adapter.CourseCommentAdapter;
import com.tormeria.da.course.adapter.CourseDetailShareAdapter;
import com.tormeria.da.course.adapter.CourseSectionAdapter;
import com.tormeria.da.course.adapter.CourseTrainAdapter;
import com.tormeria.da.course.fragment.CourseCommentListFragment;
import com.tormeria.da.course.fragment.CourseListFragment;
import com.tormeria.da.course.widget.PraiseTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.server();
    }

    /** One tab per course type from the server; each tab lists that type's courses. */
    @Test
    public void browseCoursesByType() throws Exception {
        Backend.signedIn();
        CourseListActivity screen = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpage);
        Backend.await("state", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("Beginner", pager.getAdapter().getPageTitle(0));
        assertEquals("Strength", pager.getAdapter().getPageTitle(1));

        Backend.await("state", () -> names(screen, 0).size() == 2);
        assertEquals(List.of("Morning Stretch", "Easy Walk"), names(screen, 0));
        pager.setCurrentItem(1);
        Backend.await("state", () -> names(screen, 1).size() == 1);
        assertEquals(List.of("Core Basics"), names(screen, 1));
    }

    /** Course detail: like it; comment on it, see it listed and like it; share its card (QR code, share count). */
    @Test
    public void courseDetailCommentsAndShareCard() throws Exception {
        String token = Backend.signedIn().getToken();
        CourseTrainListActivity detail = Robolectric.buildActivity(CourseTrainListActivity.class,
                new Intent().putExtra("id", 2)).setup().get();
        Backend.await("detail", () -> "Core Basics".equals(text(detail, R.id.tv_comment_top_title)));
        Spanned grade = (Spanned) ((TextView) detail.findViewById(R.id.tv_grade)).getText();
        AbsoluteSizeSpan large = grade.getSpans(0, grade.length(), AbsoluteSizeSpan.class)[0];
        assertEquals("L2", grade.subSequence(grade.getSpanStart(large), grade.getSpanEnd(large)).toString());
        PraiseTextView praise = detail.findViewById(R.id.tv_praise);
        praise.performClick();
        Backend.await("course liked", praise::isPriseOn);
        assertEquals("1", praise.getText().toString());

        detail.findViewById(R.id.tv_comment).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        CourseCommentActivity comments = Robolectric.buildActivity(CourseCommentActivity.class, open).setup().get();
        assertFalse(comments.findViewById(R.id.btnPush).isEnabled()); // Send waits for text
        Backend.type(comments, R.id.editText, "Hard but good");
        assertTrue(comments.findViewById(R.id.btnPush).isEnabled());
        comments.findViewById(R.id.btnPush).performClick();
        Backend.await("sent", () -> text(comments, R.id.editText).isEmpty());

        RecyclerView list = comments.findViewById(R.id.recyclerview);
        CourseCommentAdapter adapter = (CourseCommentAdapter) list.getAdapter();
        Backend.await("comments", () -> adapter.getData().size() == 1);
        assertEquals("Hard but good", adapter.getItem(0).getContent());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.tv_comment_praise).performClick();
        Backend.await("comment liked", () -> adapter.getItem(0).isLike() == 1);
        JsonObject stored = Backend.call("GET", "/apitest/exercise/course/getCommentList?courseId=2&pageNum=1&pageSize=10",
                null, token).getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals(1, stored.get("likeNum").getAsInt());
        assertEquals(1, stored.get("isLike").getAsInt());

        comments.findViewById(R.id.tv_share).performClick();
        CourseDetailShareActivity card = Robolectric.buildActivity(CourseDetailShareActivity.class,
                shadowOf(comments).getNextStartedActivity()).setup().get();
        Backend.await("qr code", () -> ((ImageView) card.findViewById(R.id.ivQr)).getDrawable() != null);
        assertEquals("Core Basics", text(card, R.id.tv_comment_top_title));
        card.findViewById(R.id.btnShare).performClick();
        Backend.await("shared", () -> shadowOf(card).getResultCode() == Activity.RESULT_OK);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(card).getNextStartedActivity().getAction());
        JsonObject course = Backend.call("GET", "/apitest/exercise/course/getCourseDetails?courseId=2", null, token)
                .getAsJsonObject("data");
        assertEquals(1, course.get("shareNum").getAsInt());
        assertEquals(1, course.get("commentNum").getAsInt());
    }

    /** Back from a shared card, the comments are read again from the first page: each once, a new one on top. */
    @Test
    public void commentsAreListedOnceAfterSharing() throws Exception {
        String token = Backend.signedIn().getToken();
        Backend.call("POST", "/apitest/exercise/course/sendComment", "{\"courseId\":3,\"content\":\"Nice walk\"}", token);
        CourseCommentActivity comments = Robolectric.buildActivity(CourseCommentActivity.class,
                new Intent().putExtra("id", 3)).setup().get();
        CourseCommentAdapter adapter = (CourseCommentAdapter) ((RecyclerView) comments.findViewById(R.id.recyclerview)).getAdapter();
        Backend.await("comments", () -> adapter.getData().size() == 1 && "Easy Walk".equals(text(comments, R.id.tv_comment_top_title)));
        Backend.call("POST", "/apitest/exercise/course/sendComment", "{\"courseId\":3,\"content\":\"Again\"}", token);

        comments.findViewById(R.id.tv_share).performClick();
        shadowOf(comments).receiveResult(shadowOf(comments).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        Backend.await("comments again", () -> adapter.getData().size() >= 2);
        List<String> shown = new ArrayList<>();
        adapter.getData().forEach(c -> shown.add(c.getContent()));
        assertEquals(List.of("Again", "Nice walk"), shown);
    }

    /** A finished and uploaded training of the course counts on the course page. */
    @Test
    public void coursePageCountsItsFinishedTrainings() throws Exception {
        Backend.call("POST", "/base/movement/auth/integration?movementType=6&appTime=" + System.currentTimeMillis() / 1000,
                "{\"courseId\":3,\"name\":\"Easy Walk\",\"motionDuration\":900}", Backend.signedIn().getToken());
        CourseTrainListActivity detail = Robolectric.buildActivity(CourseTrainListActivity.class,
                new Intent().putExtra("id", 3)).setup().get();
        Backend.await("finishes", () -> "Easy Walk".equals(text(detail, R.id.tv_comment_top_title)));
        assertEquals(detail.getString(R.string.course_tip_44, "1"), text(detail, R.id.tv_finish_count));
    }

    /** The course's video comes from the server: the download names its size, fetches it whole and starts the training. */
    @Test
    public void courseVideoIsDownloadedAndTrainingStarts() throws Exception {
        Backend.signedIn();
        AppHost.bindDownloader();
        CourseTrainListActivity detail = Robolectric.buildActivity(CourseTrainListActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        CourseTrainListViewModel model = new ViewModelProvider(detail).get(CourseTrainListViewModel.class);
        Backend.await("video size", () -> model.getAllVideoSize() == 300 * 1024);
        detail.findViewById(R.id.btn_start).performClick();
        Dialog mobileData = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.course_tip_57, "300.00KB"), ((TextView) mobileData.findViewById(R.id.tv_content)).getText().toString());
        mobileData.findViewById(R.id.tv_sure).performClick();
        // The downloader hands its results over delayed: the main looper's clock moves on while waiting.
        assertTrue(WatchPhone.waitFor(() -> Backend.started(detail, CourseGoActivity.class), 15000));
        assertEquals(300 * 1024, new File(AppPath.getTrainVideoCache() + "11.mp4").length());
    }

    /** The course types screen is rebuilt (the phone turned): its tabs come back. */
    @Test
    public void courseTabsSurviveRecreation() throws Exception {
        Backend.signedIn();
        ActivityController<CourseListActivity> controller = Robolectric.buildActivity(CourseListActivity.class).setup();
        Backend.await("tabs", () -> names(controller.get(), 0).size() == 2);
        controller.recreate();
        ViewPager pager = controller.get().findViewById(R.id.viewpage);
        Backend.await("tabs again", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
    }

    /** A course's comment list is rebuilt with its screen and keeps its course. */
    @Test
    public void commentListSurvivesRecreation() throws Exception {
        Backend.signedIn();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CourseCommentListFragment(3)).commitNow();
        controller.recreate();
        Fragment again = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(3, ((CourseCommentListFragment) again).getCourseId());
    }

    /** A plan row (type 2) in the course sections shows its name. */
    @Test
    public void planSectionRowShowsItsName() {
        List<CourseMainSection> rows = new ArrayList<>();
        rows.add(new CourseMainSection(0, "My plan", "", 1, 0, 0, 1, 1, 0, 2));
        RecyclerView list = shown(new CourseSectionAdapter(rows));
        assertEquals("My plan", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }

    /** Of two like-named actions in a row only the second folds away, also when rows are bound again or reused. */
    @Test
    public void repeatedActionFoldsOnlyAfterItsTwin() {
        CourseTrainAdapter train = new CourseTrainAdapter(actions("Plank", "Plank"));
        RecyclerView list = shown(train);
        train.addHeaderView(new View(list.getContext()));
        checkFolding(list, train, 1);
    }

    /** The same on the course's share card. */
    @Test
    public void repeatedActionFoldsOnlyAfterItsTwinOnTheShareCard() {
        CourseDetailShareAdapter share = new CourseDetailShareAdapter(actions("Plank", "Plank"));
        checkFolding(shown(share), share, 0);
    }

    private static void checkFolding(RecyclerView list, BaseQuickAdapter<CourseActionVoBean, ?> adapter, int header) {
        layout(list);
        assertTrue(row(list, header).getHeight() > 0);
        assertEquals(0, row(list, header + 1).getHeight());
        adapter.notifyItemChanged(header);
        layout(list);
        assertTrue(row(list, header).getHeight() > 0);
        adapter.setNewInstance(actions("Squat", "Lunge"));
        layout(list);
        assertTrue(row(list, header).getHeight() > 0);
        assertTrue(row(list, header + 1).getHeight() > 0);
    }

    private static List<CourseActionVoBean> actions(String... names) {
        List<CourseActionVoBean> out = new ArrayList<>();
        for (String name : names) {
            CourseActionVoBean action = new CourseActionVoBean();
            action.setName(name);
            out.add(action);
        }
        return out;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView shown(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> names(CourseListActivity screen, int page) {
        List<String> out = new ArrayList<>();
        CourseListFragment tab = (CourseListFragment) ((androidx.fragment.app.FragmentPagerAdapter)
                ((ViewPager) screen.findViewById(R.id.viewpage)).getAdapter()).getItem(page);
        if (tab.getView() == null) {
            return out;
        }
        RecyclerView list = tab.getView().findViewById(R.id.recyclerview);
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((CourseMainSection) o).getName());
        }
        return out;
    }
}
