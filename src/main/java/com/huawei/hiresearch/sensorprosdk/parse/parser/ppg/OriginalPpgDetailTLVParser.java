/*
 * Decodes one raw PPG packet into OriginalPpgData records. The inherited TLV splitter yields the
 * items: the channel item is a bitmap whose set bits name the active PpgChannelType values, the
 * channel-length item gives the bytes per sample, and the data item holds all samples of the first
 * channel, then all samples of the second, and so on. parse regroups these channel-major samples
 * so that record i holds sample i of every channel, and each record carries the packet timestamp
 * and the channel list.
 */
package com.huawei.hiresearch.sensorprosdk.parse.parser.ppg;

import com.huawei.hiresearch.sensorprosdk.parse.base.IByteParseToObjectBase;
import com.huawei.hiresearch.sensorprosdk.parse.bean.OriginalPpgData;
import com.huawei.hiresearch.sensorprosdk.parse.bean.TLVDataBean;
import com.huawei.hiresearch.sensorprosdk.parse.tlv.AbsPackageByteToTLVDataServiceBase;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OriginalPpgDetailTLVParser extends AbsPackageByteToTLVDataServiceBase
        implements IByteParseToObjectBase<List> {

    private static final String TAG = "OriginalPpgDetailTLVParser";

    private static final byte TYPE_PPG_TIME = 0x08;
    private static final byte TYPE_PPG_CHANNEL = 0x09;
    private static final byte TYPE_PPG_CHANNEL_LENGTH = 0x0A;
    private static final byte TYPE_PPG_DATA = 0x0B;

    private static final int LENGTH_PPG_TIME = 1;
    private static final int LENGTH_PPG_CHANNEL = 1;
    private static final int LENGTH_PPG_CHANNEL_LENGTH = 1;
    private static final int LENGTH_PPG_DATA = 2;

    /**
     * Supplies, for each PPG tag, the length figure that the inherited TLV handling asks for; any
     * tag not listed returns 0.
     */
    @Override
    public int getDataLengthBits(byte type) {
        int length = 0;
        switch (type) {
            case TYPE_PPG_TIME:
                length = LENGTH_PPG_TIME;
                break;
            case TYPE_PPG_CHANNEL:
                length = LENGTH_PPG_CHANNEL;
                break;
            case TYPE_PPG_CHANNEL_LENGTH:
                length = LENGTH_PPG_CHANNEL_LENGTH;
                break;
            case TYPE_PPG_DATA:
                length = LENGTH_PPG_DATA;
                break;
            default:
                break;
        }
        return length;
    }

    /**
     * Counts the set bits across all bytes, so {0x05, 0x01} gives 3; zero bytes are skipped at
     * once.
     */
    private int getChannelsCount(byte[] channels) {
        int count = 0;
        byte c;
        for (byte channel : channels) {
            c = channel;
            if (c == 0) {
                continue;
            }
            int value = c & 0xff;
            while (value != 0) {
                if ((value & 1) == 1) {
                    count++;
                }
                // value never exceeds 255, so after the shift it is at most 127 and fits in a byte
                // as a non-negative number.
                c = (byte) (value >> 1);
                value = c;
            }
        }

        return count;
    }

    /**
     * Byte i of the bitmap covers channel indices 8*i to 8*i+7, lowest bit first, and each set bit
     * adds PpgChannelType.getChannelType(index); any index with no matching constant becomes
     * UNKNOWN. For example, {0x05, 0x00, 0x01} gives AMB1 (0), GREEN2 (2) and IR3 (16).
     */
    private List<PpgChannelType> getChannelsType(byte[] channels) {
        List<PpgChannelType> types = new ArrayList<>();
        int index = 0;

        for (int i = 0; i < channels.length; i++) {
            byte channle = channels[i];

            // A zero byte has no set bits, so all eight of its indices are passed over at once.
            if (channle == 0) {
                index += 8;
                continue;
            }

            byte c = channle;
            int value = c & 0xff;
            while (value != 0) {
                if ((value & 1) == 1) {
                    types.add(PpgChannelType.getChannelType(index));
                }
                c = (byte) (value >> 1);
                value = c;
                // Once no higher bits remain, index moves to the start of the next byte. The
                // compound assignment adds to the value index had before the inner ++, so from
                // index k it lands on the next multiple of 8 above k: k = 2 gives 2 + (9 - 3) = 8,
                // and k = 7 gives 7 + 1 = 8.
                if (value == 0) {
                    // 跳到下一个字节对应的通道起始位置
                    index += (8 - ((++index) % 8) == 8) ? 1 : 9 - (index % 8);
                    break;
                }
                index += 1;
            }
        }

        return types;
    }

    @Override
    public List parse(byte[] bytes) {
        List<TLVDataBean> tlvs = parseToTLV(bytes);
        // A null TLV list passes straight through as null.
        if (tlvs == null) {
            return null;
        }

        List<PpgChannelType> types = new ArrayList<>();

        TLVDataBean timeBean = null;
        TLVDataBean valueBean = null;

        int channelLength = 0;

        // A repeated tag keeps its last item, and only the channel item decides the channel list.
        for(TLVDataBean bean : tlvs) {
            if(bean.getType() == TYPE_PPG_TIME) {
                timeBean = bean;
            } else if(bean.getType() == TYPE_PPG_DATA) {
                valueBean = bean;
            } else if(bean.getType() == TYPE_PPG_CHANNEL_LENGTH) {
                channelLength = bytesToIntValue(bean.getValue());
            }else if(bean.getType() == TYPE_PPG_CHANNEL) {
                types = getChannelsType(bean.getValue());
            }
        }

        //没有检测到通道ID，则返回空
        if(types.size() == 0) {
            // A packet with no set channel bits returns null, while a packet with channels but no
            // usable data returns an empty list.
            return null;
        }

        long timestamp = 0;
        if(timeBean != null) {
            timestamp = bytesToLongValue(timeBean.getValue());
        }

        List<OriginalPpgData> data = new ArrayList<>();

        if(valueBean != null && channelLength > 0) {
            byte[] dataBytes = valueBean.getValue();
            int channelCount = types.size();
            // Integer division sets the number of samples per channel: 2 channels, channelLength 2
            // and 10 data bytes give itemCount 2, so channel 0 reads bytes 0-3, channel 1 reads
            // bytes 4-7, and bytes 8-9 are left unread.
            int itemCount = dataBytes.length/channelCount/channelLength;

            int pos = 0;
            Map<PpgChannelType, List<Integer>> itemData = new HashMap<>();
            for (int i = 0; i < channelCount; i++) {
                List<Integer> items = new ArrayList<>();
                for (int j = 0; j < itemCount; j++) {
                    // Each read must end within the array; with pos at (i*itemCount +
                    // j)*channelLength, the left side equals (i+1)*itemCount*channelLength.
                    if ((itemCount - j) * channelLength + pos <= dataBytes.length) {
                        items.add(bytesToIntValue(dataBytes, pos, channelLength));
                        pos += channelLength;
                    }
                }
                itemData.put(types.get(i), items);
            }

            // Every record shares the same types list object and the same timestamp; the size
            // check below fills only the channels that have a sample at index i.
            for (int i = 0; i < itemCount; i++) {
                OriginalPpgData ppgData = new OriginalPpgData();
                ppgData.setTimestamp(timestamp);
                ppgData.setChannelType(types);
                for(int j = 0; j < channelCount; j++) {
                    List<Integer> itemDataList = itemData.get(types.get(j));
                    if(itemDataList.size() > i) {
                        setData(ppgData, types.get(j), itemDataList.get(i));
                    }
                }
                data.add(ppgData);
            }
        }

        return data;
    }

    /**
     * Copies one sample into the OriginalPpgData field for its channel; UNKNOWN, or any value not
     * listed, is only logged with its number, so that sample is not stored.
     */
    private void setData(OriginalPpgData data, PpgChannelType type, int value) {
        switch (type) {
            case AMB1:
                data.setAmbient1Light(value);
                break;
            case AMB2:
                data.setAmbient2Light(value);
                break;
            case AMB3:
                data.setAmbient3Light(value);
                break;
            case AMB4:
                data.setAmbient4Light(value);
                break;
            case GREEN1:
                data.setGreen1Light(value);
                break;
            case GREEN2:
                data.setGreen2Light(value);
                break;
            case GREEN3:
                data.setGreen3Light(value);
                break;
            case GREEN4:
                data.setGreen4Light(value);
                break;
            case GREEN5:
                data.setGreen5Light(value);
                break;
            case GREEN6:
                data.setGreen6Light(value);
                break;
            case GREEN7:
                data.setGreen7Light(value);
                break;
            case GREEN8:
                data.setGreen8Light(value);
                break;
            case IR:
                data.setInfraredLight(value);
                break;
            case IR1:
                data.setInfraredLight1(value);
                break;
            case IR2:
                data.setInfraredLight2(value);
                break;
            case IR3:
                data.setInfraredLight3(value);
                break;
            case IR4:
                data.setInfraredLight4(value);
                break;
            case IR5:
                data.setInfraredLight5(value);
                break;
            case RED:
                data.setRedLight(value);
                break;
            case RED1:
                data.setRedLight1(value);
                break;
            case RED2:
                data.setRedLight2(value);
                break;
            case RED3:
                data.setRedLight3(value);
                break;
            case RED4:
                data.setRedLight4(value);
                break;
            case RED5:
                data.setRedLight5(value);
                break;
            default:
                LogUtils.error(TAG, "unknown type: " + type.getValue());
                break;
        }
    }
}
