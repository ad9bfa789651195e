// Stand-in for ML Kit barcode-scanning internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.parcel;

/** A driver's licence read from a barcode. */
public class ContentDetails {
    public String documentType;
    public String firstName;
    public String middleName;
    public String lastName;
    public String gender;
    public String street;
    public String city;
    public String state;
    public String zip;
    public String licenseNumber;
    public String issueDate;
    public String expiryDate;
    public String birthDate;
    public String issuingCountry;
}
