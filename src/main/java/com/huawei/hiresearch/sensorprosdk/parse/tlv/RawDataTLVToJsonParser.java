/*
 * Turns one type-length-value record into a string by handing its value bytes to the byte parser
 * given to the constructor; it returns null, without calling the parser, when the value is null or
 * empty or no parser is set.
 */
package com.huawei.hiresearch.sensorprosdk.parse.tlv;

import com.huawei.hiresearch.sensorprosdk.parse.base.IByteParseToObjectBase;
import com.huawei.hiresearch.sensorprosdk.parse.base.ITLVDataParseToObjectBase;
import com.huawei.hiresearch.sensorprosdk.parse.bean.TLVDataBean;

/*
 * 原始数据类型的tlv解析
 */

public class RawDataTLVToJsonParser implements ITLVDataParseToObjectBase<String> {
    private IByteParseToObjectBase<String> parser;

    public RawDataTLVToJsonParser(IByteParseToObjectBase<String> parser) {
        this.parser = parser;
    }

    @Override
    public String parse(TLVDataBean tlvData) {
        byte[] value = tlvData.getValue();
        if(value == null || value.length <= 0 || parser==null){
            return null;
        }
        return parser.parse(value);
    }
}
