// Stand-in for ML Kit barcode-scanning internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package app.parcel;

import android.graphics.Point;

/** A detected barcode as the detector hands it over, with the parts of its value type. */
public final class BarcodeParcel {
    public int format;
    public String rawValue;
    public byte[] rawBytes;
    public String displayValue;
    public int valueType;
    public Point[] cornerPoints;
    public Email email;
    public Phone phone;
    public Sms sms;
    public Wifi wifi;
    public UrlBookmark url;
    public GeoPoint geoPoint;
    public CalendarEvent calendarEvent;
    public ContactInfo contactInfo;
    public DriverLicense driverLicense;

    public static final class Email {
        public int type;
        public String address;
        public String subject;
        public String body;
    }

    public static final class Phone {
        public String number;
        public int type;
    }

    public static final class Sms {
        public String message;
        public String phoneNumber;
    }

    public static final class Wifi {
        public String ssid;
        public String password;
        public int encryptionType;
    }

    public static final class UrlBookmark {
        public String title;
        public String url;
    }

    public static final class GeoPoint {
        public double latitude;
        public double longitude;
    }

    public static final class CalendarDateTime {
        public String rawValue;
    }

    public static final class CalendarEvent {
        public String summary;
        public String description;
        public String location;
        public String organizer;
        public String status;
        public CalendarDateTime start;
        public CalendarDateTime end;
    }

    public static final class PersonName {
        public String formattedName;
        public String pronunciation;
        public String prefix;
        public String first;
        public String middle;
        public String last;
        public String suffix;
    }

    public static final class Address {
        public int type;
        public String[] lines;
    }

    public static final class ContactInfo {
        public PersonName name;
        public String organization;
        public String title;
        public Phone[] phones;
        public Email[] emails;
        public String[] urls;
        public Address[] addresses;
    }

    public static final class DriverLicense {
        public String documentType;
        public String firstName;
        public String middleName;
        public String lastName;
        public String gender;
        public String addressStreet;
        public String addressCity;
        public String addressState;
        public String addressZip;
        public String licenseNumber;
        public String issueDate;
        public String expiryDate;
        public String birthDate;
        public String issuingCountry;
    }
}
