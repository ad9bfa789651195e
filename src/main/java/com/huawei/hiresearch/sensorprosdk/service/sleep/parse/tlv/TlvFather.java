/*
 * One level of a parsed TLV tree, holding leaf Tlv entries and nested TlvFather children in two
 * separate lists in order of appearance; TlvUtils.builderTlvList fills both by adding through the
 * getters.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.tlv;

import com.huawei.hiresearch.sensorprosdk.utils.ResultUtils;

import java.util.ArrayList;
import java.util.List;

public class TlvFather {

    private static final int DEFAULT_TLV_ARRAY_LENGTH = 10;

    private final List<Tlv> tlvList = new ArrayList<>(DEFAULT_TLV_ARRAY_LENGTH);

    private final List<TlvFather> tlvFatherList = new ArrayList<>(DEFAULT_TLV_ARRAY_LENGTH);

    public TlvFather() {

    }

    public List<TlvFather> getTlvFatherList() {
        return ResultUtils.commonFunc(tlvFatherList);
    }

    public List<Tlv> getTlvList() {
        return ResultUtils.commonFunc(tlvList);
    }
}
