package com.huawei.hiresearch.sensorprosdk.utils.tlv;

import java.util.ArrayList;
import java.util.List;

/**
 * One TLV level: plain elements in tlvs, nested branches (tags with the high bit set) in tlvfathers.
 */
public class TLVFather {
    public List<TLV> tlvs = new ArrayList<>();

    public List<TLVFather> tlvfathers = new ArrayList<>();
}
