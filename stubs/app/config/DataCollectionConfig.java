// Stand-in for Firebase's data collection setting (Firebase is not on Maven Central).
package app.config;

public class DataCollectionConfig {

    /** Whether automatic data collection is on by default. */
    public boolean enabled;
}
