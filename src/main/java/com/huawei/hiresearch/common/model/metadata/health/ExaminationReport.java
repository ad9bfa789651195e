/*
 * Holds one examination report as a metadata record: its name and type, the examination date, the
 * report content as a JSON string, and the path and file type of a diagnosis report file. Each
 * value is a plain string with no parsing or checks, so the date and JSON formats are whatever
 * callers store. Anything shared with other metadata is inherited from HiResearchBaseMetadata.
 */
package com.huawei.hiresearch.common.model.metadata.health;

import com.huawei.hiresearch.common.annotation.metadata.HiResearchMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;

/**
 * The metadata name is a string literal, so renaming the class leaves it unchanged; isSystemMeta
 * marks this record type as system metadata.
 */
@HiResearchMetadata(name = "ExaminationReport",isSystemMeta = true)
public class ExaminationReport extends HiResearchBaseMetadata {
    private String reportName;

    private String reportType;

    private String  examinationDate;

    private String reportJson;

    private String diagnoseReportPath;

    private String fileType;

    public String getDiagnoseReportPath() {
        return diagnoseReportPath;
    }

    public String getExaminationDate() {
        return examinationDate;
    }

    public String getFileType() {
        return fileType;
    }

    public String getReportJson() {
        return reportJson;
    }

    public String getReportName() {
        return reportName;
    }

    public String getReportType() {
        return reportType;
    }

    public void setDiagnoseReportPath(String diagnoseReportPath) {
        this.diagnoseReportPath = diagnoseReportPath;
    }

    public void setExaminationDate(String examinationDate) {
        this.examinationDate = examinationDate;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setReportJson(String reportJson) {
        this.reportJson = reportJson;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
