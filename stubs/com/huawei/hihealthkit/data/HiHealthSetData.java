// Stand-in for the phone health kit's set record (an outside SDK that no registry serves): several
// values keyed by field id or name.
package com.huawei.hihealthkit.data;

import java.util.Map;

public class HiHealthSetData extends HiHealthData {
    private final Map<String, Object> map;

    public HiHealthSetData(int type, long startTime, long endTime, Map<String, Object> map) {
        super(type, startTime, endTime);
        this.map = map;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
