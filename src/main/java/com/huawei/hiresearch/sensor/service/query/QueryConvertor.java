/*
 * Translates the app's DataQuery into a HiHealthDataQuery for a given kit sample type, copying the
 * start and end time and, when an option is present, its limit, offset and order.
 */
package com.huawei.hiresearch.sensor.service.query;

import com.huawei.hihealthkit.HiHealthDataQuery;
import com.huawei.hihealthkit.HiHealthDataQueryOption;
import com.huawei.hiresearch.sensor.model.bean.query.DataQuery;

public class QueryConvertor {

	public static HiHealthDataQuery convert(int dataType,DataQuery dataQuery){
		// A null query yields null rather than a query object.
		if(dataQuery == null){
			return null;
		}
		HiHealthDataQueryOption dataQueryOption = new HiHealthDataQueryOption();
		QueryOption option = dataQuery.getOption();
		// Without an option, the kit option is left at its defaults.
		if(option != null){
			dataQueryOption.setLimit(option.getLimit());
			dataQueryOption.setOffset(option.getOffset());
			dataQueryOption.setOrder(option.getOrder());
		}
		HiHealthDataQuery dataQueryObj = new HiHealthDataQuery(dataType,dataQuery.getStartTime(),dataQuery.getEndTime(),dataQueryOption);
		return dataQueryObj;
	}

}
