package com.huawei.hiresearch.research;

import static com.huawei.hiresearch.bridge.BridgeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiresearch.bridge.BridgeTestSupport;
import com.huawei.hiresearch.bridge.model.bridge.ArticleInfos;
import com.huawei.hiresearch.bridge.model.bridge.QuestionInfo;
import com.huawei.hiresearch.bridge.model.bridge.QuestionInfoV2;
import com.huawei.hiresearch.bridge.model.bridge.QuestionnaireInfo;
import com.huawei.hiresearch.bridge.model.bridge.QuestionResult;
import com.huawei.hiresearch.bridge.model.bridge.UnfilledQuestionnaireInfo;
import com.huawei.hiresearch.bridge.model.response.bridge.ArticleInfoResp;
import com.huawei.hiresearch.bridge.model.response.bridge.MultiDialogArticleInfoResp;
import com.huawei.hiresearch.bridge.model.response.bridge.QuestionnaireInfosResp;
import com.huawei.hiresearch.bridge.model.response.bridge.SpecifyQuestionnaireInfosResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.DataUploadResultResp;
import com.huawei.hiresearch.bridge.model.schedule.ScheduleTask;
import com.huawei.hiresearch.bridge.model.schedule.Task;
import com.huawei.hiresearch.bridge.schedule.TimeTask;
import com.huawei.hiresearch.bridge.schedule.TimeHandler;
import com.huawei.hiresearch.common.model.ArticleInput;
import com.huawei.hiresearch.research.config.ResearchConfig;
import com.huawei.hiresearch.research.config.ScheduleConfig;
import com.huawei.hiresearch.research.util.gson.QuestionResultAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import researchserver.ResearchServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Articles, questionnaires with their answers, and schedules turned into alarms, through the research
 * managers against the research server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ResearchJobsTest {
    private ResearchServer server;

    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new ResearchServer().start(0);
        context = RuntimeEnvironment.getApplication();
        BridgeTestSupport.joinedBridge(server, context);
        // the managers are process-wide singletons that refuse a second init
        for (Class<?> manager : new Class<?>[] {ResearchManager.class, ResearchManager2.class}) {
            Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ResearchManager.init(context, new ResearchConfig("proj"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static JsonObject article(String id, String type, boolean isBanner, long publishTime) {
        JsonObject article = new JsonObject();
        article.addProperty("articleId", id);
        article.addProperty("title", "Article " + id);
        article.addProperty("type", type);
        article.addProperty("isBanner", isBanner);
        article.addProperty("publishTime", publishTime);
        return article;
    }

    @Test
    public void articlesAreListedByTheirFilters() {
        server.projects.get("proj").articles.add(article("a1", "sleep", true, 1000));
        server.projects.get("proj").articles.add(article("a2", "sleep", false, 2000));
        server.projects.get("proj").articles.add(article("a3", "heart", true, 3000));
        ArticleInput input = new ArticleInput();
        input.setType("sleep");
        input.setIsBanner(1);
        input.setLimit(10);

        ArticleInfoResp resp = (ArticleInfoResp) ResearchManager.getInstance().getArticleProvider()
                .getArticleList(input).blockingFirst();

        assertTrue(resp.getSuccess());
        ArticleInfos infos = resp.getData();
        assertEquals(1, infos.getTotal());
        assertEquals("a1", infos.getArticleList().get(0).getArticleId());
        assertEquals("Article a1", infos.getArticleList().get(0).getTitle());
    }

    @Test
    public void dialogArticleIsTheOneTheListFiltersAsDialog() {
        JsonObject dialog = article("a1", "sleep", false, 1000);
        dialog.addProperty("isDialog", true);
        JsonObject plain = article("a2", "sleep", false, 2000);
        plain.addProperty("isDialog", false);
        server.projects.get("proj").articles.add(plain);
        server.projects.get("proj").articles.add(dialog);
        ArticleInput input = new ArticleInput();
        input.setIsDialog(1);

        ArticleInfos listed = ((ArticleInfoResp) ResearchManager.getInstance().getArticleProvider()
                .getArticleList(input).blockingFirst()).getData();
        MultiDialogArticleInfoResp dialogs = (MultiDialogArticleInfoResp) ResearchManager.getInstance()
                .getArticleProvider().getDialogArticleList().blockingFirst();

        assertTrue(dialogs.getMessage(), dialogs.getSuccess());
        assertEquals(listed.getTotal(), dialogs.getData().getTotal());
        assertEquals("a1", listed.getArticleList().get(0).getArticleId());
        assertEquals("a1", dialogs.getData().getArticle().getArticleId());
    }

    @Test
    public void questionnaireIsFetchedAnsweredAndNoLongerUnfilled() throws Exception {
        JsonObject questionnaire = new JsonObject();
        questionnaire.addProperty("id", "q-1");
        questionnaire.addProperty("title", "Sleep quality");
        questionnaire.add("questionList", new JsonArray());
        server.projects.get("proj").questionnaires.add(questionnaire);
        com.huawei.hiresearch.research.provider.QuestionnaireProvider questionnaires =
                ResearchManager.getInstance().getQuestionnaireProvider();

        SpecifyQuestionnaireInfosResp byId = (SpecifyQuestionnaireInfosResp) questionnaires
                .getSpecifiedQuestionnaireById("q-1").blockingFirst();
        assertEquals("Sleep quality", byId.getData().getTitle());
        QuestionnaireInfosResp open = (QuestionnaireInfosResp) questionnaires.getUnfilledQuestionnaires().blockingFirst();
        assertEquals(1, open.getData().getQuestionnaires().size());

        QuestionResult answer = new QuestionResult();
        answer.setQuestionnaireId("q-1");
        answer.setQuestionId("question-1");
        DataUploadResultResp uploaded = (DataUploadResultResp) await(
                questionnaires.putQuestionnaireStandardResults(new ArrayList<>(Collections.singletonList(answer))));

        assertTrue(uploaded.getSuccess());
        QuestionnaireInfosResp after = (QuestionnaireInfosResp) questionnaires.getUnfilledQuestionnaires().blockingFirst();
        assertTrue(after.getData().getQuestionnaires().isEmpty());
    }

    @Test
    public void unfilledQuestionnaireCarriesItsQuestionsApartFromItsStrategy() {
        JsonObject question = new JsonObject();
        question.addProperty("id", "question-1");
        question.addProperty("content", "How did you sleep?");
        JsonArray questions = new JsonArray();
        questions.add(question);
        JsonObject questionnaire = new JsonObject();
        questionnaire.addProperty("id", "q-1");
        questionnaire.addProperty("strategyContent", "{\"interval\":1}");
        questionnaire.add("questions", questions);
        server.projects.get("proj").questionnaires.add(questionnaire);

        QuestionnaireInfosResp open = (QuestionnaireInfosResp) ResearchManager.getInstance()
                .getQuestionnaireProvider().getUnfilledQuestionnaires().blockingFirst();
        QuestionnaireInfo info = open.getData().getQuestionnaires().get(0);
        // rebuilt from the content alone, as after a parcel
        info.setQuestions(null);
        info.setQuestionnaireInfo("health-1", "proj", null);

        assertEquals("How did you sleep?", info.getQuestions().get(0).getContent());
    }

    @Test
    public void convertedUnfilledQuestionsCarryTheirQuestionnaireAndUser() {
        UnfilledQuestionnaireInfo unfilled = new UnfilledQuestionnaireInfo();
        unfilled.setId("q-1");
        unfilled.setQuestions(new ArrayList<>(Collections.singletonList(new QuestionInfo())));

        QuestionInfoV2 converted = unfilled.convert("health-1", "proj").getQuestions().get(0);

        assertEquals(Arrays.asList("q-1", "health-1", "proj"),
                Arrays.asList(converted.getQuestionnaireId(), converted.getHealthId(), converted.getStudyId()));
    }

    @Test
    public void questionResultKeepsItsExternalIdThroughItsAdapter() throws Exception {
        QuestionResult answer = new QuestionResult();
        answer.setExternalId("ext-1");
        QuestionResultAdapter adapter = new QuestionResultAdapter();

        QuestionResult read = (QuestionResult) adapter.fromJson(adapter.toJson(answer));

        assertEquals("ext-1", read.getExternalId());
        assertNull(read.getAnswer());
    }

    @Test
    public void scheduleStrategiesBecomeAlarmsThatRunTheirTasks() throws Exception {
        JsonObject activity = new JsonObject();
        activity.addProperty("resourceType", "questionnaire");
        activity.addProperty("resourceId", "q-1");
        JsonArray activities = new JsonArray();
        activities.add(activity);
        JsonObject strategy = new JsonObject();
        strategy.addProperty("strategyId", "daily-survey");
        strategy.addProperty("scheduleType", "0");
        strategy.addProperty("requestCode", 7);
        strategy.add("activities", activities);
        server.projects.get("proj").strategies.add(strategy);
        List<Task> ran = new ArrayList<>();
        TimeHandler handler = new TimeHandler() {
            @Override
            public void exeTask(Task task) {
                ran.add(task);
            }

            @Override
            public void futureTask(Task task) {
            }
        };

        new ScheduleManager().init(context, new ScheduleConfig("proj", handler));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(Math.abs(alarm.getTriggerAtMs() - System.currentTimeMillis()) < 60_000);
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ran.size());
        assertEquals("q-1", ran.get(0).getActivities().get(0).getResourceId());
    }

    @Test
    public void loopingTaskWithoutIntervalIsNotRunAgainAtOnce() throws Exception {
        long now = System.currentTimeMillis();
        ScheduleTask task = new ScheduleTask();
        task.setStartTime(now - 1000);
        task.setEndTime(now + 60 * 60 * 1000L);
        TimeTask<ScheduleTask> timer = new TimeTask<>(context, "no-interval", 8, "1");
        timer.setTasks(new ArrayList<>(Collections.singletonList(task)));
        timer.startLooperTask(true);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // the task ran in its window and has no interval: no alarm is left to run it again
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void aLoopingStrategyWithAnUnknownIntervalUnitStaysUnscheduled() {
        JsonObject strategy = new JsonObject();
        strategy.addProperty("strategyId", "weekly-survey");
        strategy.addProperty("scheduleType", "1");
        strategy.addProperty("requestCode", 8);
        strategy.addProperty("interval", "1W");
        strategy.addProperty("expires", "0H");
        JsonArray times = new JsonArray();
        times.add("00:00");
        strategy.add("times", times);
        strategy.add("activities", new JsonArray());
        server.projects.get("proj").strategies.add(strategy);
        TimeHandler handler = new TimeHandler() {
            @Override
            public void exeTask(Task task) {
            }

            @Override
            public void futureTask(Task task) {
            }
        };

        new ScheduleManager().init(context, new ScheduleConfig("proj", handler));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
