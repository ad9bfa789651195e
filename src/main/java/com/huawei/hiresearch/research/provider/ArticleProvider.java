/*
 * Exposes article queries for one project as RxJava Observables by passing each call straight to
 * the BridgeService that BridgeManager2 returns for the project code. The constructor hands the
 * Context to SignatureVerify and resolves the manager and service once, so every later call reuses
 * that one service. The three query methods carry @SignatureTrace and add no logic of their own.
 */
package com.huawei.hiresearch.research.provider;

import io.reactivex.Observable;

import android.content.Context;

import com.huawei.hiresearch.bridge.BridgeManager;
import com.huawei.hiresearch.bridge.BridgeManager2;
import com.huawei.hiresearch.bridge.service.BridgeService;
import com.huawei.hiresearch.common.annotation.SignatureTrace;
import com.huawei.hiresearch.common.aspect.SignatureVerify;
import com.huawei.hiresearch.common.model.ArticleInput;

/**
 * 推文数据供应层
 */
public class ArticleProvider extends SignatureVerify {

    private final BridgeService bridgeService;

    private final BridgeManager bridgeManager;

    private final String projectCode;

    public ArticleProvider(Context context, String projectCode) {
        super(context);
        this.projectCode = projectCode;
        this.bridgeManager = BridgeManager2.getInstance(projectCode);
        // The service comes from the manager, so this line must run after the manager lookup
        // above.
        this.bridgeService = bridgeManager.getBridgeService();
    }

    @SignatureTrace
    public Observable getArticleList(ArticleInput articleInput) {
        return bridgeService.getArticleList(articleInput);
    }

    @SignatureTrace
    public Observable getArticleTypeList() {
        return bridgeService.getArticleTypeList();
    }

    @SignatureTrace
    public Observable getDialogArticleList() {
        return bridgeService.getDialogArticleList();
    }
}
