/*
 * Builds one RRISamplePointClone from a list of RRI4sData blocks, gathering acc states, valley and
 * peak amplitudes and indices, wave classes and SQI values. composeSamplePoint picks an assembly
 * path with a constant flag. The V2 path first gets empty lists from create. It sends block 0 to
 * handleFirst4sData and each later block to handleFollowingData, then pads the six per-beat lists
 * to 240 entries in mayFill. handleFollowingData learns its block position from the static index
 * field, not from an argument, so that field must hold the loop position while V2 runs.
 */
package com.huawei.hiresearch.sensorprosdk.utils.atrial;

import com.huawei.hiresearch.sensorprosdk.datatype.atrial.RRI4sData;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.RRISamplePointClone;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RRIBasicPoint;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据的组装
 */
public final class DataAssembler {
    private static final String TAG = "DataAssembler";

    /*
     * 正常组装方式：true
     * 填充波形组装方式：false
     */
    private static final boolean NORMAL_ASSEMBLE = false;
    /**
     * CYCLE_TIME, FACTOR_SAVE, FACTOR_SAVE_HALF and NUM_ONE_THOUSAND feed only the index rescaling
     * in handleFollowingData, and FACTOR_SAVE_FINAL only the scaling in handleFirst4sData.
     */
    private static final int CYCLE_TIME = 100;
    private static final int TOTAL_RESULT_COUNT = 240;
    private static final int ACC_STATE_COUNT = 60;
    private static final int FACTOR_SAVE_HALF = 25;
    private static final int FACTOR_SAVE = 50;
    private static final int NUM_ONE_THOUSAND = 1000;
    private static final float FACTOR_SAVE_FINAL = 0.8f;
    /**
     * Position of the block being handled in composeSamplePointV2. It is shared by every call and
     * read by handleFollowingData, and it is reset to 0 at the start and end of each run.
     */
    private static int index = 0;

    /*==============================================================================================
     * Private Constructor Method
     *=============================================================================================*/
    private DataAssembler() {}

    /*==============================================================================================
     * PUBLIC Static Method
     *=============================================================================================*/

    /**
     * 将多组RRI4sData组装成一个RRISamplePointClone
     *
     * @param rriFeatures RRI4sData列表
     * @return sampleClone
     */
    public static RRISamplePointClone composeSamplePoint(List<RRI4sData> rriFeatures) {
        LogUtils.info(TAG, "15组RRI4sData组成一个RRISamplePointClone");
        // Because the flag is false, calls go to composeSamplePointV2, which rescales indices,
        // negates amplitudes and pads, while V1 copies block values unchanged.
        if (NORMAL_ASSEMBLE) {
            return composeSamplePointV1(rriFeatures);
        } else {
            return composeSamplePointV2(rriFeatures);
        }
    }

    /*==============================================================================================
     * PRIVATE Static Method
     *=============================================================================================*/
    private static RRISamplePointClone composeSamplePointV1(List<RRI4sData> rriFeatures) {
        LogUtils.info(TAG, "V1组装法");
        RRISamplePointClone sampleClone = create();
        // The timestamp comes from element 0, so an empty list makes get(0) throw; after that the
        // lists are concatenated block by block with no scaling, negation or padding.
        sampleClone.setTimeStamp(rriFeatures.get(0).getStartTimestamp());

        // 每项值累加到clone结果列表中
        for (RRI4sData rri5sData : rriFeatures) {
            sampleClone.getDataArray().addAll(rri5sData.getAccState());
            sampleClone.getValleyDataAmp().addAll(rri5sData.getValleyAmpResult());
            sampleClone.getPeakDataAmp().addAll(rri5sData.getPeakAmpResult());
            // 索引为对于采样率的索引
            sampleClone.getValleyDataIdxes().addAll(rri5sData.getValleyIdxResult());
            // 索引为对于采样率的索引
            sampleClone.getPeakDataIdxes().addAll(rri5sData.getPeakIdxResult());
            sampleClone.getWaveClass().addAll(rri5sData.getWaveClass());
            sampleClone.getSqiAf().addAll(rri5sData.getSqiAf());
        }
        return sampleClone;
    }

    private static RRISamplePointClone composeSamplePointV2(List<RRI4sData> rriFeatures) {
        LogUtils.info(TAG, "V2组装法");
        RRISamplePointClone sampleClone = create();
        // The field doubles as the loop counter: it must be 0 here so the first block goes to
        // handleFirst4sData, and later values tell handleFollowingData which block it has.
        index = 0;
        // For an empty input the body never runs: the timestamp stays unset, dataArray stays
        // empty, and mayFill fills each of the six per-beat lists with 240 zeros.
        while (index < rriFeatures.size()) {
            if (index == 0) {
                // 第一个数据处理
                handleFirst4sData(sampleClone, rriFeatures.get(index));
            } else {
                handleFollowingData(sampleClone, rriFeatures.get(index));
            }
            index++;
        }
        // 归零
        index = 0;

        // 长度不够的进行填充
        mayFill(sampleClone);
        return sampleClone;
    }

    /**
     * The capacities of 60 and 240 only size the backing arrays, so every list starts empty; later
     * addAll calls copy elements into these new lists.
     */
    private static RRISamplePointClone create() {
        RRISamplePointClone sampleClone = new RRISamplePointClone();
        List<RRIBasicPoint> dataArray = new ArrayList<>(60);
        List<Integer> valleyDataAmp = new ArrayList<>(240);
        List<Integer> peakDataAmp = new ArrayList<>(240);
        List<Integer> valleyDataIdxes = new ArrayList<>(240);
        List<Integer> peakDataIdxes = new ArrayList<>(240);
        List<Byte> waveClass = new ArrayList<>(240);
        List<Byte> sqiAf = new ArrayList<>(240);
        sampleClone.setDataArray(dataArray);
        sampleClone.setValleyDataAmp(valleyDataAmp);
        sampleClone.setPeakDataAmp(peakDataAmp);
        sampleClone.setValleyDataIdxes(valleyDataIdxes);
        sampleClone.setPeakDataIdxes(peakDataIdxes);
        sampleClone.setWaveClass(waveClass);
        sampleClone.setSqiAf(sqiAf);
        return sampleClone;
    }

    /*
     * 长度不够则填充
     */
    private static void mayFill(RRISamplePointClone sampleClone) {
        // dataArray is not padded, and lists that already hold 240 or more entries keep their
        // length, so results are exactly 240 long only when the blocks gave at most 240 values.
        fillByteList(sampleClone.getWaveClass());
        fillByteList(sampleClone.getSqiAf());
        fillIntList(sampleClone.getPeakDataAmp());
        fillIntList(sampleClone.getPeakDataIdxes());
        fillIntList(sampleClone.getValleyDataAmp());
        fillIntList(sampleClone.getValleyDataIdxes());
    }

    /*
     * 240长度 填充
     */
    private static void fillIntList(List<Integer> list) {
        int valueCount = list.size();
        if (valueCount < TOTAL_RESULT_COUNT) {
            // For example, 200 values give fillCount 40, and 40 zeros bring the list to 240.
            int fillCount = TOTAL_RESULT_COUNT - valueCount;
            for (int i = 0; i < fillCount; i++) {
                list.add(0);
            }
        }
    }

    /*
     * 240长度 填充
     */
    private static void fillByteList(List<Byte> list) {
        int valueCount = list.size();
        if (valueCount < TOTAL_RESULT_COUNT) {
            int fillCount = TOTAL_RESULT_COUNT - valueCount;
            for (int i = 0; i < fillCount; i++) {
                list.add((byte) 0);
            }
        }
    }

    private static void handleFirst4sData(RRISamplePointClone sampleClone, RRI4sData rri4sData) {
        sampleClone.setTimeStamp(rri4sData.getStartTimestamp());
        sampleClone.getDataArray().addAll(rri4sData.getAccState());

        // valleyNum sets how many entries are read from each list; get(i) throws
        // IndexOutOfBoundsException if it exceeds a list's size, and 0 or a negative byte adds
        // nothing.
        byte valleyNum = rri4sData.getValleyNum();
        for (int i = 0; i < valleyNum; i++) {
            // This local index shadows the static field; each valley index is scaled by 0.8 and
            // truncated, so 101 becomes 80.8 and then 80, and each amplitude is negated, so 300
            // becomes -300.
            int index = rri4sData.getValleyIdxResult().get(i);
            float indexResult = index * FACTOR_SAVE_FINAL;
            sampleClone.getValleyDataIdxes().add((int) indexResult);
            index = rri4sData.getValleyAmpResult().get(i);
            sampleClone.getValleyDataAmp().add(index * -1);
        }

        // Peaks, SQI and wave classes loop valleyNum - 1 times, so block 0 gives them one entry
        // fewer than valleys, and none when valleyNum is 1 or less.
        for (int i = 0; i < valleyNum - 1; i++) {
            int index = rri4sData.getPeakIdxResult().get(i);
            float indexResult = index * FACTOR_SAVE_FINAL;
            sampleClone.getPeakDataIdxes().add((int) indexResult);

            index = rri4sData.getPeakAmpResult().get(i);
            sampleClone.getPeakDataAmp().add(index * -1);

            // An overTimeFlag of 0 stores a zero byte instead of the block's SQI; any other flag
            // copies sqiAf entry i.
            if (rri4sData.getOverTimeFlag() == 0) {
                sampleClone.getSqiAf().add((byte) 0);
            } else {
                sampleClone.getSqiAf().add(rri4sData.getSqiAf().get(i));
            }

            sampleClone.getWaveClass().add(rri4sData.getWaveClass().get(i));
        }
    }

    /**
     * Unlike block 0, every list gets valleyNum entries here, and peak lists are read at the
     * valley position i, so they need at least valleyNum entries.
     */
    private static void handleFollowingData(RRISamplePointClone sampleClone, RRI4sData rri4sData) {
        sampleClone.getDataArray().addAll(rri4sData.getAccState());

        byte valleyNum = rri4sData.getValleyNum();
        int indexLast;
        float indexResult;
        for (int i = 0; i < valleyNum; i++) {
            indexLast = rri4sData.getValleyIdxResult().get(i);
            // The static index is this block's position, 1 or more. Example: indexLast 5000 in
            // block 1 gives 5000 / 50 = 100, then 100 - 50 + 1 * 100 = 150, then 150 * 1000 =
            // 150000, then / 25 = 6000, stored as int.
            indexResult =
                    ((indexLast / (float) FACTOR_SAVE) - FACTOR_SAVE + index * CYCLE_TIME) * NUM_ONE_THOUSAND
                            / FACTOR_SAVE_HALF;
            sampleClone.getValleyDataIdxes().add((int) indexResult);

            indexLast = rri4sData.getPeakIdxResult().get(i);
            indexResult =
                    ((indexLast / (float) FACTOR_SAVE) - FACTOR_SAVE + index * CYCLE_TIME) * NUM_ONE_THOUSAND
                            / FACTOR_SAVE_HALF;
            sampleClone.getPeakDataIdxes().add((int) indexResult);

            indexLast = rri4sData.getValleyAmpResult().get(i);
            sampleClone.getValleyDataAmp().add(indexLast * -1);

            indexLast = rri4sData.getPeakAmpResult().get(i);
            sampleClone.getPeakDataAmp().add(indexLast * -1);

            if (rri4sData.getOverTimeFlag() == 0) {
                sampleClone.getSqiAf().add((byte) 0);
            } else {
                sampleClone.getSqiAf().add(rri4sData.getSqiAf().get(i));
            }

            sampleClone.getWaveClass().add(rri4sData.getWaveClass().get(i));
        }
    }
}
