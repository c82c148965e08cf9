/*
 * Drives the post-writing screen under Robolectric: each test opens it with or without a club,
 * types text, fakes camera shots, presses the header's right button, then reads the backend
 * through answer to see what was stored. The camera is faked by tapping the second entry of the
 * latest bottom sheet and writing a real PNG to the path the screen put in EXTRA_OUTPUT. RESULT_OK
 * is then fed back to the screen. The photo upload runs in a service the test builds by hand after
 * publishing, so the uploaded image shows on the server only after that step. Picker screens for a
 * club, topic or follow are opened with the intent the screen started, and their result is handed
 * back with receiveResult.
 */
package com.melvozo.student.legacysocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.social.ChoiceTopicActivity;
import com.melvozo.student.logic.activity.social.HBBDetailActivity;
import com.melvozo.student.logic.activity.social.WriteHBBActivity;
import com.melvozo.student.logic.model.Club;
import com.melvozo.student.logic.service.HBBUploadService;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.melvozo.student.tools.helper.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * J085: a post written from a club's page, with a photo, is published there and earns points; the
 * photo is uploaded in the background and shows on the post's detail; an empty post is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class J085WritePostTest extends LegacySocialTestBase {

    /**
     * Only id and name are set on the Club, and it travels as the "Club" extra. That is how the
     * screen arrives with a club already chosen, so its choice label shows the name.
     */
    static WriteHBBActivity openForClub(String id, String name) {
        Club club = new Club();
        club.setId(id);
        club.setName(name);
        return open(WriteHBBActivity.class, new Intent().putExtra("Club", club));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen shows the photo file as a device does
    public void postWithAPhotoIsPublishedAndShowsItOnItsDetail() throws Exception {
        // Club id 3 is the club whose board list, queried with club_id=3, is read back below.
        WriteHBBActivity a = openForClub("3", "留学预备社");
        assertEquals("留学预备社", text(a.getWindow().getDecorView(), R.id.soical_choice));
        ((EditText) a.findViewById(R.id.edit_text)).setText("雅思第一次考了6.5，分享备考计划");
        // 拍照: the camera app writes its photo where the screen asked
        click(a.findViewById(R.id.image_choice));
        // The dialog's content view holds the sheet as its first child. The sheet's second entry
        // (index 1) is the one that starts the camera, as the intent read next shows.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        sheet.getChildAt(1).performClick();
        // This is the intent the screen started for a result. Its EXTRA_OUTPUT uri is the file the
        // screen expects the camera to fill.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // No camera app runs, so a real 64 by 48 PNG is written to that path. Without the file the
        // screen would have nothing to show or to upload.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        // RESULT_OK with null data matches a camera that wrote to EXTRA_OUTPUT, so the screen
        // reads the photo from the path it chose itself.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        // the photo shows with its 删除, the header's button reads 写完了
        RecyclerView photos = a.findViewById(R.id.images_recyclerview);
        assertTrue(photos.isShown());
        // A RecyclerView creates no rows until it is measured and laid out. A width of exactly
        // 1080 and a height of at most 300 make row 0 exist, so getChildAt(0) can be read.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        photos.layout(0, 0, 1080, 300);
        assertEquals("删除", text(photos.getChildAt(0), R.id.del));
        assertEquals("写完了", text(a.findViewById(R.id.headbar_right_btn_container), R.id.headbar_right_text));
        // The clock is taken before publishing. The stored create_time must be no earlier than
        // this minus 1000 ms of slack.
        long before = System.currentTimeMillis();

        click(a.findViewById(R.id.headbar_right_btn_container));
        // published: the post count goes up, the share call answers the points, the dialog shows them
        assertTrue(waitToast("分享成功"));
        assertTrue(ShadowToast.showedToast("发布成功"));
        // The cached user's post-board count reads 1 once this single post is published.
        assertEquals(1, UserManager.getUser().getPostBoardCount());
        Dialog points = ShadowDialog.getLatestDialog();
        assertEquals("发表成功！您已获得2积分", ((TextView) points.findViewById(R.id.hint_text)).getText().toString());
        // and credits them: 20 + 2
        assertEquals(22, answer("api/integral_list", "account_id=9101").getJSONObject("data").getInt("integral"));
        // the photo goes up in the background: the service the screen started, run as the system does
        Intent upload = shadowOf(a).getNextStartedService();
        // The screen must have started HBBUploadService by class name, carrying the upload intent.
        assertEquals(HBBUploadService.class.getName(), upload.getComponent().getClassName());
        // Robolectric does not run started services by itself. Building the service with the
        // captured intent and calling startCommand with flags 0 and startId 1 runs the upload as
        // the system would.
        Robolectric.buildService(HBBUploadService.class, upload).create().startCommand(0, 1);
        // The upload finishes asynchronously, so the club's list is polled for up to 8000 ms.
        // Polling stops once the newest post's img holds an "upload/" path. An exception, such as
        // an empty list while polling, counts as not yet.
        TestSupport.waitUntil(() -> {
            try {
                return answer("api/hbb_list", "type=5&club_id=3&page=1").getJSONArray("data").getJSONObject(0).getString("img").contains("upload/");
            } catch (Exception e) {
                return false;
            }
        }, 8000);

        // The list's first entry is the newest post, the one written above.
        JSONObject post = answer("api/hbb_list", "type=5&club_id=3&page=1").getJSONArray("data").getJSONObject(0);
        assertEquals("雅思第一次考了6.5，分享备考计划", post.getString("content"));
        // With before at 1000000, any create_time of 999000 or later passes.
        assertTrue(post.getLong("create_time") >= before - 1000);
        HBBDetailActivity detail = open(HBBDetailActivity.class, new Intent().putExtra("hbb_id", post.getString("id")));
        // The detail screen loads the post asynchronously, so the test waits up to 5000 ms for the
        // content text.
        TestSupport.waitUntil(() -> "雅思第一次考了6.5，分享备考计划".equals(text(detail.getWindow().getDecorView(), R.id.content_text)), 5000);
        // the author's name, and the one picture, which the server serves
        assertEquals("小明同学", text(detail.getWindow().getDecorView(), R.id.content_name));
        GridView pictures = detail.findViewById(R.id.content_gridview);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        // Exactly one picture shows, and its adapter item is the picture's URL as a String.
        assertEquals(1, pictures.getAdapter().getCount());
        String picture = (String) pictures.getAdapter().getItem(0);
        // A real HTTP request to that URL returns status 200 and a positive Content-Length. This
        // shows the stored file is actually served, not only named.
        HttpURLConnection served = (HttpURLConnection) new URL(picture).openConnection();
        assertEquals(200, served.getResponseCode());
        assertTrue(served.getContentLength() > 0);
    }

    /**
     * Two camera rounds run with widths 64 and 32, so each file can be told apart by its width.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen shows the photo files as a device does
    public void twoPhotosFromTheCameraAreBothKept() throws Exception {
        WriteHBBActivity a = openForClub("3", "留学预备社");
        // Each round repeats the full camera path: sheet, started intent, written PNG, RESULT_OK.
        for (int width : new int[]{64, 32}) {
            click(a.findViewById(R.id.image_choice));
            ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            sheet.getChildAt(1).performClick();
            Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
            File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
            shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        }
        // each photo keeps its own file: the first is not written over by the second
        java.util.List<?> photos = ((com.github.library.BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.images_recyclerview)).getAdapter()).getData();
        // The adapter data holds one file path per photo, so two shots give two entries.
        assertEquals(2, photos.size());
        assertTrue(!photos.get(0).equals(photos.get(1)));
        // The first path still reads back 64 pixels wide. Had the second shot reused the first
        // file, it would read 32.
        assertEquals(64, javax.imageio.ImageIO.read(new File((String) photos.get(0))).getWidth());
    }

    @Test
    public void uploadRestartedByTheSystemWithoutItsIntentStops() {
        // the system starts a killed sticky service again with a null intent
        HBBUploadService service = Robolectric.buildService(HBBUploadService.class).create().get();
        // A sticky service restarted by the system gets a null intent. The call passes null with
        // flags 0 and startId 1.
        service.onStartCommand(null, 0, 1);
        // With no intent to upload from, the service must call stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void emptyPostIsRefused() throws Exception {
        WriteHBBActivity a = openForClub("3", "留学预备社");
        // No text is typed before pressing the button.
        click(a.findViewById(R.id.headbar_right_btn_container));
        assertTrue(waitToast("黑板报内容不能为空"));
        // Club 3's list stays empty, so no post reached the server.
        assertEquals(0, answer("api/hbb_list", "type=5&club_id=3&page=1").getJSONArray("data").length());
    }

    @Test
    public void postWithoutClubAsksForOne() throws Exception {
        // A null intent means no club is chosen, so the choice label reads 选择圈子.
        WriteHBBActivity a = open(WriteHBBActivity.class, null);
        assertEquals("选择圈子", text(a.getWindow().getDecorView(), R.id.soical_choice));
        ((EditText) a.findViewById(R.id.edit_text)).setText("没有选圈子的帖子");
        click(a.findViewById(R.id.headbar_right_btn_container));
        // Publishing without a club shows a hint dialog instead of sending.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint != null && hint.isShowing());
        assertEquals("你还没有选圈子，选个圈子为它争光吧！", ((TextView) hint.findViewById(R.id.text1)).getText().toString());
        // The general list (type=1) reads 5 entries, the count expected when the unposted text was
        // not added.
        assertEquals(5, answer("api/hbb_list", "type=1&page=1").getJSONArray("data").length());
        // text2 is the button that dismisses the hint.
        click(hint.findViewById(R.id.text2));
        assertTrue(!hint.isShowing());
    }

    @Test
    public void studentWithoutClubsJoinsOneToPostIn() throws Exception {
        // 张同学 has joined no club yet: the club picker offers the clubs to join
        JSONObject login = answer("api/login", "login_name=13900000202&login_pwd=abc12345");
        // The login answer's data is turned into a User and saved, so the screen acts as the
        // student who just logged in.
        UserManager.save(com.melvozo.student.tools.helper.JsonUtils.fromJson(login.getJSONObject("data").toString(),
                com.melvozo.student.logic.model.User.class));
        WriteHBBActivity a = open(WriteHBBActivity.class, null);
        click(a.findViewById(R.id.soical_choice));
        // started returns the intent the screen started for the club picker. The picker is then
        // opened with that intent so it sees the same extras.
        Intent pick = started(a, com.melvozo.student.logic.activity.social.ChoiceSoicalActivity.class);
        com.melvozo.student.logic.activity.social.ChoiceSoicalActivity clubs = open(com.melvozo.student.logic.activity.social.ChoiceSoicalActivity.class, pick);
        RecyclerView offered = clubs.findViewById(R.id.recommendClubView);
        // The picker fills its list asynchronously. It waits until the list is shown and has 4
        // items.
        assertTrue(TestSupport.waitUntil(() -> offered.isShown() && offered.getAdapter().getItemCount() == 4, 5000));
        // The list is measured and laid out at 1080 by 1920 so its rows exist as children.
        offered.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        offered.layout(0, 0, 1080, 1920);
        // Row 0 is the adapter header. Its first child group holds the hint text as its own first
        // child.
        ViewGroup header = (ViewGroup) ((ViewGroup) offered.getChildAt(0)).getChildAt(0);
        assertEquals("你还没有加入圈子，加入一个圈子再发布吧", ((TextView) header.getChildAt(0)).getText().toString());
        // Child 2 is the third row, the one for 物理竞赛社.
        View second = offered.getChildAt(2);
        assertEquals("物理竞赛社", text(second, R.id.name));
        assertEquals("加入", text(second, R.id.join));
        // Joining finishes the picker. Robolectric does not pass results between activities, so
        // the code and intent are handed back with receiveResult.
        click(second.findViewById(R.id.join));
        assertTrue(clubs.isFinishing());
        shadowOf(a).receiveResult(pick, shadowOf(clubs).getResultCode(), shadowOf(clubs).getResultIntent());
        assertEquals("物理竞赛社", text(a.getWindow().getDecorView(), R.id.soical_choice));
        // Student 9202 now belongs to exactly one club.
        assertEquals(1, answer("api/social/my/club", "student_id=9202").getJSONArray("data").length());
    }

    @Test
    public void topicChosenGoesWithThePost() throws Exception {
        WriteHBBActivity a = openForClub("3", "留学预备社");
        click(a.findViewById(R.id.topic_choice));
        Intent pick = started(a, ChoiceTopicActivity.class);
        assertNotNull(pick);
        ChoiceTopicActivity topics = open(ChoiceTopicActivity.class, pick);
        RecyclerView list = topics.findViewById(R.id.recyclerView);
        // the topics, hot first: 志愿怎么填, 高三作息, 选科经验; the second row is bound and tapped
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The topic list loads asynchronously, so the test waits until at least three topics are
        // present.
        TestSupport.waitUntil(() -> rows.getItemCount() >= 3, 5000);
        // The list is never laid out, so row 1 is created and bound straight from the adapter. A
        // click on its item view then reaches the row's listener.
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(1));
        rows.bindViewHolder(row, 1);
        click(row.itemView);
        assertTrue(topics.isFinishing());
        // The topic picker's result is handed back to the writing screen by hand, as with the club
        // picker.
        shadowOf(a).receiveResult(pick, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        FlowLayout chips = a.findViewById(R.id.soical_topic);
        // The chosen topic shows as one chip whose text has a leading #.
        assertEquals(1, chips.getChildCount());
        assertEquals("#高三作息", text(chips.getChildAt(0), R.id.text));

        ((EditText) a.findViewById(R.id.edit_text)).setText("每天六点起床，分享作息表");
        click(a.findViewById(R.id.headbar_right_btn_container));
        // Publishing is asynchronous, so the test waits up to 5000 ms for the 发布成功 toast.
        assertTrue(TestSupport.waitUntil(() -> ShadowToast.showedToast("发布成功"), 5000));
        // topic_id=12 is the topic named 高三作息, as topic_name confirms below. Its list holds 2
        // posts, newest first.
        JSONArray posts = answer("api/hbb_list", "type=5&topic_id=12&page=1").getJSONArray("data");
        assertEquals(2, posts.length());
        JSONObject mine = posts.getJSONObject(0);
        assertEquals("每天六点起床，分享作息表", mine.getString("content"));
        // it carries its club's and topic's names, the writer's province and its own share link
        assertEquals("留学预备社", mine.getString("club_name"));
        assertEquals("高三作息", mine.getString("topic_name"));
        // The writer's province code is stored with the post as a string.
        assertEquals("110000", mine.getString("province"));
        // The share link is base followed by h5/hbbPosts/ and the post's numeric id.
        assertEquals(base + "h5/hbbPosts/" + mine.getInt("id"), mine.getString("share_url"));
        // the topic counts its posts: 张同学's and this one
        assertEquals(2, answer("api/social/detail/topic", "social_id=12").getJSONObject("data").getInt("hbb_num"));
    }

    @Test
    public void newStudentWithoutFollowsIsToldSoWhenAtting() throws Exception {
        // a new student follows nobody: the @ picker says so above its way to the suggestions
        TestSupport.registerLegacyStudent(base, "13900000066");
        WriteHBBActivity a = openForClub("3", "留学预备社");
        // The @ button's label reads @我的关注 before anything is picked.
        assertEquals("@我的关注", ((TextView) a.findViewById(R.id.follow_choice)).getText().toString());
        click(a.findViewById(R.id.follow_choice));
        com.melvozo.student.logic.activity.social.ChoiceFollowActivity pick = open(com.melvozo.student.logic.activity.social.ChoiceFollowActivity.class,
                started(a, com.melvozo.student.logic.activity.social.ChoiceFollowActivity.class));
        // The BaseQuickAdapter's empty view shows when the follow list has no rows.
        View tip = ((com.github.library.BaseQuickAdapter<?, ?>) ((RecyclerView) pick.findViewById(R.id.recyclerView)).getAdapter()).getEmptyView();
        // to_recommend's parent holds the 暂无关注 text as its first child, above the link to the
        // suggestions.
        assertEquals("暂无关注", ((TextView) ((ViewGroup) tip.findViewById(R.id.to_recommend).getParent()).getChildAt(0)).getText().toString());
    }
}
