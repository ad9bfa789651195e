/*
 * Turns one type-length-value record into a list by handing its value bytes to the byte parser
 * given to the constructor. It returns null, without calling the parser, when the value is null or
 * empty or no parser was given.
 */
package com.huawei.hiresearch.sensorprosdk.parse.tlv;

import com.huawei.hiresearch.sensorprosdk.parse.base.IByteParseToObjectBase;
import com.huawei.hiresearch.sensorprosdk.parse.base.ITLVDataParseToObjectBase;
import com.huawei.hiresearch.sensorprosdk.parse.bean.TLVDataBean;

import java.util.List;

/*
 * 原始数据类型的tlv解析
 */

public class OriginalTLVToJsonParser implements ITLVDataParseToObjectBase<List> {
    private IByteParseToObjectBase<List> parser;

    public OriginalTLVToJsonParser(IByteParseToObjectBase<List> parser) {
        this.parser = parser;
    }

    @Override
    public List parse(TLVDataBean tlvData) {
        byte[] value = tlvData.getValue();
        if(value == null || value.length <= 0 || parser==null){
            return null;
        }
        return parser.parse(value);
    }
}
