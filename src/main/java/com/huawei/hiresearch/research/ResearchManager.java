package com.huawei.hiresearch.research;

import com.google.common.base.Preconditions;

import android.content.Context;

import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.research.config.ResearchConfig;
import com.huawei.hiresearch.research.provider.ArticleProvider;
import com.huawei.hiresearch.research.provider.QuestionnaireProvider;
import com.huawei.hiresearch.research.provider.ScheduleProvider;

import java.util.Objects;

/**
 * ResearchManager provides access to the underlying Bridge functions and to its default service
 * objects.
 *
 * <p>It provides access the underlying
 *
 * <ul>
 *   <li>{@link QuestionnaireProvider}
 *   <li>{@link ArticleProvider}
 *   <li>{@link ScheduleProvider}
 * </ul>
 *
 * <p>ResearchManager must be initialized before any other interaction with the Bridge.
 *
 * <pre>{@code
 * ResearchManager.init(context, researchConfig);
 * ArticleProvider articleProvider = ResearchManager.getInstance().getArticleProvider();
 * }</pre>
 *
 * @see ArticleProvider
 */
public class ResearchManager {
    public static final String TAG = "ResearchManager";
    private static ResearchManager instance;
    private final QuestionnaireProvider questionnaireProvider;
    private final ArticleProvider articleProvider;
    private final ScheduleProvider scheduleProvider;
    private ResearchConfig researchConfig;
    private Context applicationContext;

    /**
     * 构造一个新的 ResearchManager 实例
     *
     * @param context the application context
     * @param researchConfig the ResearchConfig instance
     */
    public ResearchManager(Context context, ResearchConfig researchConfig) {
        this.researchConfig = researchConfig;
        this.applicationContext = context;
        // The project code of the config goes to all three providers; a null config throws here.
        this.questionnaireProvider = new QuestionnaireProvider(context, researchConfig.getProjectCode());
        this.articleProvider = new ArticleProvider(context, researchConfig.getProjectCode());
        this.scheduleProvider = new ScheduleProvider(context, researchConfig.getProjectCode());
    }

    /**
     * Fetch the singleton ResearchManager instance
     *
     * @return the ResearchManager singleton
     */
    public synchronized static ResearchManager getInstance() {
        // Fails with IllegalArgumentException until init has been called.
        Preconditions.checkArgument(instance != null,
            "HiResearch ResearchManager has not been initialized. Call init(Context) in your Application#onCreate()");
        // This debug message is logged on every successful call as well.
        Logger.d(TAG, "getInstance",
            "HiResearch ResearchManager has not been initialized. Call init(Context) in your Application#onCreate()");
        return instance;
    }

    /**
     * Initializes the ResearchManager
     *
     * @param context the application context
     * @param researchConfig the ResearchConfig instance
     */
    public static void init(Context context, ResearchConfig researchConfig) {
        Objects.requireNonNull(context);
        // Only one init per process is allowed; a second call throws. The instance field is set
        // without a lock.
        Preconditions.checkArgument(instance == null, "ResearchManager has already been initialized");
        Logger.d(TAG, "init", "ResearchManager has already been initialized");
        instance = new ResearchManager(context, researchConfig);
        // Every initialized ResearchManager is also registered under its project code in
        // ResearchManager2.
        initResearchManager2(context);
    }

    private static void initResearchManager2(Context context) {
        if (ResearchManager2.getInstance() == null) {
            ResearchManager2.init(context);
        }
        // If a manager is already registered under the same project code, that earlier entry is
        // kept.
        ResearchManager2.getInstance().addStudyProject(instance);
    }

    /**
     * @return article provider
     */
    public ArticleProvider getArticleProvider() {
        return articleProvider;
    }

    /**
     * @return questionnaire provider
     */
    public QuestionnaireProvider getQuestionnaireProvider() {
        return questionnaireProvider;
    }

    /**
     * @return research config
     */
    public ResearchConfig getResearchConfig() {
        return researchConfig;
    }

    /**
     * @return scheduleProvider
     */
    public ScheduleProvider getScheduleProvider() {
        return scheduleProvider;
    }
}
