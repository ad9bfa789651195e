/*
 * Turns a subclass's annotated fields into two flat lists of permission codes, each code listed
 * once. build() reads every field the runtime subclass declares. It builds nested configs
 * recursively and maps int fields through their KitPermissionType annotation to read codes, write
 * codes or both. Each field becomes a PermissionItem, which is merged into one root item, and the
 * merged lists become the arrays that getRead() and getWrite() return.
 */
package com.huawei.hiresearch.sensor.config.base;

import com.huawei.hiresearch.sensor.annotation.KitPermissionType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据授权基类，各Kit派生子类
 */
public class KitDataPermissionConfig {
    public int[] read;
    public int[] write;

    public class PermissionItem {
        public PermissionItem() {}

        public List<Integer> readList = new ArrayList<>();
        public List<Integer> writeList = new ArrayList<>();

        private KitPermissionType getPermissionType(Annotation[] annots) {
            for (Annotation annot : annots) {
                if (annot instanceof KitPermissionType) {
                    return (KitPermissionType) annot;
                }
            }
            return null;
        }

        /**
         * A null array adds nothing, and a code already present is skipped, so repeats within or
         * across the permission and read arrays collapse to one entry.
         */
        private void parseRead(int[] reads) {
            if (reads == null) {
                return;
            }
            for (int i : reads) {
                if (!readList.contains(i)) {
                    readList.add(i);
                }
            }
        }

        private void parseWrite(int[] writes) {
            if (writes == null) {
                return;
            }
            for (int i : writes) {
                if (!writeList.contains(i)) {
                    writeList.add(i);
                }
            }
        }

        /**
         * Merging root [1,2] with item [2,3] gives [1] after removeAll and [1,2,3] after addAll,
         * so each code is kept once, at its latest position. The item's lists are then pointed at
         * the receiver's lists, and build() uses only the receiver.
         */
        public PermissionItem append(PermissionItem item) {
            readList.removeAll(item.readList);
            readList.addAll(item.readList);
            item.readList = readList;
            writeList.removeAll(item.writeList);
            writeList.addAll(item.writeList);
            item.writeList = writeList;
            return item;
        }

        /**
         * Builds the nested config first so that its read and write arrays are filled, then copies
         * them; a null config gives empty lists.
         */
        public PermissionItem(KitDataPermissionConfig item) {
            if (item != null) {
                item.build();
                parseRead(item.getRead());
                parseWrite(item.getWrite());
            }
        }

        /**
         * Used for each non-null field that is not a nested config. Field.get boxes an int field
         * to Integer, so the cast below works for it; a field of any other type would throw
         * ClassCastException, which build() does not catch. A field without KitPermissionType
         * gives an empty item.
         */
        public PermissionItem(Field it, Object data) {
            if (it == null) {
                return;
            }
            Annotation[] annots = it.getAnnotations();

            if (annots == null || !(annots.length > 0)) {
                return;
            }
            KitPermissionType pt = getPermissionType(annots);
            if (pt == null) {
                return;
            }
            // 1: 读, 2: 写, 3: 读写
            int value = ((Integer) data).intValue();
            int[] perm = pt.permission();
            int[] read = pt.read();
            int[] write = pt.write();
            // Example: permission {5}, read {7}, write {9} with value 3 gives readList [5,7] and
            // writeList [5,9]. Value 2 gives only the write list [5,9], and 0 or any other value
            // adds nothing.
            if (value == 1 || value == 3) {
                parseRead(perm);
                parseRead(read);
            }
            if (value == 2 || value == 3) {
                parseWrite(perm);
                parseWrite(write);
            }
        }
    }

    private int[] toArray(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int n = list.size();
        int arr[] = new int[n];
        for (int j = 0; j < n; j++) {
            arr[j] = list.get(j).intValue();
        }
        return arr;
    }

    /**
     * getDeclaredFields covers only the runtime class, so the inherited read and write fields are
     * not merged back in, and setAccessible also opens private fields. A field that is null, or
     * that throws IllegalAccessException, adds nothing. If no fields are declared, read and write
     * keep their earlier values.
     */
    public KitDataPermissionConfig build() {
        PermissionItem rootPermission = new PermissionItem();
        Field[] fields = getClass().getDeclaredFields();
        if (fields != null && fields.length >= 1) {
            for (Field it : fields) {
                it.setAccessible(true);
                try {
                    Object value = it.get(this);
                    if (value == null) {
                        continue;
                    } else {
                        if (value instanceof KitDataPermissionConfig) {
                            rootPermission.append(new PermissionItem((KitDataPermissionConfig) value));
                        } else {
                            rootPermission.append(new PermissionItem(it, value));
                        }
                    }
                } catch (IllegalAccessException e) {
                }
            }

            this.read = toArray(rootPermission.readList);
            this.write = toArray(rootPermission.writeList);
        }
        return this;
    }

    public int[] getRead() {
        return this.read;
    }

    public int[] getWrite() {
        return this.write;
    }
}
