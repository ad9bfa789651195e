/*
 * Translates between numeric metadata type codes, metadata type names and Java class names, using
 * two static lookup tables that the static initializer fills once when the class loads. mapIS maps
 * each code to its name, and mapCI maps a Java class name to a code. The convert overloads read
 * these tables: a name goes to a code by scanning mapIS, a code goes to a name by direct lookup,
 * and a reflected Type or Class goes through its class name into mapCI. Unknown or empty input
 * falls back to code 1 or the name "String", except that a null Class yields 0.
 */
package com.huawei.hiresearch.common.convertor;

import org.apache.commons.lang3.StringUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Class for conversions between metadata type names, metadata type codes and Java variable types.
 */
public class HiResearchMetadataTypeConvertor {
    /**
     * Metadata type names stored as the values of mapIS, where convert(String) matches them
     * without regard to case.
     */
    public static final String STRING = "String";
    public static final String TEXT = "Text";
    public static final String INTEGER = "Integer";
    public static final String BOOLEAN = "Boolean";
    public static final String DOUBLE = "Double";
    public static final String NUMBER = "Number";
    public static final String ATTACHMENT = "Attachment";
    public static final String ARRAY = "Array";
    public static final String UNIT_VALUE = "UnitValue";
    public static final String TEMPERATURE_UNIT_VALUE = "TemperatureUnitValue";
    public static final String LENGTH_UNIT_VALUE = "LengthUnitValue";
    public static final String DURATION_UNIT_VALUE = "DurationUnitValue";
    public static final String KCAL_UNIT_VALUE = "KcalUnitValue";
    public static final String MASS_UNIT_VALUE = "MassUnitValue";
    public static final String STEP_UNIT_VALUE = "StepUnitValue";
    public static final String HEART_RATE_UNIT_VALUE = "HeartRateUnitValue";
    public static final String BLOOD_PRESSURE_UNIT_VALUE = "BloodPressureUnitValue";
    public static final String BLOOD_GLUCOSE_UNIT_VALUE = "BloodGlucoseUnitValue";
    public static final String ACCELERATION_UNIT_VALUE = "AccelerationUnitValue";
    public static final String ANGULAR_VELOCITY_UNIT_VALUE = "AngularVelocityUnitValue";
    public static final String CURRENT_UNIT_VALUE = "CurrentUnitValue";
    public static final String VOLTAGE_UNIT_VALUE = "VoltageUnitValue";
    public static final String ELECTRICAL_IMPEDANCE_UNIT_VALUE = "ElectricalImpedanceUnitValue";
    public static final String TIME_FRAME = "TimeFrame";
    public static final String CALORIES_BURNED = "CaloriesBurned";
    public static final String DISTANCE = "Distance";
    public static final String STEP_COUNT = "StepCount";
    public static final String REPORTED_ACTIVITY_INTENSITY = "ReportedActivityIntensity";
    public static final String PHYSICAL_ACTIVITY = "PhysicalActivity";
    public static final String HEART_RATE = "HeartRate";
    public static final String RRI = "RRI";
    public static final String BLOOD_PRESSURE = "BloodPressure";
    public static final String BLOOD_GLUCOSE = "BloodGlucose";
    public static final String OXYGEN_SATURATION = "OxygenSaturation";
    public static final String SLEEP_STATISTICS = "SleepStatistics";
    public static final String BODY_HEIGHT = "BodyHeight";
    public static final String BODY_WEIGHT = "BodyWeight";
    public static final String WRIST_CIRCUMFERENCE = "WristCircumference";
    public static final String AMBIENT_TEMPERATURE = "AmbientTemperature";
    public static final String BODY_SURFACE_WET_STATUS = "BodySurfaceWetStatus";
    public static final String WET_STATUS = "WetStatus";
    public static final String PPG = "PPG";
    public static final String ECG = "ECG";
    public static final String ACCELERATION = "Acceleration";
    public static final String ORIENTATION = "Orientation";

    /**
     * Class names in the exact form returned by Class.getName(); primitive classes report bare
     * names such as "int", "long" and "double".
     */
    public static final String CLASS_STRING = "java.lang.String";
    public static final String CLASS_NUMBER = "java.lang.Number";
    public static final String CLASS_DOUBLE = "java.lang.Double";
    public static final String CLASS_DOUBLE_SMALL = "double";
    public static final String CLASS_INTEGER = "java.lang.Integer";
    public static final String CLASS_INT = "int";
    public static final String CLASS_LONG = "java.lang.Long";
    public static final String CLASS_LONG_SMALL = "long";
    public static final String CLASS_LIST = "java.util.List";

    /**
     * Code-to-name table; no name appears under two codes, so the reverse search in
     * convert(String) can match at most one entry.
     */
    public static final Map<Integer, String> mapIS = new HashMap<>();

    /**
     * Class-name-to-code table; several class names share one code, so it cannot be inverted
     * uniquely.
     */
    public static final Map<String, Integer> mapCI = new HashMap<>();
    static {
        mapIS.put(1, STRING);
        mapIS.put(2, TEXT);
        mapIS.put(3, INTEGER);
        mapIS.put(4, BOOLEAN);
        mapIS.put(5, DOUBLE);
        // Insertion order has no effect on a HashMap, and codes are not contiguous: values such as
        // 9 to 16 or 26 to 31 have no entry and fall back to "String" in convert(int).
        mapIS.put(7, NUMBER);
        mapIS.put(6, ATTACHMENT);
        mapIS.put(8, ARRAY);

        mapIS.put(17, UNIT_VALUE);
        mapIS.put(18, TEMPERATURE_UNIT_VALUE);
        mapIS.put(19, LENGTH_UNIT_VALUE);
        mapIS.put(20, DURATION_UNIT_VALUE);
        mapIS.put(21, KCAL_UNIT_VALUE);
        mapIS.put(22, MASS_UNIT_VALUE);
        mapIS.put(23, STEP_UNIT_VALUE);
        mapIS.put(24, HEART_RATE_UNIT_VALUE);
        mapIS.put(25, BLOOD_PRESSURE_UNIT_VALUE);
        mapIS.put(32, BLOOD_GLUCOSE_UNIT_VALUE);
        mapIS.put(33, ACCELERATION_UNIT_VALUE);
        mapIS.put(34, ANGULAR_VELOCITY_UNIT_VALUE);
        mapIS.put(35, CURRENT_UNIT_VALUE);
        mapIS.put(36, VOLTAGE_UNIT_VALUE);
        mapIS.put(37, ELECTRICAL_IMPEDANCE_UNIT_VALUE);

        mapIS.put(49, TIME_FRAME);
        mapIS.put(65, CALORIES_BURNED);
        mapIS.put(66, DISTANCE);
        mapIS.put(67, STEP_COUNT);
        mapIS.put(68, REPORTED_ACTIVITY_INTENSITY);
        mapIS.put(69, PHYSICAL_ACTIVITY);

        mapIS.put(85, HEART_RATE);
        mapIS.put(86, RRI);
        mapIS.put(81, BLOOD_PRESSURE);
        mapIS.put(82, BLOOD_GLUCOSE);
        mapIS.put(84, SLEEP_STATISTICS);
        mapIS.put(83, OXYGEN_SATURATION);

        mapIS.put(97, BODY_HEIGHT);
        mapIS.put(98, BODY_WEIGHT);
        mapIS.put(99, WRIST_CIRCUMFERENCE);

        mapIS.put(113, AMBIENT_TEMPERATURE);
        mapIS.put(114, BODY_SURFACE_WET_STATUS);
        mapIS.put(115, WET_STATUS);

        mapIS.put(129, PPG);
        mapIS.put(130, ECG);
        mapIS.put(131, ACCELERATION);
        mapIS.put(132, ORIENTATION);

        mapCI.put(CLASS_STRING, 1);
        mapCI.put(CLASS_NUMBER, 7);
        mapCI.put(CLASS_DOUBLE, 5);
        mapCI.put(CLASS_DOUBLE_SMALL, 5);
        mapCI.put(CLASS_INTEGER, 3);
        mapCI.put(CLASS_INT, 3);
        // Long and long share code 3 with Integer, so convert(3) names a long field "Integer".
        mapCI.put(CLASS_LONG, 3);
        mapCI.put(CLASS_LONG_SMALL, 3);
        mapCI.put(CLASS_LIST, 8);
    }

    /**
     * Convert from a metadata type name to its type code
     * @param metadataType  metadata type name.
     * @return              type code, 1 (String) if unknown.
     */
    public static int convert(String metadataType) {
        // isEmpty is true for both null and "", so either one yields code 1.
        if (StringUtils.isEmpty(metadataType)) {
            return 1;
        }
        // Linear scan over every entry; since names are unique, HashMap iteration order cannot
        // change the result. For example "heartrate" matches "HeartRate" and returns 85.
        for (Map.Entry<Integer, String> type : mapIS.entrySet()) {
            if (type.getValue().equalsIgnoreCase(metadataType)) {
                return type.getKey();
            }
        }
        // An unknown name such as "Float" also returns 1, which callers cannot tell apart from a
        // real "String".
        return 1;
    }

    private static int convertByClassName(String clazzName) {
        // Exact, case-sensitive match on the class name, unlike the name lookup in
        // convert(String); absent names give 1.
        return mapCI.containsKey(clazzName) ? mapCI.get(clazzName) : 1;
    }

    /**
     * Convert from a type code to its metadata type name
     * @param typeCode  type code.
     * @return          metadata type name, "String" if unknown.
     */
    public static String convert(int typeCode) {
        // For example convert(9) returns "String" because 9 is not a key in mapIS.
        return mapIS.containsKey(typeCode) ? mapIS.get(typeCode) : STRING;
    }

    /**
     * Convert from generic type to a type code.
     * @param genericType   the generic type of the variable.
     * @return              type code.
     */
    public static int convert(Type genericType) {
        // A parameterized type such as List<String> is reduced to its raw type List.class, so its
        // type arguments never affect the code and it maps to 8.
        Type rawType = genericType instanceof ParameterizedType
                ? ((ParameterizedType) genericType).getRawType() : genericType;
        // Types that are not a Class, such as a type variable T, fall back to toString(), which
        // gives a name like "T" that is absent from mapCI and so yields 1. A null genericType
        // reaches rawType.toString() and throws NullPointerException, unlike the Class overload.
        String canonicalName = rawType instanceof Class
                ? ((Class<?>) rawType).getName() : rawType.toString();
        return convertByClassName(canonicalName);
    }

    /**
     * Convert from class type to a type code.
     * @param clazz the class type of the variable.
     * @return              type code, 0 if the class is null.
     */
    public static int convert(Class<?> clazz) {
        // 0 is not a key in mapIS, so passing this result to convert(int) gives "String".
        if (clazz == null) {
            return 0;
        }
        // int.class gives "int" and Integer.class gives "java.lang.Integer", and both map to 3. A
        // class absent from mapCI, such as java.lang.Float, maps to 1.
        String cName = clazz.getName();
        return convertByClassName(cName);
    }
}
