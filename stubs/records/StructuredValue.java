// Stand-in for ML Kit barcode-scanning internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package records;

import barcode.AddressValue;
import barcode.EmailValue;
import barcode.PhoneValue;

import java.util.List;

import values.RawDateTime;

/** A calendar event, a person's name or a contact: the parts, in the order given. */
public final class StructuredValue {
    public final Object[] parts;

    public StructuredValue(String summary, String description, String location, String organizer, String status,
            RawDateTime start, RawDateTime end) {
        this.parts = new Object[] {summary, description, location, organizer, status, start, end};
    }

    public StructuredValue(String formattedName, String pronunciation, String prefix, String first, String middle,
            String last, String suffix) {
        this.parts = new Object[] {formattedName, pronunciation, prefix, first, middle, last, suffix};
    }

    public StructuredValue(StructuredValue name, String organization, String title, List<PhoneValue> phones,
            List<EmailValue> emails, List<String> urls, List<AddressValue> addresses) {
        this.parts = new Object[] {name, organization, title, phones, emails, urls, addresses};
    }
}
