/*
 * Holds one real-time RRI message: a shared timestamp, intensity, motion and acceleration states,
 * and a list of per-entry RRIData values. convert builds one RRI metadata record whose record
 * time, external id and unique id come from this message. Each list entry then becomes one
 * standard RRI field carrying its own value and sqi but the message's common timestamp as its time
 * frame. The intensity and the two state values are only carried for JSON mapping and are not
 * copied into the record.
 */
package com.huawei.hiresearch.common.model.health.realtime;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.model.base.RealTimeBase;
import com.huawei.hiresearch.common.model.health.RRIData;
import com.huawei.hiresearch.common.model.metadata.health.RRI;

import java.util.ArrayList;
import java.util.List;

public class RRIRealTimeData extends RealTimeBase implements IMetadataConvertExt {

    /**
     * RRI数据时间戳
     */
    @JSONField(name = "rri_time")
    private long timeStamp;

    /**
     * 运动强度
     */
    @JSONField(name = "rri_intensity")
    private int intensity;

    /**
     * 运动状态
     */
    @JSONField(name = "rri_motion_state")
    private int rriMotionState;

    /**
     * 加速度状态
     */
    @JSONField(name = "rri_acc_state")
    private int rriAccState;

    /**
     * RRI列表集合，时间共通，各个独立（逐条数据）
     */
    @JSONField(name = "rri_list")
    private List<RRIData> rriList;


    /**
     * Returns an empty list when rriList is null and a one-record list otherwise, so an empty
     * rriList still yields one record whose data list is empty.
     */
    @Override
    public List<RRI> convert(String deviceType) {
        List<RRI> list = new ArrayList<>();
        RRI rri = new RRI();
        rri.setRecordtime(getTimeStamp());
        rri.setExternalid(getExternalId());
        // With a null or empty deviceType the unique id is left unset; otherwise it is the device
        // type followed by the timestamp, for example "X" and 1000 give "X1000".
        if (!TextUtils.isEmpty(deviceType)) {
            rri.setUniqueid(deviceType + getTimeStamp());
        }
        if (getRriList() != null) {
            List<String> ksiList = new ArrayList<>();
            List<com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.RRI> list1 = new ArrayList<>();
            // Every entry is stamped with the same message timestamp, so entries with values 800
            // and 820 become two fields that share one time frame and differ only in value and
            // sqi.
            for (RRIData data : getRriList()) {
                com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.RRI tempRri
                    = new com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.RRI
                    .Builder(data.getValue()).setTimeFrame(getTimeStamp())
                        .setSqi(data.getSqi())
                        .build();
                list1.add(tempRri);

                ksiList.add(String.valueOf(data.getSqi()));
            }
            rri.setRriData(list1);
            list.add(rri);
        }
        return list;
    }

    public int getIntensity() {
        return intensity;
    }

    public int getRriAccState() {
        return rriAccState;
    }

    public List<RRIData> getRriList() {
        return rriList;
    }

    public int getRriMotionState() {
        return rriMotionState;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public void setRriAccState(int rriAccState) {
        this.rriAccState = rriAccState;
    }

    public void setRriList(List<RRIData> rriList) {
        this.rriList = rriList;
    }

    public void setRriMotionState(int rriMotionState) {
        this.rriMotionState = rriMotionState;
    }

    @Override
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
