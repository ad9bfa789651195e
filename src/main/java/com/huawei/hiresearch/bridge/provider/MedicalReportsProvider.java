/*
 * Wraps raw medical report text in a RawInfo and sends it to MedicalReportsService for
 * calibration, or queries the report configuration. Each result is the service's Observable with
 * no operators added. The Context is used only by the SignatureVerify constructor.
 */
package com.huawei.hiresearch.bridge.provider;

import io.reactivex.Observable;

import android.content.Context;

import com.huawei.hiresearch.bridge.model.ocr.RawInfo;
import com.huawei.hiresearch.bridge.service.MedicalReportsService;
import com.huawei.hiresearch.common.aspect.SignatureVerify;

import java.util.Map;

public class MedicalReportsProvider extends SignatureVerify {
    public final MedicalReportsService medicalReportsService;

    public MedicalReportsProvider(Context context, MedicalReportsService medicalReportsService) {
        super(context);
        this.medicalReportsService = medicalReportsService;
    }

    /**
     * 核准医学报告
     *
     * @param originMedicalData 原始医学报告数据
     * @return 核准后的医学报告数据
     */
    public Observable<Map<String, String>> calibrateMedicalReport(String originMedicalData) {
        // Only the string is packed here, so the service receives a RawInfo rather than the bare
        // text; a null argument is wrapped as is.
        RawInfo rawInfo = new RawInfo(originMedicalData);
        return medicalReportsService.calibrateMedicalReport(rawInfo);
    }

    /**
     * 查询医学报告配置
     *
     * @return 医学报告配置
     */
    public Observable queryMedicalReportConfig() {
        // Declared with a raw Observable type, so callers receive untyped values and must cast
        // them to the configuration type.
        return medicalReportsService.queryMedicalReportConfig();
    }

}
