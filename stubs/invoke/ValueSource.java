// Stand-in for Xiaomi push internals (renamed by the shrinker), which no registry serves under these
// names: gives the device's MIUI region, which push/PushWorker reads by reflection.
package invoke;

public interface ValueSource {

    String getMiuiRegion();
}
