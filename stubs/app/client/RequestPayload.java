package app.client;

import android.os.Parcelable;

/** Stands in for Play-services' telemetry data sent over a remote call. */
public abstract class RequestPayload implements Parcelable {
}
