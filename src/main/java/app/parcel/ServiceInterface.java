/*
 * Marker interface extending IInterface that adds no methods.
 */
package app.parcel;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {}
