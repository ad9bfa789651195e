/*
 * Decodes a parcel into one of eight value classes, chosen by the kind given at construction.
 * createFromParcel reads the outer header to find where the object ends. It then loops over field
 * headers: the low 16 bits pick which field of the new object to set, and each read helper
 * consumes that field and leaves the position at the next header. Field ids a kind does not list
 * are skipped by size, so reading stops where ParcelWriter's finishObjectHeader measured the
 * object's end. newArray maps the same kinds to typed arrays, and any other kind throws.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back the parcels ParcelWriter wrote, one kind per parcel type: 4 KeyValueParcel, 5 ApsInfo,
 * 6 ActionInfo, 7 ImageInfo, 8 ExtraInfo, 11 SettingsParcel, 12 ParcelableRecord,
 * 14 ShareRequestParcel. Unknown field ids are skipped.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Picks both the class createFromParcel builds and the array type newArray returns; it is
     * fixed for the creator's life.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The first int is the object's own header; only its size is used. end is the position
        // after that header, and after the extended size int when there is one, plus the size.
        // This matches finishObjectHeader, which stores end - start measured from just past the
        // size int.
        int end = fieldEnd(parcel, parcel.readInt());
        switch (kind) {
            case 4: {
                KeyValueParcel result = new KeyValueParcel();
                // Reads fields until the position reaches end. Each field helper must leave the
                // position exactly at the next header, or the loop would read payload bytes as a
                // header. A parcel with no fields leaves the object's defaults.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The low 16 bits are the field id and the high 16 bits the size. For example,
                    // header 0x000C0003 is id 3 with 12 bytes, and header 0xFFFF0003 is id 3 with
                    // its size in the next int.
                    switch (header & 0xFFFF) {
                        case 2: result.key = readString(parcel, header); break;
                        case 3: result.value = readString(parcel, header); break;
                        // Ids not listed here are stepped over by their size, not rejected.
                        default: skip(parcel, header);
                    }
                }
                return result;
            }
            case 5: {
                ApsInfo result = new ApsInfo();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 2: result.fullName = readString(parcel, header); break;
                        case 3: result.phoneticName = readString(parcel, header); break;
                        case 4: result.prefix = readString(parcel, header); break;
                        case 5: result.givenName = readString(parcel, header); break;
                        case 6: result.middleName = readString(parcel, header); break;
                        case 7: result.familyName = readString(parcel, header); break;
                        case 8: result.suffix = readString(parcel, header); break;
                        default: skip(parcel, header);
                    }
                }
                return result;
            }
            case 6: {
                ActionInfo result = new ActionInfo();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 2: result.type = readInt(parcel, header); break;
                        case 3: result.value = readString(parcel, header); break;
                        default: skip(parcel, header);
                    }
                }
                return result;
            }
            case 7: {
                ImageInfo result = new ImageInfo();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 2: result.kind = readInt(parcel, header); break;
                        case 3: result.target = readString(parcel, header); break;
                        case 4: result.primary = readString(parcel, header); break;
                        case 5: result.secondary = readString(parcel, header); break;
                        default: skip(parcel, header);
                    }
                }
                return result;
            }
            case 8: {
                ExtraInfo result = new ExtraInfo();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 2: result.kind = readInt(parcel, header); break;
                        case 3: result.values = readStringArray(parcel, header); break;
                        default: skip(parcel, header);
                    }
                }
                return result;
            }
            case 11: {
                SettingsParcel result = new SettingsParcel();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 2: result.imageSource = readInt(parcel, header); break;
                        case 3: result.maxWidth = readInt(parcel, header); break;
                        case 4: result.maxHeight = readInt(parcel, header); break;
                        case 5: result.imageQuality = readInt(parcel, header); break;
                        case 6: result.limit = readInt(parcel, header); break;
                        case 7: result.timeoutSeconds = readInt(parcel, header); break;
                        // Stored as an int; any non-zero value reads as true.
                        case 8: result.useCamera = readInt(parcel, header) != 0; break;
                        case 9: result.path = readString(parcel, header); break;
                        default: skip(parcel, header);
                    }
                }
                return result;
            }
            case 12: {
                ParcelableRecord result = new ParcelableRecord();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 2: result.summary = readString(parcel, header); break;
                        case 3: result.description = readString(parcel, header); break;
                        case 4: result.location = readString(parcel, header); break;
                        case 5: result.organizer = readString(parcel, header); break;
                        case 6: result.status = readString(parcel, header); break;
                        // A nested object is decoded by the named creator. The position is then
                        // set to the field's end, however much the creator consumed.
                        case 7: result.start = (SettingsParcel) readParcelable(parcel, header, SettingsParcel.CREATOR); break;
                        case 8: result.end = (SettingsParcel) readParcelable(parcel, header, SettingsParcel.CREATOR); break;
                        default: skip(parcel, header);
                    }
                }
                return result;
            }
            case 14: {
                ShareRequestParcel result = new ShareRequestParcel();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 2: result.file = (ApsInfo) readParcelable(parcel, header, ApsInfo.CREATOR); break;
                        case 3: result.text = readString(parcel, header); break;
                        case 4: result.subject = readString(parcel, header); break;
                        // The array comes from the element creator's newArray, so the cast matches
                        // its type; a null element stays null in the array.
                        case 5: result.files = (ActionInfo[]) readTypedArray(parcel, header, ActionInfo.CREATOR); break;
                        case 6: result.items = (ImageInfo[]) readTypedArray(parcel, header, ImageInfo.CREATOR); break;
                        case 7: result.mimeTypes = readStringArray(parcel, header); break;
                        case 8: result.extras = (ExtraInfo[]) readTypedArray(parcel, header, ExtraInfo.CREATOR); break;
                        default: skip(parcel, header);
                    }
                }
                return result;
            }
            // An unknown kind throws only after the outer header and its size have been read, so
            // the parcel position has already moved.
            default:
                throw new IllegalStateException("No parcel of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 4: return new KeyValueParcel[size];
            case 5: return new ApsInfo[size];
            case 6: return new ActionInfo[size];
            case 7: return new ImageInfo[size];
            case 8: return new ExtraInfo[size];
            case 11: return new SettingsParcel[size];
            case 12: return new ParcelableRecord[size];
            case 14: return new ShareRequestParcel[size];
            default: throw new IllegalStateException("No parcel of kind " + kind);
        }
    }

    /** The size a field header announces (read from the next int when it is 0xFFFF). */
    private static int size(Parcel parcel, int header) {
        // The unsigned shift keeps the size between 0 and 65535, never negative. 0xFFFF means the
        // real size follows as an int, and this call consumes that int.
        int size = header >>> 16;
        return size == 0xFFFF ? parcel.readInt() : size;
    }

    /** The position just past the field whose header was read. */
    private static int fieldEnd(Parcel parcel, int header) {
        // Measured after size() returns, so an extended size int is not counted in the field's
        // bytes.
        int size = size(parcel, header);
        return parcel.dataPosition() + size;
    }

    private static void skip(Parcel parcel, int header) {
        // Jumps past the payload without decoding it.
        parcel.setDataPosition(fieldEnd(parcel, header));
    }

    private static int readInt(Parcel parcel, int header) {
        // The size is read only to consume an extended length int. The value is the one int right
        // after it, and the position is not moved to the field end.
        size(parcel, header);
        return parcel.readInt();
    }

    private static String readString(Parcel parcel, int header) {
        // end is taken before reading, so the position lands on the next header whatever the
        // string's encoding takes up.
        int end = fieldEnd(parcel, header);
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    private static String[] readStringArray(Parcel parcel, int header) {
        int end = fieldEnd(parcel, header);
        String[] values = parcel.createStringArray();
        parcel.setDataPosition(end);
        return values;
    }

    private static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int end = fieldEnd(parcel, header);
        Object value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }

    private static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int end = fieldEnd(parcel, header);
        // The payload starts with the element count, which sizes the typed array.
        Object[] values = creator.newArray(parcel.readInt());
        for (int i = 0; i < values.length; i++) {
            // Each element is preceded by an int. A 0 means null. Any other value (the writer puts
            // the item's byte size there) means an item follows, which the element creator
            // decodes.
            values[i] = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
        }
        // Realigns to the field end after the last element.
        parcel.setDataPosition(end);
        return values;
    }
}
