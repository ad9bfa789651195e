/*
 * Turns an unsolicited atrial frame into a list of AtrialDataInfo records, one for each parsed TLV
 * group. It checks the frame's error code first, strips the four-character hex command header, and
 * parses the rest as nested TLV groups. From each group it reads the system tick, signed 16-bit
 * accelerometer samples and unsigned 32-bit PPG samples into one record.
 */
package com.huawei.hiresearch.sensorprosdk.service.atrial;

import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialDataInfo;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.TLVUtils;
import com.huawei.hiresearch.sensorprosdk.utils.UnPackageUtils;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLV;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVException;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVFather;

import java.util.ArrayList;
import java.util.List;

public class AtrialUnpackage {

    public static ReturnObject<List<AtrialDataInfo>> getAtrialDataInfo(byte[] data) {
        List<AtrialDataInfo> rstList = new ArrayList<AtrialDataInfo>();
        //存在错误码，无法解析数据
        int errorCode = UnPackageUtils.getBTErrorCode(data);
        if (errorCode != 100000) {
            return new ReturnObject<List<AtrialDataInfo>>(errorCode, null);
        }

        //解析TLV
        String tlvStr = HEXUtils.byteToHex(data);
        String tlvDataHex = null;

        //前4个字符是返回指令头，去除前4个字符
        if (4 < tlvStr.length()) {
            tlvDataHex = tlvStr.substring(4, tlvStr.length());
        }
        if (tlvDataHex != null) {

            List<TLVFather> TLVFahterList;
            try {
                TLVFahterList = TLVUtils.builderTlvList(tlvDataHex).tlvfathers;
            } catch (TLVException e) {
                // Malformed TLV data returns 500001 with no list, and no partial result is kept.
                return new ReturnObject<List<AtrialDataInfo>>(500001, null);
            }
            for (TLVFather cTlvFather : TLVFahterList) {
                AtrialDataInfo rstBean = new AtrialDataInfo();
                List<TLV> list = cTlvFather.tlvs;
                // Missing tags leave the defaults: tick 0 and empty sample lists. Unknown tags are
                // ignored, and a repeated tick tag keeps the last value.
                long systick = 0;
                List<Integer> accDataList = new ArrayList<Integer>();
                List<Integer> ppgDataList = new ArrayList<Integer>();
                for (TLV cTLV : list) {

                    if (Integer.parseInt(cTLV.getTag(), 16) == AtrialHeartConstants.ATRIAL_REPORT_SYS_TICK) {
                        systick = Long.parseLong(cTLV.getValue(), 16);
                    } else if (Integer.parseInt(cTLV.getTag(), 16) == AtrialHeartConstants.ATRIAL_REPORT_ACC_DATA) {

                        // 每个加速度值占4个十六进制字符，按有符号16位解析
                        for (int index = 0; index < cTLV.getValue().length(); ) {
                            int next = index + 4;
                            accDataList.add((int) (short) (0xffff &
                                Long.parseLong(cTLV.getValue().substring(index, next), 16)));
                            index = next;
                        }

                    } else if (Integer.parseInt(cTLV.getTag(), 16) == AtrialHeartConstants.ATRIAL_REPORT_PPG_DATA) {
                        // 每个PPG值占8个十六进制字符
                        for (int index = 0; index < cTLV.getValue().length(); ) {
                            int next = index + 8;
                            ppgDataList.add((int) (0xffffffffL &
                                Long.parseLong(cTLV.getValue().substring(index, next), 16)));
                            index = next;
                        }
                    }
                }

                rstBean.setSys_tick(systick);
                rstBean.setAcc_data_list(accDataList);
                rstBean.setPpg_data_list(ppgDataList);
                rstList.add(rstBean);
            }
        }
        // Returns code 100000 with the records in group order.
        return new ReturnObject<List<AtrialDataInfo>>(100000, rstList);
    }
}
